/*
 * Serializes an object to a JSON string. It first converts the object with the first registered
 * ValueConverter that supports its class and returns a non-null result, then renders scalars as
 * quoted text, collections as JSON lists and maps as JSON objects.
 */
package elvilia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JsonUtils {
    // 可扩展adapters
    public static List<ValueConverter> adapters = new ArrayList<>();
    static {
        adapters.add(new StringConverter());
        adapters.add(new NumberConverter());
        adapters.add(new BooleanConverter());
        adapters.add(new EnumConverter());
        adapters.add(new CollectionTypeAdapter());
        adapters.add(new ArrayConverter());

        // ObjectConverter is added last, so every more specific converter gets the first chance at
        // a value.
        adapters.add(new ObjectConverter());
    }

    public static String toJson(Object obj) {
        if(obj == null) return null;
        // The adapted value must be a scalar, a List or a string-keyed map. Anything else ends in
        // IllegalArgumentException, or in ClassCastException for a collection that is not a List.
        obj = adaptValue(obj);

        if(TypeUtils.isScalarType(obj.getClass())) {
            return JsonMapString.quote(obj.toString());
        } else if(Collection.class.isAssignableFrom(obj.getClass())) {
            return new JsonListString((List<?>) obj).toString();
        } else if(Map.class.isAssignableFrom(obj.getClass())) {
            return new JsonMapString((Map<String, Object>) obj).toString();
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
        }
    }

    public static Object adaptValue(Object value) {
        if(value == null)
            return null;

        Object resultValue = null;
        for(ValueConverter adapter : adapters) {
            if(adapter.supports(value.getClass())) {
                // A converter that returns null passes the value on to later matching converters;
                // if none of them yields a result, the value is rejected.
                resultValue = adapter.convert(value);
                if(resultValue != null)
                    break;
            }
        }
        if(resultValue != null) {
            return resultValue;
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
        }
    }

}
