package elvilia;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.EnumSet;
import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentNavigableMap;

/**
 * Stands in for Gson's ConstructorConstructor: a class's no-argument constructor, else the default
 * for the EnumSet, sorted set, concurrent navigable map and map types.
 */
public final class ConstructorConstructor {
    @SuppressWarnings("unchecked")
    public <T> ObjectConstructor<T> get(TypeToken<T> type) {
        Class<? super T> raw = type.rawType;
        if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) {
            try {
                Constructor<? super T> constructor = raw.getDeclaredConstructor();
                constructor.setAccessible(true);
                return () -> {
                    try {
                        return (T) constructor.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new JsonIoException(e);
                    }
                };
            } catch (NoSuchMethodException ignored) {
                // falls through to the defaults
            }
        }
        ObjectConstructor<?> result;
        if (EnumSet.class.isAssignableFrom(raw)) {
            result = new EnumSetConstructor(this, type.type);
        } else if (SortedSet.class.isAssignableFrom(raw)) {
            result = new TreeSetFactory(this);
        } else if (ConcurrentNavigableMap.class.isAssignableFrom(raw)) {
            result = new ConcurrentMapFactory(this);
        } else if (Map.class.isAssignableFrom(raw)) {
            result = new ObjectFactory(this);
        } else {
            // Other types without a no-argument constructor throw here, while Gson instead gives a
            // default implementation, such as ArrayList for Collection interfaces, or allocates
            // the instance without running a constructor.
            throw new JsonIoException("Unable to create an instance of " + type.type);
        }
        return (ObjectConstructor<T>) result;
    }
}
