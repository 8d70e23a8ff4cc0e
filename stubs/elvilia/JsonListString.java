package elvilia;

import java.util.List;

/**
 * Stands in for the JSON array text of the small JSON library: toString gives the list as JSON.
 */
public final class JsonListString {
    public final List<?> list;

    public JsonListString(List<?> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        for (Object value : list) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(JsonMapString.valueText(value));
        }
        return builder.append(']').toString();
    }
}
