/*
 * Binds to a bridge service in another package and exchanges byte messages with it on behalf of
 * the listener, which is cast to MessageImpl wherever it is used. bind starts the connection; once
 * connected, the channel registers its BridgeListener callback, stores the bridge and posts every
 * message the listener queued while disconnected. Incoming data is logged as hex and then, while
 * the listener is active, either matched as an acknowledgement of an earlier send or acknowledged
 * back and dispatched on the listener's handler. On disconnect the channel unbinds and binds
 * again, and send returns false while no bridge is held.
 */
package elvilia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ViuDataChannel {
    public Context appContext;
    /**
     * volatile so bind and the connection callbacks see the same flag; it stays true from a bind
     * attempt until the bind fails or the service disconnects.
     */
    public volatile boolean binding = false;
    public BridgeService bridge;
    /**
     * Any ChannelListener other than a MessageImpl causes ClassCastException on connect or
     * receive.
     */
    public ChannelListener listener;

    public ViuDataChannel(Context context, ChannelListener channelListener) {
        // Holding the application context keeps the binding from being tied to the lifetime of the
        // passed-in context.
        appContext = context.getApplicationContext();
        this.listener = channelListener;
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MessageLog.d("ViuDataChannel", "onServiceConnected..");

            BridgeService bridge_;
            // A null binder leaves bridge_ null, so the addListener call below throws
            // NullPointerException.
            if (iBinder == null) {
                bridge_ = null;
            } else {
                // queryLocalInterface returns the service object directly when it lives in this
                // process; otherwise a Proxy forwards calls over the binder.
                IInterface local = iBinder.queryLocalInterface("com.vrviu.ls.bridge.BridgeInterface");
                if (local instanceof BridgeService) {
                    bridge_ = (BridgeService) local;
                } else {
                    bridge_ = new BridgeService.BridgeStub.Proxy(iBinder);
                }
            }
            try {
                // A RemoteException here is only printed; the bridge is still stored and the queue
                // still flushed.
                bridge_.addListener(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            bridge = bridge_;
            ChannelListener l = listener;
            if (l != null) {
                MessageImpl message = (MessageImpl) l;
                MessageLog.d("MessageImpl", "ViuDataChannel onConnected..");
                // flush the messages queued while the bridge was not connected
                synchronized (message.pendingQueue) {
                    while (true) {
                        byte[] pending = message.pendingQueue.poll();
                        if (pending == null) {
                            // Returning ends onServiceConnected once the queue is empty; each
                            // queued message was posted as its own SendMessageTask.
                            return;
                        }
                        // The actual send happens later on the listener's handler, outside this
                        // lock.
                        message.handler.post(new SendMessageTask(message, pending));
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            MessageLog.d("ViuDataChannel", "onServiceDisconnected..");
            // binding is cleared first, otherwise bind() below would see true and skip; the old
            // connection is unbound before the same ServiceConnection is reused.
            binding = false;
            bridge = null;
            appContext.unbindService(connection);
            bind();

        }
    };

    public interface ChannelListener {}

    /**
     * While binding is true further calls do nothing; a failed bindService clears the flag so a
     * later call can retry.
     */
    public final void bind() {
        if (!binding) {
            binding = true;

            Intent intent = new Intent();
            intent.setAction("com.vrviu.ls.bridge.BIND_CREATE");
            intent.setPackage("com.vrviu.ls.bridge");
            boolean success = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE
                    | Context.BIND_ABOVE_CLIENT);

            if (!success) {
                binding = false;
                // The failure is logged only when MessageLog.enabled is set, both to LogSink and
                // to logcat under the tag "lpMessage".
                if (MessageLog.enabled) {
                    String formatted = MessageLog.format("ViuDataChannel", "bind service failed....");
                    LogSink.instance.write(Log.ERROR, "ViuDataChannel", "bind service failed....", null);
                    Log.e("lpMessage", formatted);
                }
            }
        }

    }

    /**
     * Called by the bridge through the binder, so decoded messages are handed to the listener's
     * handler rather than dispatched here.
     */
    public BridgeListener callback = new BridgeListener.Stub() {
        @Override
        public void onReceive(byte[] data) {
            ChannelListener l = listener;
            if (l != null) {
                MessageImpl message = (MessageImpl) l;
                StringBuilder hexDump = new StringBuilder();
                if (data != null) {
                    for (int i = 0; i < data.length; i++) {
                        String hex = Integer.toHexString(data[i] & 0xff) + " ";
                        // toHexString gives one digit for values below 16, so with the trailing
                        // space the length is 2 and a zero is prefixed; e.g. byte 0x0a gives "a "
                        // and then "0a ".
                        if (hex.length() == 2) {
                            hex = StringConcat.concat("0", hex);
                        }
                        hexDump.append(hex);
                    }
                }
                MessageLog.d("MessageImpl", hexDump.toString());
                if (message.active.get()) {
                    // The header is 12 bytes read big-endian: a 2-byte type, a 2-byte id and an
                    // 8-byte sequence. Arrays.copyOf pads shorter data with zeros, but null data
                    // throws here.
                    ByteBuffer header = ByteBuffer.wrap(Arrays.copyOf(data, 12));
                    ByteOrder order = ByteOrder.BIG_ENDIAN;
                    header.order(order);
                    // type 3 acknowledges a message sent earlier; anything else is acknowledged and dispatched
                    if (header.getShort() == 3) {
                        ByteBuffer ack = ByteBuffer.wrap(data);
                        ack.order(order);
                        ack.getShort();
                        short id = ack.getShort();
                        long seq = ack.getLong();
                        // The key joins id and sequence in hex, e.g. id 1 and seq 255 give "1-ff";
                        // a negative id is sign-extended, so -1 gives "ffffffff".
                        String key = Integer.toHexString(id) + "-" + Long.toHexString(seq);
                        // Acks for keys that are not pending are ignored; for a pending key the
                        // entry is removed and its callback, if any, is told success once and then
                        // dropped.
                        if (message.unackedMessages.get(key) != null) {
                            message.unackedMessages.remove(key);
                            ResultCallback resultCallback = message.ackCallbacks.get(key);
                            if (resultCallback != null) {
                                resultCallback.onResult(true, key);
                                message.ackCallbacks.remove(key);
                            }
                        }
                    } else {
                        ViuDataChannel channel = message.channel;
                        // The reply echoes the 12-byte header with the type replaced by 3, the
                        // value recognized above as an acknowledgement, so the peer can match it
                        // by id and sequence.
                        byte[] reply = Arrays.copyOf(data, 12);
                        byte[] ackType = {0, 3};
                        reply[0] = ackType[0];
                        reply[1] = ackType[1];
                        // The acknowledgement goes out before decoding, and its boolean result is
                        // not checked.
                        channel.send(reply);
                        // parts[0] and parts[1] are read, so a decode result with fewer than two
                        // entries throws.
                        String[] parts = MessageDecoder.decode(data);
                        MessageEntry entry = new MessageEntry(parts[0], parts[1]);
                        Handler handler = message.handler;
                        // With no handler the message is still acknowledged but never dispatched.
                        if (handler != null) {
                            handler.post(new MessageDispatchTask(message, entry));
                        }
                    }
                }
            }
        }
    };

    /**
     * Returns the bridge's result, or false when no bridge is connected or the remote call throws
     * RemoteException.
     */
    public boolean send(byte[] data) {

        try {
            BridgeService current = bridge;
            if (current != null) {
                return current.sendData(data);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            String logEx = "error  " + e.getMessage();
            if (MessageLog.enabled) {
                String formatted = MessageLog.format("ViuDataChannel", logEx);
                LogSink.instance.write(Log.ERROR, "ViuDataChannel", logEx, null);
                Log.e("lpMessage", formatted);
            }
        }

        return false;
    }

}
