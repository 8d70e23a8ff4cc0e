package elvilia;

/**
 * Stands in for Gson's JsonNull: the JSON null.
 */
public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();
}
