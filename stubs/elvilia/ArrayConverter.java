package elvilia;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the array converter of the small JSON library: an array as a list of its
 * converted elements.
 */
public final class ArrayConverter implements ValueConverter {
    @Override
    public boolean supports(Class<?> type) {
        return type.isArray();
    }

    @Override
    public Object convert(Object value) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Array.getLength(value); i++) {
            list.add(JsonUtils.adaptValue(Array.get(value, i)));
        }
        return list;
    }
}
