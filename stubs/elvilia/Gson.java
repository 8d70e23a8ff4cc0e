package elvilia;

import java.util.Arrays;
import java.util.List;

/**
 * Stands in for Gson's Gson as far as the adapters use it: the adapter of a type is the one that
 * the first of the given factories to handle the type creates.
 */
public class Gson {
    public final List<TypeAdapterFactory> factories;

    public Gson(TypeAdapterFactory... factories) {
        this.factories = Arrays.asList(factories);
    }

    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        for (TypeAdapterFactory factory : factories) {
            TypeAdapter<T> adapter = factory.create(this, type);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("No adapter for " + type.type);
    }
}
