package elvilia;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Gson's JsonTreeWriter: builds a JsonElement tree instead of text. product is the
 * finished element; stack holds the arrays and objects still open.
 */
public final class JsonTreeWriter extends JsonWriter {
    public final List<JsonElement> stack = new ArrayList<>();
    public JsonElement product = JsonNull.INSTANCE;
    public String pendingName;

    public JsonTreeWriter() {
        super(new StringWriter());
    }

    private JsonTreeWriter put(JsonElement element) {
        if (stack.isEmpty()) {
            product = element;
        } else if (stack.get(stack.size() - 1) instanceof JsonArray) {
            ((JsonArray) stack.get(stack.size() - 1)).elements.add(element);
        } else {
            ((JsonObject) stack.get(stack.size() - 1)).members.put(pendingName, element);
        }
        return this;
    }

    private JsonTreeWriter open(JsonElement element) {
        put(element);
        stack.add(element);
        return this;
    }

    private JsonTreeWriter end() {
        stack.remove(stack.size() - 1);
        return this;
    }

    @Override
    public JsonTreeWriter beginArray() {
        return open(new JsonArray());
    }

    @Override
    public JsonTreeWriter endArray() {
        return end();
    }

    @Override
    public JsonTreeWriter beginObject() {
        return open(new JsonObject());
    }

    @Override
    public JsonTreeWriter endObject() {
        return end();
    }

    @Override
    public JsonTreeWriter name(String name) {
        pendingName = name;
        return this;
    }

    @Override
    public JsonTreeWriter nullValue() {
        return put(JsonNull.INSTANCE);
    }

    @Override
    public JsonTreeWriter value(String value) {
        return value == null ? nullValue() : put(new PrimitiveValue(value));
    }

    @Override
    public JsonTreeWriter value(boolean value) {
        return put(new PrimitiveValue(value));
    }

    @Override
    public JsonTreeWriter value(Number value) {
        return value == null ? nullValue() : put(new PrimitiveValue(value));
    }

    @Override
    public JsonTreeWriter value(Boolean value) {
        return value == null ? nullValue() : put(new PrimitiveValue(value));
    }

    @Override
    public JsonTreeWriter value(long value) {
        return put(new PrimitiveValue(value));
    }

    @Override
    public JsonTreeWriter value(double value) {
        return put(new PrimitiveValue(value));
    }
}
