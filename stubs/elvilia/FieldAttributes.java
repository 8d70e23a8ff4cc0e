package elvilia;

import java.lang.reflect.Field;

/**
 * Stands in for Gson's FieldAttributes: the field an ExclusionStrategy looks at.
 */
public final class FieldAttributes {
    public final Field field;

    public FieldAttributes(Field field) {
        this.field = field;
    }
}
