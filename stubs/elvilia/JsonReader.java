package elvilia;

import java.io.IOException;
import java.io.Reader;

/**
 * Stands in for Gson's JsonReader with unchecked exceptions: hands on to the served
 * com.google.gson.stream.JsonReader and wraps its IOExceptions in JsonIoException.
 */
public class JsonReader {
    public final com.google.gson.stream.JsonReader in;

    public JsonReader(Reader reader) {
        in = new com.google.gson.stream.JsonReader(reader);
    }

    public interface IoCall<R> {
        R call() throws IOException;
    }

    public static <R> R io(IoCall<R> call) {
        try {
            return call.call();
        } catch (IOException e) {
            throw new JsonIoException(e);
        }
    }

    public JsonToken peek() {
        return JsonToken.valueOf(io(in::peek).name());
    }

    public void nextNull() {
        io(() -> { in.nextNull(); return null; });
    }

    public void beginArray() {
        io(() -> { in.beginArray(); return null; });
    }

    public void endArray() {
        io(() -> { in.endArray(); return null; });
    }

    public void beginObject() {
        io(() -> { in.beginObject(); return null; });
    }

    public void endObject() {
        io(() -> { in.endObject(); return null; });
    }

    public boolean hasNext() {
        return io(in::hasNext);
    }

    public String nextName() {
        return io(in::nextName);
    }

    public String nextString() {
        return io(in::nextString);
    }

    public double nextDouble() {
        return io(in::nextDouble);
    }

    public boolean nextBoolean() {
        return io(in::nextBoolean);
    }

    public void skipValue() {
        io(() -> { in.skipValue(); return null; });
    }
}
