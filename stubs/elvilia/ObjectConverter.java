package elvilia;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the object converter of the small JSON library: a map, or else an object's
 * instance fields (its superclasses' too), as a map of names to converted values; nulls are left out.
 */
public final class ObjectConverter implements ValueConverter {
    @Override
    public boolean supports(Class<?> type) {
        return true;
    }

    @Override
    public Object convert(Object value) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(result, String.valueOf(entry.getKey()), entry.getValue());
            }
            return result;
        }
        for (Class<?> type = value.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                    field.setAccessible(true);
                    try {
                        put(result, field.getName(), field.get(value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return result;
    }

    private static void put(Map<String, Object> result, String name, Object value) {
        if (value != null) {
            result.put(name, JsonUtils.adaptValue(value));
        }
    }
}
