package elvilia;

import java.lang.reflect.Type;

/**
 * Stands in for the decoder of the small JSON library: turns a parsed JSON value (a string,
 * number, boolean or JsonArrayValue) into the given type.
 */
public final class JsonDecoder {
    public static final CollectionTypeAdapter COLLECTIONS = new CollectionTypeAdapter();

    private JsonDecoder() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object decode(Object value, Type type) {
        Class<?> raw = TypeUtils.toRawClass(type);
        Class<?> boxed = raw.isPrimitive() ? PrimitiveTypes.primitiveTypes.get(raw) : raw;
        if (value == null || boxed.isInstance(value)) {
            return value;
        } else if (COLLECTIONS.supports(raw)) {
            return COLLECTIONS.fromJson(value, type);
        } else if (raw.isEnum()) {
            return Enum.valueOf((Class) raw, value.toString());
        } else if (raw == String.class) {
            return value.toString();
        } else if (value instanceof Number) {
            Number n = (Number) value;
            switch (boxed.getSimpleName()) {
                case "Integer": return n.intValue();
                case "Long": return n.longValue();
                case "Double": return n.doubleValue();
                case "Float": return n.floatValue();
                case "Short": return n.shortValue();
                case "Byte": return n.byteValue();
                default: break;
            }
        }
        throw new IllegalArgumentException("Cannot decode " + value.getClass().getName() + " as " + type);
    }
}
