package elvilia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AppChannel extends IInterface {
    void registerListener(CloudAppListener cloudAppListener)
            throws RemoteException;

    int send(byte[] paramArrayOfByte) throws RemoteException;

    abstract class Stub extends Binder implements AppChannel {
        public static final int DEFAULT_FLAGS;

        static {
            DEFAULT_FLAGS = 0;
        }

        public Stub() {
            attachInterface(this, "com.baidu.cloud.service.IBaiduCloudAppChannel");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int paramInt1, Parcel paramParcel1,
                                  Parcel paramParcel2, int paramInt2) throws RemoteException {
            boolean bool;
            switch (paramInt1) {
                default:
                    bool = super.onTransact(paramInt1, paramParcel1, paramParcel2,
                            paramInt2);
                    break;

                case 1598968902:
                    paramParcel2.writeString("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    bool = true;
                    break;
                case 1:
                    paramParcel1
                            .enforceInterface("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    int send = send(paramParcel1.createByteArray());
                    paramParcel2.writeNoException();
                    paramParcel2.writeInt(send);
                    bool = true;
                    break;

                case 2:
                    paramParcel1
                            .enforceInterface("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    IBinder binder = paramParcel1.readStrongBinder();
                    CloudAppListener listener;
                    if (binder == null) {
                        listener = null;
                    } else {
                        IInterface localInterface = binder
                                .queryLocalInterface("com.baidu.cloud.service.IBaiduCloudAppListener");
                        listener = localInterface != null && localInterface instanceof CloudAppListener
                                ? (CloudAppListener) localInterface
                                : new CloudAppListener.Stub.Proxy(binder);
                    }
                    registerListener(listener);
                    paramParcel2.writeNoException();
                    bool = true;
                    break;
            }
            return bool;
        }

        public static class Proxy implements AppChannel {
            public IBinder remote;

            public Proxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerListener(CloudAppListener paramCloudAppListener)
                    throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1
                            .writeInterfaceToken("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    localParcel1.writeStrongBinder(paramCloudAppListener != null
                            ? paramCloudAppListener.asBinder() : null);
                    if (!remote.transact(2, localParcel1, localParcel2, 0)) {
                        int defaultFlags = Stub.DEFAULT_FLAGS;
                    }
                    localParcel2.readException();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public int send(byte[] byteArray) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    localParcel1.writeByteArray(byteArray);
                    if (!remote.transact(1, localParcel1, localParcel2, 0)) {
                        int defaultFlags = Stub.DEFAULT_FLAGS;
                    }
                    localParcel2.readException();
                    int i = localParcel2.readInt();
                    return i;

                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }
}
