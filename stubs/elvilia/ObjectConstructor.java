package elvilia;

/**
 * Stands in for Gson's ObjectConstructor: makes a new instance.
 */
public interface ObjectConstructor<T> {
    T construct();
}
