package elvilia;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Gson's JsonObject: the members of a JSON object in order.
 */
public final class JsonObject extends JsonElement {
    public final Map<String, JsonElement> members = new LinkedHashMap<>();
}
