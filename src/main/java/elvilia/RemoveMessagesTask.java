/*
 * Runnable that removes pending what=5 messages from the channel's handler.
 */
package elvilia;

public class RemoveMessagesTask implements Runnable {
    public final MessageChannel channel;

    public RemoveMessagesTask(MessageChannel channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        channel.handler.removeMessages(5);
    }
}
