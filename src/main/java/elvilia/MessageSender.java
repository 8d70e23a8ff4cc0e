/*
 * Sends framed text messages to a bridge service and tracks each one until it is answered or times
 * out. A lazily created singleton owns one BridgeConnection. send prefixes a 12-byte header,
 * registers the frame and callback under the message id, and posts the send and a timeout to the
 * connection's handler. MessageTimeoutTask later fails callbacks that are still pending.
 */
package elvilia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 指令发送封装
 */
public class MessageSender {
    public Context context;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile MessageSender instance;
    public BridgeConnection connection;

    public MessageSender(Context context) {
        // Holding the application context keeps the long-lived singleton from keeping an Activity
        // alive.
        this.context = context.getApplicationContext();
        connection = new BridgeConnection(this.context);
    }

    /**
     * The first call's context builds the instance, and later contexts are not used.
     */
    public static MessageSender getInstance(Context context, String appId) {
        if (instance == null) {
            synchronized (MessageSender.class) {
                if (instance == null) {
                    instance = new MessageSender(context);
                }
            }
        }
        return instance;
    }

    /**
     * Resolves the bridge bind action within the bridge package. A null ResolveInfo means the
     * service is not installed.
     */
    public boolean isServiceAvailable() {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent();
        intent.setAction("com.vrviu.ls.bridge.BIND_CREATE");
        intent.setPackage("com.vrviu.ls.bridge");
        ResolveInfo info = pm.resolveService(intent, PackageManager.GET_SERVICES);
        BridgeLog.debug("Utils", "info: " + info);
        return info != null;
    }

    /**
     * Builds the frame, records the pending bytes and callback under the mid, then posts the
     * send. A 20 s timeout is scheduled that fails the callback.
     */
    public StringPair send(String message, ResultCallback callback) {
        BridgeConnection channel = this.connection;
        // connect is called before the frame is built, so the connection is set up before the
        // posted send runs.
        channel.connect();
        byte[] dataWithHeader;
        // Locking on MessageCodec.class makes the shared sequence increment, header write and
        // wraparound one step across threads.
        synchronized (MessageCodec.class) {
            MessageCodec.sequence++;
            byte[] bytes = message.getBytes();
            // header: version (short), sequence (short), timestamp (long)
            ByteBuffer buffer = ByteBuffer.allocate(bytes.length + 12);
            buffer.order(ByteOrder.BIG_ENDIAN);
            buffer.putShort((short) 1);
            buffer.putShort(MessageCodec.sequence);
            buffer.putLong(System.currentTimeMillis());
            buffer.put(bytes);
            // The wrap happens after the header is written. A frame sent with 32767 is followed by
            // one with 16384, so the sequence never overflows to a negative short.
            if (MessageCodec.sequence == Short.MAX_VALUE) {
                MessageCodec.sequence = 16383;
            }
            dataWithHeader = buffer.array();
        }
        String[] ids = MessageCodec.splitHeader(dataWithHeader);
        StringPair stringPair = new StringPair(ids[0], ids[1]);
        BridgeLog.debug("MessageImpl", "sendMessage:  mid = " + stringPair.first + ", msg = " + stringPair.second);
        // The frame and callback are stored before the send is posted, so a reply or timeout on
        // the handler thread can always find them by mid.
        channel.pendingMessages.put(stringPair.first, dataWithHeader);
        channel.callbacks.put(stringPair.first, callback);
        channel.handler.post(new SendTask(channel, dataWithHeader));
        channel.handler.postDelayed(new MessageTimeoutTask(channel, stringPair), 20000L);
        return stringPair;
    }
}
