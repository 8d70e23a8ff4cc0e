/*
 * Maps a reflected field to the name string used for it.
 */
package elvilia;

import java.lang.reflect.Field;

public interface FieldNameTranslator {
    String translateName(Field field);
}
