/*
 * Binds this process to an external message-channel service and sends JSON messages over the
 * binder that service hands back. The constructor runs init, which builds the handler, messenger
 * holder and ServiceConnection. checkService then binds, and onServiceConnected verifies the
 * access key before the service link is used. A small state machine of ChannelState objects drives
 * the lifecycle: entering the connected state flushes queued messages, entering the closed state
 * tears everything down, and entering the retry state re-runs init and binding. Failed sends wait
 * in a bounded pending queue, and awaited acks are tracked in pendingCallbacks with a delayed
 * timeout message.
 */
package elvilia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MessageChannel {
    public static final int VERSION = 20220813;
    /**
     * Holds messages whose send failed; they are replayed in order when the connected state is
     * entered, and the oldest is dropped beyond MAX_PENDING_MESSAGE.
     */
    public LinkedList<PendingMessage> pendingQueue = new LinkedList<>();

    private static final int MAX_PENDING_MESSAGE = 200;
    private static final int TIMER = 500;
    private static final int MESSAGE_TIMEOUT = 30000;

    /**
     * Holds the current lifecycle state. Each transition assigns one of the state instances and
     * then calls onEnter on it.
     */
    public ChannelState state;

    public String accessKey = null;
    public String packageName = null;
    public SourceType role;
    public ConnectionManager connectionManager;
    public MessengerHolder messenger;
    public boolean ready = false;
    public String userId;
    public boolean bound;
    public String appId;
    public Context appContext;
    public ChannelCallback callback;
    public ServiceConnection serviceConnection;
    public boolean closed;
    public int retryCount = 0;
    public int maxRetry = 3;
    public ChannelBinder channelBinder;
    /**
     * The value -1 means no server version is known, and close resets it to -1.
     * ConnectedState.onEnter registers and posts ProcessPendingTask only when this is at least
     * VERSION.
     */
    public int serverVersion = -1;
    public Handler handler;
    /**
     * Holds payloads awaiting an ack, keyed by their mid; every init creates a new map.
     */
    public Map<String, ChannelPayload> pendingCallbacks;
    public boolean sending;

    public final ChannelState connectedState = new ConnectedState();
    public final ChannelState reconnectingState = new ReconnectingState();
    public final ChannelState closedState = new ClosedState();
    public final ChannelState retryState = new RetryState();

    public interface ChannelState {
        void onError(int code);

        void onConnected();

        void onClose();

        void onEnter();

        void onRetry();

        /**
         * States that do not override these treat a release as a close and an init as a retry.
         */
        default void onRelease() {
            onClose();
        }

        default void onInit() {
            onRetry();
        }

        default void reset() {
        }

        default void switchTo(int code) {
        }
    }

    /**
     * The constructor starts here. Errors are ignored, and the connected, close and retry events
     * move to the matching state.
     */
    public class InitState implements ChannelState {
        public final MessageChannel channel = MessageChannel.this;

        @Override
        public void onError(int code) {

        }

        @Override
        public void onConnected() {
            channel.state = channel.connectedState;
            channel.state.onEnter();
        }

        @Override
        public void onClose() {
            channel.state = channel.closedState;
            channel.state.onEnter();
        }

        @Override
        public void onEnter() {

        }

        @Override
        public void onRetry() {
            channel.state = channel.retryState;
            channel.state.onEnter();
        }
    }

    public class ConnectedState implements ChannelState {
        public final MessageChannel channel = MessageChannel.this;

        /**
         * A failure while connected moves to reconnecting, whose onEnter does nothing, so the
         * channel waits there for onConnected or onClose.
         */
        @Override
        public void onError(int code) {
            channel.state = channel.reconnectingState;
            channel.state.onEnter();
        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onClose() {
            channel.state = channel.closedState;
            channel.state.onEnter();
        }

        @Override
        public void onEnter() {

            if (channel.serverVersion >= VERSION) {
                channel.sendRegister();
                channel.handler.post(new ProcessPendingTask(channel));
            }

            // The loop works on a copy and clears the queue first, because sendAck and
            // sendWithTimeout put a message back into pendingQueue when it fails. Iterating the
            // live list would hit a ConcurrentModificationException.
            ArrayList<PendingMessage> queued = new ArrayList<>(channel.pendingQueue);
            channel.pendingQueue.clear();
            for (PendingMessage pending : queued) {
                ChannelPayload payload = pending.payload;

                // Acks are resent without a timer. Other payloads go through sendWithTimeout again
                // with MESSAGE_TIMEOUT, so an awaited one gets a fresh timeout message.
                if (payload instanceof ChannelAckPayload) {
                    channel.sendAck((ChannelAckPayload) payload);
                } else {
                    channel.sendWithTimeout(payload, pending.awaitAck, MESSAGE_TIMEOUT);
                }
            }
        }

        @Override
        public void onRetry() {

        }
    }

    public class ReconnectingState implements ChannelState {
        public final MessageChannel channel = MessageChannel.this;

        @Override
        public void onError(int code) {

        }

        @Override
        public void onConnected() {
            channel.state = channel.connectedState;
            channel.state.onEnter();
        }

        @Override
        public void onClose() {
            channel.state = channel.closedState;
            channel.state.onEnter();
        }

        @Override
        public void onEnter() {
        }

        @Override
        public void onRetry() {

        }
    }

    public class ClosedState implements ChannelState {
        public final MessageChannel channel = MessageChannel.this;

        @Override
        public void onError(int code) {

        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onClose() {

        }

        /**
         * Entering this state tears the channel down. From here only onRetry leads anywhere, to
         * the retry state.
         */
        @Override
        public void onEnter() {
            channel.close();
        }

        @Override
        public void onRetry() {
            channel.state = channel.retryState;
            channel.state.onEnter();
        }
    }

    public class RetryState implements ChannelState {
        public final MessageChannel channel = MessageChannel.this;

        @Override
        public void onError(int code) {

        }

        @Override
        public void onConnected() {
            channel.state = channel.connectedState;
            channel.state.onEnter();
        }

        @Override
        public void onClose() {
            channel.state = channel.closedState;
            channel.state.onEnter();
        }

        @Override
        public void onEnter() {
            // Clears closed before init and checkService rebuild the handler, messenger and
            // connection and bind again. A failed bind is reported as error 1.
            MessageChannel.this.closed = false;
            channel.init(channel.appContext, channel.appId, channel.accessKey);
            channel.checkService();
        }

        @Override
        public void onRetry() {

        }
    }

    public MessageChannel(Context context, String appId, String accessKey) {
        state = new InitState();
        init(context, appId, accessKey);
    }

    /**
     * Called by the constructor and again on each retry, so the handler, messenger,
     * pending-callback map and ServiceConnection are replaced each time.
     */
    public final void init(Context context, String appId, String accessKey) {
        appContext = context.getApplicationContext();
        packageName = context.getPackageName();
        this.appId = appId;
        role = SourceType.GAME;
        this.accessKey = accessKey;
        pendingCallbacks = new ConcurrentHashMap<>();
        handler = new MessageChannelHandler(this, Looper.getMainLooper());
        messenger = new MessengerHolder(this);

        messenger.listener = new MessengerHolder.MessengerListener() {
            public final MessageChannel channel = MessageChannel.this;
        };

        final MessageChannel channel = this;
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service == null) {
                    channel.connectionManager = null;
                } else {
                    // queryLocalInterface returns the object itself when the service lives in this
                    // process; otherwise calls go through a binder Proxy.
                    IInterface local = service.queryLocalInterface("com.bytedance.vemsgchannel.IConnectionManagerInterface");
                    channel.connectionManager = local instanceof ConnectionManager ? (ConnectionManager) local
                            : new ConnectionManager.ConnectionManagerStub.Proxy(service);
                }

                try {
                    // verify must return a binder for the message service. A null result means the
                    // access key was rejected, so error 5 is reported and no session task is
                    // posted.
                    IBinder serviceBinder = channel.connectionManager.verify(channel.appId,
                            channel.packageName, channel.accessKey, channel.messenger.serviceStub.asBinder());

                    if (null == serviceBinder) {
                        channel.notifyError(5,
                                "Verified failed, check the accessKey");
                        return;
                    }
                    MessengerHolder holder = channel.messenger;
                    IInterface local = serviceBinder.queryLocalInterface("com.bytedance.vemsgchannel.IMsgChannelInterface");
                    holder.channelService = local instanceof MessageChannelService ? (MessageChannelService) local
                            : new MessageChannelService.MessageChannelServiceStub.Proxy(serviceBinder);
                    // Links the service binder's death to a DeathNotifier for this holder; close
                    // unlinks it.
                    holder.serviceLink = new BinderDeathLink(serviceBinder, new DeathNotifier(holder));
                } catch (RemoteException e) {
                    channel.notifyError(5, e.getMessage());
                    return;
                }

                // The session task is posted only once the service has verified the access key.
                channel.handler.post(new SessionStartTask(channel));
                // Only a known server older than VERSION moves the state to connected here. With
                // -1 or a version of at least VERSION, the state is left as it is.
                if (channel.serverVersion < VERSION && channel.serverVersion != -1) {
                    if (channel.state != null) {
                        channel.state.onConnected();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Disconnection is handled on the main-looper handler through a DisconnectTask
                // with code 2.
                channel.handler.post(new DisconnectTask(channel, 2));
            }
        };
    }

    public void checkService() {
        // A failed bind becomes error 1, which clears bound and reaches the callback as code 4.
        if (!bindChannelService(appContext)) {
            notifyError(1, "service not found");
        }
    }

    public void close() {
        // The handler's queued messages are removed and the handler is nulled first, so no pending
        // heartbeat or timeout runs during teardown. The binder link, remote registration and
        // service binding are then released, and each failure is ignored.
        closed = true;
        serverVersion = -1;
        ready = false;
        sending = false;
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        MessengerHolder holder = messenger;
        holder.release();
        BinderDeathLink link = holder.serviceLink;
        if (link != null) {
            IBinder binder = link.binder;
            if (binder != null) {
                try {
                    binder.unlinkToDeath(link, 0);
                } catch (NoSuchElementException e) {
                }
            }
        }
        holder.listener = null;
        holder.channelService = null;
        if (connectionManager != null) {
            try {
                connectionManager.unregister(appId);
            } catch (RemoteException e) {
            }
        }

        try {
            appContext.unbindService(serviceConnection);
        } catch (Exception e) {
        }

        pendingQueue.clear();
        if (pendingCallbacks != null) {
            pendingCallbacks.clear();
        }
    }

    public void sendRegister() {
        // The register message is type 6 with an empty text payload. Its result is not checked, so
        // a failed register is not queued.
        ChannelMessage<ChannelPayload> message = new ChannelMessage<>(6);
        ChannelPayload payload = new ChannelPayload();
        payload.text = "";
        message.payload = payload;
        message.version = String.valueOf(VERSION);
        message.userId = appId;

        sendMessage(SourceType.CLIENT, message);
    }

    public void sendWithTimeout(ChannelPayload payload, boolean ack, final long timeout) {
        // Sends only in the connected state. Otherwise, or when timeout is zero or negative, error
        // 3 goes to the callback if one is set and the payload is dropped without being queued.
        if (!(state instanceof ConnectedState)) {
            if (callback == null) {
                return;
            }

            ((ChannelCallbackImpl) callback).onError(3, "not connected!");
            return;
        }

        if (timeout <= 0L) {
            if (callback == null) {
                return;
            }

            ((ChannelCallbackImpl) callback).onError(3, "Bad timeout!");
            return;
        }

        ChannelMessage<ChannelPayload> message;
        // Awaiting an ack makes the message type 0; otherwise it is type 3.
        if (ack) {
            message = new ChannelMessage<>(0);
        } else {
            message = new ChannelMessage<>(3);
        }
        message.userId = appId;
        message.version = String.valueOf(MessageChannel.VERSION);
        message.payload = payload;

        // The timer is armed before sending, so it still fires when the send fails and the payload
        // is queued; e.g. a timeout of 30000 schedules what 7 carrying the mid 30 seconds later.
        if (ack) {
            Message msg = Message.obtain();
            msg.what = 7;
            msg.obj = payload.mid;

            pendingCallbacks.put(payload.mid, payload);
            handler.sendMessageDelayed(msg, timeout);
        }
        int code = sendMessage(SourceType.CLIENT, message);
        if (code != 0) {
            enqueuePending(payload, ack);
        }
    }

    public final void enqueuePending(ChannelPayload payload, boolean awaitAck) {
        // At most MAX_PENDING_MESSAGE entries are kept: adding the 201st removes the oldest,
        // leaving 200.
        pendingQueue.add(new PendingMessage(payload, awaitAck));

        if (pendingQueue.size() > MAX_PENDING_MESSAGE) {
            pendingQueue.removeFirst();
        }
    }

    public void sendHeartbeat() {
        // Sends a type 4 heartbeat carrying userId, then schedules message 4 on the handler after
        // TIMER (500 ms), whether or not the send worked.
        ChannelMessage<ChannelPayload> message = new ChannelMessage<>(4);
        ChannelPayload payload = new ChannelPayload();
        payload.text = userId;
        message.payload = payload;
        message.version = String.valueOf(VERSION);
        message.userId = appId;

        sendMessage(SourceType.CLIENT, message);

        handler.sendEmptyMessageDelayed(4, TIMER);
    }

    // Returns 0 when the message was delivered, a negative code otherwise.
    public int sendMessage(SourceType dest, ChannelMessage<? extends ChannelPayload> message) {
        // Serializes the message fields to JSON, with payload.toJson under "message". A failing
        // put is ignored, so the JSON may lack the fields after it.
        MessengerHolder holder = messenger;

        SourceType src = role;

        JSONObject object = new JSONObject();
        try {
            object.put("type", message.type);
            object.put("user_id", message.userId);
            object.put("dest_user_id", message.destUserId);
            object.put("ack_id", message.ackId);
            object.put("version", message.version);
            object.put("message", message.payload.toJson());
        } catch (Exception ignore) {
        }

        String json = object.toString();
        int code = -1;
        MessageChannelService binder = holder.channelService;

        // Delivery needs a service binder and a destination other than role. When that check fails
        // and listener is null, as after close, -1 is returned and nothing is reported.
        if (binder != null && src != dest) {
            try {
                binder.deliver(src.value, dest.value, json);
                code = 0;
            } catch (RemoteException e) {
                code = -2;
                if (holder.listener != null) {
                    notifyError(3, e.getMessage());
                }
            }
        } else if (holder.listener != null) {
            code = -3;
            String msg = binder == null ? "messenger null" : "can't send message to self.";
            notifyError(3, msg);
        }

        return code;
    }

    public void sendAck(ChannelAckPayload payload) {
        // Acks are type 2 and go to SYSTEM; a failed ack is queued without awaiting an ack of its
        // own.
        ChannelMessage<ChannelPayload> message = new ChannelMessage<>(2);
        message.userId = appId;
        message.payload = payload;
        message.version = String.valueOf(VERSION);

        int code = sendMessage(SourceType.SYSTEM, message);
        if (code != 0) {
            enqueuePending(payload, false);
        }
    }

    public final void notifyError(int error, String message) {
        // Error 1 clears bound and reaches the callback as code 4. Error 3 reaches it with a fixed
        // text in place of message. Other codes pass through unchanged, and nothing is reported
        // when callback is null.
        switch (error) {
            case 1:
                bound = false;
                if (callback != null) {
                    ((ChannelCallbackImpl) callback).onError(4,
                            "Not in cloud Runtime.");
                }
                break;
            case 3:
                if (callback != null) {
                    ((ChannelCallbackImpl) callback).onError(
                            3, "消息发送失败.");
                }
                break;

            default:
                if (callback != null)
                    ((ChannelCallbackImpl) callback).onError(error, message);
                break;
        }
    }

    // Binds to the service only when exactly one service answers the channel action.
    public final boolean bindChannelService(Context context) {
        // Zero or several matching services, or any exception from the package manager or
        // bindService, yield false.
        boolean bound = false;
        try {
            PackageManager pManager = context.getPackageManager();

            Intent serviceIntent = new Intent("com.bytedance.vemsgchannelservice.message.ConnectionService");
            List<ResolveInfo> list = pManager.queryIntentServices(serviceIntent, 0);
            if (list.size() == 1) {
                ResolveInfo info = list.get(0);
                serviceIntent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
                bound = context.bindService(serviceIntent,
                        serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
        }
        return bound;
    }

    /**
     * These static setters store the flag on the given channel and return the same value.
     */
    public static boolean setBound(MessageChannel channel, boolean bound) {
        channel.bound = bound;
        return bound;
    }

    public static boolean setSending(MessageChannel channel, boolean sending) {
        channel.sending = sending;
        return sending;
    }

    /**
     * Pairs a queued payload with whether it was sent awaiting an ack, so the replay in
     * ConnectedState.onEnter resends it in the same mode.
     */
    public static class PendingMessage {
        final public ChannelPayload payload;
        final public boolean awaitAck;

        public PendingMessage(ChannelPayload payload, boolean awaitAck) {
            this.payload = payload;
            this.awaitAck = awaitAck;
        }
    }
}
