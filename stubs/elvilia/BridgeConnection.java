package elvilia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the VRVIU bridge connection MessageSender uses: a MessageImpl on a ViuDataChannel, under the sender's names. Nothing serves the bridge here, so it stays unbound. */
public class BridgeConnection extends MessageImpl {
    public final Context context;
    public final Map<String, byte[]> pendingMessages = unackedMessages;
    public final Map<String, ResultCallback> callbacks = ackCallbacks;
    public final AtomicBoolean connected = active;

    public BridgeConnection(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public void connect() {
        if (channel == null) channel = new ViuDataChannel(context, this);
        active.set(true);
        channel.bind();
    }

    public interface Receiver {
        void onReceive(byte[] data);
    }
}
