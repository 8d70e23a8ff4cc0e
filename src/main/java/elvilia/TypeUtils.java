/*
 * Type reflection helpers: reducing a Type to its raw Class and telling scalar types from
 * structured ones.
 */
package elvilia;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * {@link Type} 工具类
 */
public final class TypeUtils {
    public static Class<?> toRawClass(Type type) {
        // Parameterized types are unwrapped until a Class remains, so List<String> gives
        // List.class. Wildcards, type variables and generic arrays throw IllegalArgumentException.
        while (!(type instanceof Class<?>)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class<?>) type;
    }

    /**
     * Primitives, including void.class, String and the boxed wrappers count as scalar. int.class
     * and Integer.class return true, while Object.class and List.class return false.
     */
    public static boolean isScalarType(Class<?> type) {
        if (type.isPrimitive()) {
            return true;
        } else if (type.equals(String.class)) {
            return true;
        } else if (type.equals(Integer.class)) {
            return true;
        } else if (type.equals(Long.class)) {
            return true;
        } else if (type.equals(Double.class)) {
            return true;
        } else if (type.equals(Float.class)) {
            return true;
        } else if (type.equals(Boolean.class)) {
            return true;
        } else if (type.equals(Short.class)) {
            return true;
        } else if (type.equals(Character.class)) {
            return true;
        } else if (type.equals(Byte.class)) {
            return true;
        } else if (type.equals(Void.class)) {
            return true;
        } else {
            return false;
        }
    }
}
