package elvilia;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Gson's Primitives: each primitive class with its wrapper.
 */
public final class PrimitiveTypes {
    /**
     * Only primitive-to-wrapper pairs are kept; Gson's Primitives can also unwrap wrappers.
     */
    public static final Map<Class<?>, Class<?>> primitiveTypes = new HashMap<>();

    static {
        Class<?>[][] pairs = {{boolean.class, Boolean.class}, {byte.class, Byte.class}, {char.class, Character.class},
                {double.class, Double.class}, {float.class, Float.class}, {int.class, Integer.class},
                {long.class, Long.class}, {short.class, Short.class}, {void.class, Void.class}};
        for (Class<?>[] pair : pairs) {
            primitiveTypes.put(pair[0], pair[1]);
        }
    }

    private PrimitiveTypes() {
    }
}
