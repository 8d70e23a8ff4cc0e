package elvilia;

public class DeliverTask implements Runnable {
    public final BridgeConnection channel;
    public final byte[] bytes;

    public DeliverTask(BridgeConnection _channel, byte[] _bytes) {
        channel = _channel;
        bytes = _bytes;
    }

    @Override
    public void run() {
        // Runs the receiver on whichever thread executes this task; it gets the same array that
        // was passed in.
        channel.receiver.onReceive(bytes);
    }
}
