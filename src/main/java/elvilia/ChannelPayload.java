/*
 * A chat message with an id, text and timestamp. Each new instance is stamped with a random id and
 * the current time, and toJson writes these under the keys that parsing code reads back.
 */
package elvilia;

import org.json.JSONObject;

public class ChannelPayload {
    public String mid;
    public long timeMillis;
    public String text;

    public ChannelPayload() {
        this.mid = MiscUtils.randomUuid();
        this.timeMillis = System.currentTimeMillis();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("mid", this.mid);
            json.put("text", this.text);
            // The timeMillis field goes out under the key "time", which ChannelMessage and
            // ChannelAckPayload parse back into timeMillis.
            json.put("time", this.timeMillis);
        } catch (Exception unused) {
        }
        return json;
    }

    @Override
    public String toString() {
        return "Message{mid='" + this.mid + "', text='" + this.text + "', timeMillis=" + this.timeMillis + '}';
    }
}
