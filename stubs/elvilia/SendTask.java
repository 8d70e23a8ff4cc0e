package elvilia;

/** Stand-in for the VRVIU bridge send: sent when bound, else queued until the bridge connects. */
public class SendTask implements Runnable {
    public final BridgeConnection channel;
    public final byte[] data;

    public SendTask(BridgeConnection channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }

    @Override
    public void run() {
        if (channel.channel.bridge != null) {
            channel.channel.send(data);
        } else {
            synchronized (channel.pendingQueue) {
                channel.pendingQueue.add(data);
            }
        }
    }
}
