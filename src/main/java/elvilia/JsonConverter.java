/*
 * Converter contract: supports tests a class, and fromJson turns a value into the given Type.
 */
package elvilia;

import java.lang.reflect.Type;

public interface JsonConverter {
    boolean supports(Class<?> type);
    Object fromJson(Object value, Type cls);
}
