package elvilia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Gson's JsonArray: the elements of a JSON array in order.
 */
public final class JsonArray extends JsonElement {
    public final List<JsonElement> elements = new ArrayList<>();
}
