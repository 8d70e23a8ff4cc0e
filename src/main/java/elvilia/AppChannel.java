/*
 * Binder IPC contract for a channel that carries byte payloads one way and registers a listener
 * for calls back. Stub is the service side and Proxy is the client side. Both agree on transaction
 * code 1 for send and 2 for registerListener, and start each request parcel with the same
 * interface token. A client wraps a remote IBinder in Proxy, which marshals the arguments and
 * blocks for the reply. The service subclasses Stub, whose onTransact checks the token, unmarshals
 * the arguments, calls the matching method and writes the reply.
 */
package elvilia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AppChannel extends IInterface {
    /**
     * A null listener travels as a null binder and reaches the Stub implementation as null.
     */
    void registerListener(CloudAppListener cloudAppListener)
            throws RemoteException;

    int send(byte[] data) throws RemoteException;

    abstract class Stub extends Binder implements AppChannel {
        public static final int DEFAULT_FLAGS;

        static {
            DEFAULT_FLAGS = 0;
        }

        public Stub() {
            // Binds this object to the descriptor, so a queryLocalInterface call with that
            // descriptor in the same process returns this object instead of needing a proxy.
            attachInterface(this, "com.baidu.cloud.service.IBaiduCloudAppChannel");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data,
                                  Parcel reply, int flags) throws RemoteException {
            boolean bool;
            switch (code) {
                default:
                    // Codes other than 1, 2 and the descriptor query are left to Binder's default
                    // handling.
                    bool = super.onTransact(code, data, reply,
                            flags);
                    break;

                // Answers the framework's descriptor query with the same token the Proxy writes.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    bool = true;
                    break;
                case 1:
                    // enforceInterface throws SecurityException on a token mismatch before any
                    // argument is read, so requests with a mismatched token never reach send.
                    data
                            .enforceInterface("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    int send = send(data.createByteArray());
                    // The status header must come before the result, because Proxy.send calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(send);
                    bool = true;
                    break;

                case 2:
                    data
                            .enforceInterface("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    IBinder binder = data.readStrongBinder();
                    CloudAppListener listener;
                    if (binder == null) {
                        listener = null;
                    } else {
                        // A listener living in this process is used directly; a remote one is
                        // wrapped in a listener Proxy so its calls go back over IPC.
                        IInterface localInterface = binder
                                .queryLocalInterface("com.baidu.cloud.service.IBaiduCloudAppListener");
                        listener = localInterface != null && localInterface instanceof CloudAppListener
                                ? (CloudAppListener) localInterface
                                : new CloudAppListener.Stub.Proxy(binder);
                    }
                    registerListener(listener);
                    reply.writeNoException();
                    bool = true;
                    break;
            }
            return bool;
        }

        public static class Proxy implements AppChannel {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerListener(CloudAppListener listener)
                    throws RemoteException {
                // Parcels come from a shared pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data
                            .writeInterfaceToken("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    data.writeStrongBinder(listener != null
                            ? listener.asBinder() : null);
                    if (!remote.transact(2, data, reply, 0)) {
                        int defaultFlags = Stub.DEFAULT_FLAGS;
                    }
                    // Rethrows any exception the service side wrote into the reply; otherwise it
                    // only consumes the status header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int send(byte[] byteArray) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.baidu.cloud.service.IBaiduCloudAppChannel");
                    data.writeByteArray(byteArray);
                    if (!remote.transact(1, data, reply, 0)) {
                        int defaultFlags = Stub.DEFAULT_FLAGS;
                    }
                    reply.readException();
                    // Reads the int that Stub case 1 wrote after writeNoException.
                    return reply.readInt();

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
