/*
 * Holds two process-wide static maps: listener lists keyed by string, and a concurrent map from
 * one class to another.
 */
package elvilia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClassRegistry {
    public static final Map<String, List<SubscriberListener>> entries = new HashMap<>();

    public static final Map<Class<?>, Class<?>> classMap = new ConcurrentHashMap<>();
}
