package elvilia;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Gson's Excluder: which classes and fields are left out of JSON. By default static
 * and transient fields, anonymous and local classes; a version other than -1 also leaves out what
 * Since and Until put outside it.
 */
public final class Excluder {
    public int modifiers = Modifier.TRANSIENT | Modifier.STATIC;
    public double version = -1.0;
    public boolean serializeInnerClasses = true;
    public List<ExclusionStrategy> serializationStrategies = Collections.emptyList();
    public List<ExclusionStrategy> deserializationStrategies = Collections.emptyList();

    public boolean excludesClass(Class<?> type, boolean serialize) {
        // Gson also asks the exclusion strategies about the class here; this stub ignores them.
        return (version != -1.0 && !isValidVersion(type.getAnnotation(Since.class), type.getAnnotation(Until.class)))
                || (!serializeInnerClasses && isInnerClass(type))
                || isAnonymousOrLocal(type);
    }

    public boolean isValidVersion(Since since, Until until) {
        return (since == null || since.value() <= version) && (until == null || until.value() > version);
    }

    public boolean isInnerClass(Class<?> type) {
        return type.isMemberClass() && !Modifier.isStatic(type.getModifiers());
    }

    public boolean isAnonymousOrLocal(Class<?> type) {
        return !Enum.class.isAssignableFrom(type) && (type.isAnonymousClass() || type.isLocalClass());
    }
}
