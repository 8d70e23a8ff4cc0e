/*
 * A channel envelope carrying routing fields (type, sender, recipient, ack id, version) and an
 * optional payload. parse reads snake_case keys and decodes the nested "message" string as a plain
 * or ack payload, depending on the class it is given.
 */
package elvilia;

import org.json.JSONObject;

public class ChannelMessage<M> {
    public String ackId;
    public String destUserId;
    public ChannelPayload payload;
    public int type;
    public String userId;
    public String version;

    public ChannelMessage(int type) {
        this.type = type;
    }

    public ChannelMessage() {
    }

    @Override // java.lang.Object
    public String toString() {
        return "MessagePacket{type=" + this.type + ", userId='" + this.userId + "', dest_user_id='" + this.destUserId + "', message=" + this.payload + ", ackId='" + this.ackId + "', version='" + this.version + "'}";
    }

    public static <T> ChannelMessage<T> parse(String str, Class<?> cls) {
        ChannelMessage<T> channelMessage = new ChannelMessage<>();
        try {
            JSONObject json = new JSONObject(str);
            // Missing keys give 0 for type and "" for the strings. Malformed outer JSON leaves
            // them at null and 0.
            channelMessage.type = json.optInt("type");
            channelMessage.userId = json.optString("user_id");
            channelMessage.destUserId = json.optString("dest_user_id");
            channelMessage.ackId = json.optString("ack_id");
            channelMessage.version = json.optString("version");
            // cls picks the payload type; any other class leaves payload null. A bad inner payload
            // still yields a ChannelPayload with a fresh mid and time.
            if (cls == ChannelPayload.class) {
                String messageJson = json.optString("message");
                ChannelPayload channelPayload = new ChannelPayload();
                try {
                    JSONObject payloadJson = new JSONObject(messageJson);
                    channelPayload.mid = payloadJson.optString("mid");
                    channelPayload.text = payloadJson.optString("text");
                    channelPayload.timeMillis = payloadJson.optLong("time");
                } catch (Exception unused) {
                }
                channelMessage.payload = channelPayload;
            } else if (cls == ChannelAckPayload.class) {
                channelMessage.payload = ChannelAckPayload.parse(json.optString("message"));
            }
        } catch (Exception unused) {
        }
        return channelMessage;
    }
}
