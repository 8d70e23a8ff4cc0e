package elvilia;

/**
 * Stands in for Gson's TypeAdapterFactory: gives the adapter for a type, or null when it doesn't
 * handle it. A factory written against Gson is asked only by a Gson.
 */
public interface TypeAdapterFactory {
    default <T> TypeAdapter<T> create(Gson2 gson, TypeToken<T> type) {
        return gson instanceof Gson ? create((Gson) gson, type) : null;
    }

    default <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
