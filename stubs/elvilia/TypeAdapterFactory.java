package elvilia;

/**
 * Stands in for Gson's TypeAdapterFactory: gives the adapter for a type, or null when it doesn't
 * handle it.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
