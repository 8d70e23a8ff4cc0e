package elvilia;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Stands in for Gson's $Gson$Types under its renamed name; hands on to the served one.
 */
public final class GsonTypes {
    private GsonTypes() {
    }

    public static Class<?> getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static Type resolve(Type context, Class<?> contextRawType, Type toResolve) {
        return $Gson$Types.resolve(context, contextRawType, toResolve);
    }

    /** The Map supertype of a map type, with its key and value types (the only supertype asked for). */
    public static Type getGenericSupertype(Type context, Class<?> rawType, Class<?> supertype) {
        Preconditions.checkArgument(supertype == Map.class);
        return $Gson$Types.newParameterizedTypeWithOwner(null, Map.class, $Gson$Types.getMapKeyAndValueTypes(context, rawType));
    }
}
