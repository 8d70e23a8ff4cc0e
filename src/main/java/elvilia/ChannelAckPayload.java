/*
 * An acknowledgement payload: the base message fields plus a command string. It is written to JSON
 * through toJson and read back by parse, which ChannelMessage calls for ack-typed messages.
 */
package elvilia;

import org.json.JSONObject;

public class ChannelAckPayload extends ChannelPayload {
    public String cmd;

    public ChannelAckPayload() {
    }

    public ChannelAckPayload(String cmd) {
        this.cmd = cmd;
    }

    @Override // elvilia.ChannelPayload
    public JSONObject toJson() {
        // The base class writes mid, text and time first, and cmd is added to that same object.
        JSONObject json = super.toJson();
        try {
            json.put("cmd", this.cmd);
        } catch (Exception unused) {
        }
        return json;
    }

    @Override // elvilia.ChannelPayload
    public String toString() {
        return "Cmd{mid='" + this.mid + "', cmd='" + this.cmd + "', text='" + this.text + "', timeMillis=" + this.timeMillis + '}';
    }

    /**
     * When the string is not valid JSON, the returned payload keeps the random mid and current
     * time from its constructor. When it parses, a missing key gives "" or 0.
     */
    public static ChannelAckPayload parse(String str) {
        ChannelAckPayload channelAckPayload = new ChannelAckPayload();
        try {
            JSONObject json = new JSONObject(str);
            channelAckPayload.mid = json.optString("mid");
            channelAckPayload.text = json.optString("text");
            channelAckPayload.timeMillis = json.optLong("time");
            channelAckPayload.cmd = json.optString("cmd");
            return channelAckPayload;
        } catch (Exception unused) {
            return channelAckPayload;
        }
    }
}
