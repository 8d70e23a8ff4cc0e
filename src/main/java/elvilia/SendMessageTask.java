/*
 * Runnable with two modes. Built with a message and data, it sends the data on that message's
 * channel. Built with a channel, it posts an empty what=6 message to the channel's handler.
 */
package elvilia;

public class SendMessageTask implements Runnable {
    public final MessageChannel channel;
    public MessageImpl message;
    public byte[] data;

    public SendMessageTask(MessageChannel _channel) {
        channel = _channel;
    }

    public SendMessageTask(MessageImpl message, byte[] data) {
        channel = null;
        this.message = message;
        this.data = data;
    }

    @Override
    public void run() {
        if (message != null) {
            message.channel.send(data);
            return;
        }
        channel.handler.sendEmptyMessage(6);
    }
}
