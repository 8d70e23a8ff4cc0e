package elvilia;

import android.os.Looper;

/** Stand-in for the Volcengine channel's handler: PlaybackHandler's message handling. */
public class MessageChannelHandler extends PlaybackHandler {
    public MessageChannelHandler(MessageChannel channel, Looper looper) {
        super(channel, looper);
    }
}
