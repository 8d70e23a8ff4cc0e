/*
 * Serializable holder pairing a map of string values with a map of defaults.
 */
package elvilia;

import java.io.Serializable;
import java.util.Map;

public class CacheSnapshot implements Serializable {
    public Map<String, String> values;

    public Map<String, String> defaults;

}
