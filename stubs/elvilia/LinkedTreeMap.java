package elvilia;

import java.util.LinkedHashMap;

/**
 * Stands in for Gson's LinkedTreeMap: a map that keeps its insertion order.
 */
public class LinkedTreeMap<K, V> extends LinkedHashMap<K, V> {
}
