/*
 * Runs the message channel's work on the given looper, switching on msg.what: 1 carries server
 * messages, 3 extra-data results, 4 heartbeats, 5 registration retries, 6 service polling and 7
 * per-request timeouts. Every branch reads or updates fields of the owning MessageChannel, such as
 * serverVersion, retryCount, state, pendingCallbacks and callback. Messages 5 and 6 repost
 * themselves, so each runs as a loop once posted. Messages 7 are keyed by a pending payload's mid
 * and are removed when the server acknowledges that payload.
 */
package elvilia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

public class MessageChannelHandler extends Handler {

    public final MessageChannel owner;

    public MessageChannelHandler(MessageChannel channel, Looper looper) {
        super(looper);
        owner = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 服务端发来的消息
            case 1: {
                MessageChannel channel = owner;
                ChannelMessage message = (ChannelMessage) msg.obj;

                // 首次收到消息时记录服务端版本号
                if (channel.serverVersion == -1) {
                    if (!TextUtils.isEmpty(message.version)) {
                        channel.serverVersion = Integer.parseInt(message.version);
                    } else {
                        channel.serverVersion = 0;
                    }
                }

                switch (message.type) {
                    case 0:
                    case 3: {
                        ChannelCallback callback = channel.callback;
                        if (callback != null) {
                            ChannelPayload payload = message.payload;
                            // callback must be a ChannelClient.Listener or the cast fails. The
                            // payload text is delivered on that listener's activity UI thread.
                            ChannelClient.Listener listener = (ChannelClient.Listener) callback;
                            String data = payload.text;
                            listener.activity.runOnUiThread(new ChannelMessageTask(listener, data));
                        }
                        break;
                    }
                    case 1: {
                        // 收到回复后取消对应的超时消息
                        ChannelPayload pending = channel.pendingCallbacks.remove(message.ackId);
                        // The pending entry is removed even when no timeout is cancelled, so a
                        // repeated ack for the same id finds nothing.
                        if (pending != null && channel.callback != null
                                && channel.handler.hasMessages(7, pending.mid)) {
                            channel.handler.removeMessages(7, pending.mid);
                        }
                        break;
                    }
                    case 4:
                        // Clears queued heartbeats before the shared failure handling below.
                        channel.handler.removeMessages(4);
                        // fall through
                    case 105: {
                        // 失败只通知一次
                        if (channel.sending) {
                            break;
                        }
                        channel.sending = true;
                        channel.state.reset();
                        ChannelCallback callback = channel.callback;
                        if (callback != null) {
                            ((ChannelClient.Listener) callback).onConnectFailed();
                        }
                        break;
                    }
                    case 106:
                        channel.state.reset();
                        // Resetting retryCount lets the registration loop start counting from zero
                        // again.
                        channel.retryCount = 0;
                        break;
                    default:
                        break;
                }
                break;
            }

            case 3: {
                ExtraResult result = (ExtraResult) msg.obj;
                // Only results whose action is get_extra are forwarded. channelBinder must be a
                // ChannelClient.Listener.ExtraHandler, and it receives 0 together with the
                // content.
                if (result != null && TextUtils.equals(result.action, "get_extra")) {
                    ExtraCallback extraCallback = owner.channelBinder;
                    if (extraCallback != null) {
                        String content = result.content;
                        ((ChannelClient.Listener.ExtraHandler) extraCallback).onExtra(0, content);
                    }
                }
                break;
            }

            case 4:
                owner.sendHeartbeat();
                break;

            case 5: {
                // 仅支持该版本及以上的服务端
                if (owner.serverVersion >= MessageChannel.VERSION) {
                    // Drops any queued duplicate so only one retry loop runs.
                    removeMessages(5);
                    owner.sendRegister();

                    MessageChannel channel = owner;
                    // retryCount grows on every attempt; with maxRetry 3, the fourth attempt
                    // switches the state to 3.
                    if (++channel.retryCount > channel.maxRetry
                            && channel.serverVersion >= MessageChannel.VERSION) {
                        channel.state.switchTo(3);
                    }

                    // 每隔2秒重新发送
                    sendEmptyMessageDelayed(5, 2000L);
                }
                break;
            }

            case 6: {
                // Removing pending polls first keeps a single 200 ms loop. The loop keeps
                // reposting even after closed is set and only skips checkService.
                removeMessages(6);
                if (!owner.closed) {
                    owner.checkService();
                }

                // 每隔200毫秒检查一次
                sendEmptyMessageDelayed(6, 200L);
                break;
            }

            // Posted per pending request with its mid as obj; a type-1 acknowledgement in case 1
            // removes it.
            case 7: {
                MessageChannel channel = owner;
                if (channel.callback != null) {
                    boolean connected = channel.state instanceof MessageChannel.ConnectedState;
                    String requestId = (String) msg.obj;
                }
                break;
            }

            default:
                break;
        }
    }
}
