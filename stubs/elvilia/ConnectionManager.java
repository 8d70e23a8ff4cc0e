package elvilia;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for com.bytedance.vemsgchannel.IConnectionManagerInterface: 1 verify(appId, pkg, accessKey, messenger) returns the channel binder, 2 unregister(appId). */
public interface ConnectionManager extends IInterface {
    String DESCRIPTOR = "com.bytedance.vemsgchannel.IConnectionManagerInterface";

    IBinder verify(String appId, String packageName, String accessKey, IBinder messenger) throws RemoteException;

    void unregister(String appId) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this holder has only the client Proxy and no asInterface or
     * onTransact, so it can call the service but cannot serve it.
     */
    final class ConnectionManagerStub {
        public static class Proxy implements ConnectionManager {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder verify(String appId, String packageName, String accessKey, IBinder messenger) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(appId);
                    data.writeString(packageName);
                    data.writeString(accessKey);
                    data.writeStrongBinder(messenger);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregister(String appId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(appId);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
