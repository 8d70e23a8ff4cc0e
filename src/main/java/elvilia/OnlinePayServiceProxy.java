/*
 * Binder client proxy that asks a remote pay service whether a string is allowed. isAllowed writes
 * the interface token and the string, sends them as transaction 1, rethrows any remote exception
 * carried in the reply, and reads the reply int, where nonzero means true.
 */
package elvilia;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class OnlinePayServiceProxy
    implements RemoteServiceApi
{

    public OnlinePayServiceProxy(IBinder ibinder)
    {
        remote = ibinder;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    @Override
    public boolean isAllowed(String s)
        throws RemoteException
    {
        boolean flag;
        Parcel parcel;
        Parcel parcel1;
        parcel = Parcel.obtain();
        parcel1 = Parcel.obtain();
        int i = 0;
        flag = false;
        try {
            parcel.writeInterfaceToken("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
            parcel.writeString(s);
            remote.transact(1, parcel, parcel1, 0);
            parcel1.readException();
            i = parcel1.readInt();
            if(i!=0) {
                flag = true;
            }
        } finally {
            // Runs even when transact or readException throws.
            parcel1.recycle();
            parcel.recycle();
        }
        return flag;
    }

    public IBinder remote;
}
