package elvilia;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for com.bytedance.vemsgchannel.IMsgChannelInterface: 1 deliver(source, destination, json). */
public interface MessageChannelService extends IInterface {
    String DESCRIPTOR = "com.bytedance.vemsgchannel.IMsgChannelInterface";

    void deliver(String source, String destination, String json) throws RemoteException;

    final class MessageChannelServiceStub {
        public static class Proxy implements MessageChannelService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void deliver(String source, String destination, String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(source);
                    data.writeString(destination);
                    data.writeString(json);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
