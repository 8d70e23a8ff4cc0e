package elvilia;

import android.os.Handler;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the VRVIU bridge client that ViuDataChannel reports to: frames wait in pendingQueue
 * until the bridge is bound, sent frames wait in unackedMessages for their ack, received messages
 * go to the receiver.
 */
public class MessageImpl implements ViuDataChannel.ChannelListener {
    public final Queue<byte[]> pendingQueue = new LinkedList<>();
    public Handler handler;
    public final AtomicBoolean active = new AtomicBoolean(false);
    public final Map<String, byte[]> unackedMessages = new ConcurrentHashMap<>();
    public final Map<String, ResultCallback> ackCallbacks = new ConcurrentHashMap<>();
    public ViuDataChannel channel;
    public BridgeConnection.Receiver receiver;
}
