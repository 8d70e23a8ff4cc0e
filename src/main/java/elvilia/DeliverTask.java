/*
 * Runnable that passes a captured byte array to the channel's receiver when run, so delivery can
 * be posted to another thread.
 */
package elvilia;

public class DeliverTask implements Runnable {
    public final BridgeConnection channel;
    public final byte[] bytes;

    public DeliverTask(BridgeConnection channel, byte[] bytes) {
        this.channel = channel;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        channel.receiver.onReceive(bytes);
    }
}
