package elvilia;

import java.lang.reflect.Type;

/**
 * Stands in for Gson's TypeToken: a type and its raw class.
 */
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        this.type = type;
        this.rawType = (Class<? super T>) GsonTypes.getRawType(type);
    }
}
