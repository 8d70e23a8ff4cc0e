package elvilia;

/**
 * Stands in for Gson's JsonAdapterAnnotationTypeAdapterFactory: makes the adapter that a
 * @JsonAdapter names, from a TypeAdapter class or through a TypeAdapterFactory class.
 */
public final class AnnotationFactory {
    public TypeAdapter<?> getTypeAdapter(ConstructorConstructor constructorConstructor, Gson gson,
                                         TypeToken<?> type, JsonAdapter annotation) {
        Object instance = constructorConstructor.get(new TypeToken<>(annotation.value())).construct();
        if (instance instanceof TypeAdapterFactory) {
            return ((TypeAdapterFactory) instance).create(gson, type);
        }
        // Gson also accepts JsonSerializer or JsonDeserializer classes and applies nullSafe().
        // Here any other class fails this cast, and null handling is left as is.
        return (TypeAdapter<?>) instance;
    }
}
