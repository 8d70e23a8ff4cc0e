package elvilia;

public class SendMessageTask implements Runnable {
    public final MessageChannel channel;

    public SendMessageTask(MessageChannel _channel) {
        channel = _channel;
    }

    @Override
    public void run() {
        // Posts an empty message with what 6 to the handler's thread.
        channel.handler.sendEmptyMessage(6);
    }
}
