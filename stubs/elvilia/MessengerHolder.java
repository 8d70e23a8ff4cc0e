package elvilia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Volcengine channel's messenger: serviceStub is the binder handed to the service,
 * whose deliver calls become ChannelMessages on the channel's handler (what 1); channelService is the
 * service's side. Nothing on this machine serves the channel, so it stays unbound.
 */
public class MessengerHolder {
    public interface MessengerListener {
    }

    public final MessageChannel channel;
    public MessengerListener listener;
    public final IInterface serviceStub;
    public MessageChannelService channelService;
    public BinderDeathLink serviceLink;

    public MessengerHolder(MessageChannel channel) {
        this.channel = channel;
        serviceStub = new Receiver();
    }

    public void release() {
        channelService = null;
    }

    public class Receiver extends Binder implements MessageChannelService {
        public Receiver() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void deliver(String source, String destination, String json) {
            ChannelMessage<?> message = ChannelMessage.parse(json, ChannelPayload.class);
            if (message.type == 2) message = ChannelMessage.parse(json, ChannelAckPayload.class);
            if (channel.handler != null) channel.handler.obtainMessage(1, message).sendToTarget();
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            deliver(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }
    }
}
