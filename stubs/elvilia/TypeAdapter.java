package elvilia;

import java.io.IOException;

/**
 * Stands in for Gson's TypeAdapter: converts one type to and from JSON. Reading throws no checked
 * exception (JsonReader wraps them).
 */
public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader in);

    public abstract void write(JsonWriter out, T value) throws IOException;
}
