package elvilia;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Wraps a type adapter and uses the runtime type of a value for serialization.
 */
public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    public final Gson factory;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    public TypeAdapterRuntimeTypeWrapper(Gson factory, TypeAdapter<T> delegate, Type declaredType) {
        this.factory = factory;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader reader) {
        // Reading always uses the delegate, since no runtime value exists yet.
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type (if it is a subclass of the declared type)
        // Fourth preference: reflective type adapter for the declared type

        TypeAdapter<T> chosen = delegate;
        Type runtimeType = this.declaredType;
        // The runtime class is used only for non-null values whose declared type is Object, a type
        // variable or a plain Class. Other declared types, such as parameterized ones, keep the
        // delegate.
        if (value != null && (runtimeType == Object.class || runtimeType instanceof TypeVariable<?> || runtimeType instanceof Class<?>)) {
            runtimeType = value.getClass();
        }
        if (runtimeType != this.declaredType) {
            TypeAdapter<?> runtimeTypeAdapter = factory.getAdapter(new TypeToken<>(runtimeType));
            // If the runtime lookup gives only the reflective adapter while the delegate is not
            // reflective, the delegate wins. This keeps an adapter chosen for the declared type.
            if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.ObjectTypeAdapter && !(delegate instanceof ReflectiveTypeAdapterFactory.ObjectTypeAdapter)) {
                chosen = delegate;
            } else {
                chosen = (TypeAdapter)runtimeTypeAdapter;
            }
        }

        chosen.write(writer, value);
    }
}
