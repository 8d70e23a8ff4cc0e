package elvilia;

import com.google.gson.Gson;

/** Stand-in for the Haima cloud message SDK's JSON codec, on Gson. */
public class JsonCodec {
    public final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
