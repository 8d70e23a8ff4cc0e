package elvilia;

import java.util.List;

/**
 * Stands in for the parsed JSON array of the small JSON library that CollectionTypeAdapter reads.
 */
public final class JsonArrayValue {
    public final List<Object> values;

    public JsonArrayValue(List<Object> values) {
        this.values = values;
    }

    public Object get(int index) {
        return values.get(index);
    }
}
