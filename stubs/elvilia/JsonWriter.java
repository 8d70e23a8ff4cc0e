package elvilia;

import java.io.Writer;

/**
 * Stands in for Gson's JsonWriter under the name the adapters use; the served one does the work.
 */
public class JsonWriter extends com.google.gson.stream.JsonWriter {
    public JsonWriter(Writer out) {
        super(out);
    }
}
