package elvilia;

import com.google.gson.internal.JsonReaderInternalAccess;

/**
 * Stands in for Gson's JsonReaderInternalAccess: lets a map key be read as a value; hands on to the
 * served one.
 */
public final class JsonAdapterRegistry {
    public static final JsonAdapterRegistry INSTANCE = new JsonAdapterRegistry();

    public void promoteNameToValue(JsonReader reader) {
        JsonReader.io(() -> { JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader.in); return null; });
    }
}
