/*
 * Builds a JSON type adapter for any non-primitive class by walking its declared fields and those
 * of each superclass. Each field is filtered through the Excluder, then bound to a JSON name and a
 * type adapter. The resulting ObjectTypeAdapter creates instances with an ObjectConstructor and
 * reads or writes the bound fields by reflection, in the order they were found, subclass fields
 * first. Names come from SerializedName, including alternates that are only read, or else from the
 * naming policy. A name claimed twice makes adapter creation fail.
 */
package elvilia;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reflects over the fields of a class.
 */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;
    public final FieldNameTranslator fieldNamingPolicy;
    public final Excluder excluder;
    public final AnnotationFactory annotationFactory;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNameTranslator fieldNamingPolicy,
                                        Excluder excluder,
                                        AnnotationFactory annotationFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.annotationFactory = annotationFactory;
    }

    // Returns true when the field takes part in (de)serialization.
    public boolean excludeField(Field f, boolean serialize) {
        // Called once with serialize true and once with false, so a field can be bound for only
        // one direction.
        Excluder excluder = this.excluder;
        Class<?> fieldType = f.getType();

        if (excluder.excludesClass(fieldType, serialize)) {
            return false;
        }

        // A field is dropped if any of these hold: it carries a modifier in the excluder's mask; a
        // version other than -1.0 is set and the field fails its Since/Until range; it is
        // synthetic; its type is an inner class while inner classes are off; or its type is
        // anonymous or local.
        if ((excluder.modifiers & f.getModifiers()) != 0 ||
                ((excluder.version != -1.0)
                        && !excluder.isValidVersion(
                        f.getAnnotation(Since.class),
                        f.getAnnotation(Until.class))) ||
                f.isSynthetic() ||
                (!excluder.serializeInnerClasses
                        && excluder.isInnerClass(fieldType)) ||
                excluder.isAnonymousOrLocal(fieldType)) {
            return false;
        }

        List<ExclusionStrategy> list = (serialize) ? excluder.serializationStrategies : excluder.deserializationStrategies;
        // With no strategies for this direction, the field is kept without building a
        // FieldAttributes wrapper.
        if(list.isEmpty())
            return true;

        FieldAttributes fa = new FieldAttributes(f);
        for (ExclusionStrategy condition : list) {
            // Any single strategy can veto the field.
            if (condition.shouldSkipField(fa)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
        Class<? super T> raw = type.rawType;

        if (!Object.class.isAssignableFrom(raw)) {
            return null; // it's a primitive!
        }

        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        // The bound fields are computed once here and shared by every read and write of the
        // returned adapter.
        return new ObjectTypeAdapter<T>(constructor, getBoundFields(gson, type, raw));
    }

    /**
     * One JSON property tied to a field: name is its JSON key, and the two flags say whether it is
     * written and whether it is read.
     */
    public static abstract class BoundField {
        public final String name;
        public final boolean serialized;
        public final boolean deserialized;

        public BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        public abstract boolean isWritten(Object value) throws IllegalAccessException;
        public abstract void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException;
        public abstract void read(JsonReader reader, Object value) throws IllegalAccessException;
    }

    public static final class ObjectTypeAdapter<T> extends TypeAdapter<T> {
        public final ObjectConstructor<T> constructor;
        public final Map<String, BoundField> boundFields;

        public ObjectTypeAdapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override public T read(JsonReader reader) {
            // A JSON null becomes a null result without constructing an instance.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            // The instance is built before the object is read, so fields absent from the JSON keep
            // whatever the constructor gave them.
            T instance = constructor.construct();

            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    BoundField field = boundFields.get(name);
                    // Unknown names and names not bound for reading are skipped along with their
                    // whole value.
                    if (field == null || !field.deserialized) {
                        reader.skipValue();
                    } else {
                        field.read(reader, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // Malformed structure reported by the reader as IllegalStateException becomes
                // JsonParseException. Access errors become AssertionError, because setAccessible
                // was called when the field was bound.
                throw new JsonParseException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            reader.endObject();
            return instance;
        }

        @Override public void write(JsonWriter writer, T value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            try {
                // Alternate names are bound with serialized false, so each field is written once,
                // under its main name.
                for (BoundField boundField : boundFields.values()) {
                    if (boundField.isWritten(value)) {
                        writer.name(boundField.name);
                        boundField.write(writer, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            writer.endObject();
        }
    }

    private ReflectiveTypeAdapterFactory.BoundField createBoundField(
            final Gson context, final Field field, final String name,
            final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        // Marks fields whose raw type is a key of primitiveTypes; a null read is then not stored,
        // and the field keeps its current value.
        final boolean isPrimitive = PrimitiveTypes.primitiveTypes.containsKey(fieldType.rawType);
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        TypeAdapter<?> typeAdapter = null;
        // A JsonAdapter annotation can supply the adapter. Without one, or when the annotation
        // factory returns null, the Gson adapter for the field type is used.
        if (annotation != null) {
            typeAdapter = annotationFactory.getTypeAdapter(constructorConstructor, context, fieldType, annotation);
        }
        final boolean jsonAdapterPresent = typeAdapter != null;
        if (typeAdapter == null) {
            typeAdapter = context.getAdapter(fieldType);
        }

        final TypeAdapter<?> finalTypeAdapter = typeAdapter;
        return new ReflectiveTypeAdapterFactory.BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override public void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                // Annotated adapters are used as given; otherwise the wrapper picks an adapter
                // from the value's runtime class at write time.
                TypeAdapter t = jsonAdapterPresent ? finalTypeAdapter
                        : new TypeAdapterRuntimeTypeWrapper(context, finalTypeAdapter,
                                fieldType.type);
                t.write(writer, field.get(value));
            }
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override public void read(JsonReader reader, Object value)
                    throws IllegalAccessException {
                Object fieldValue = finalTypeAdapter.read(reader);
                // Example: reading null into an int field leaves it unchanged, while reading null
                // into a String field sets it to null.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }
            @Override public boolean isWritten(Object value) throws IllegalAccessException {
                // Fields not bound for writing are never written; the rest are written unless the
                // field refers to the object being written.
                if (!serialized) return false;
                Object fieldValue = field.get(value);
                return fieldValue != value;
            }
        };
    }

    private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        // Interfaces have no instance fields to bind, so they get an empty map.
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = type.type;
        // Walks up the hierarchy until Object, resolving each superclass against the subclass's
        // type so that generic field types get concrete arguments.
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = excludeField(field, true);
                boolean deserialize = excludeField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                // Needed so that private fields can be read and written later.
                field.setAccessible(true);
                Type fieldType = GsonTypes.resolve(type.type, raw, field.getGenericType());
                List<String> names = getFieldNames(field);
                BoundField previous = null;
                // Example: SerializedName value a with alternate b binds a for reading and
                // writing, and b for reading only.
                for (int i = 0, size = names.size(); i < size; ++i) {
                    String name = names.get(i);
                    if (i != 0) serialize = false; // only serialize the default name
                    BoundField boundField = createBoundField(context, field, name,
                            new TypeToken<>(fieldType), serialize, deserialize);
                    BoundField replaced = result.put(name, boundField);
                    // Only the first displaced binding is kept for the error message. A name
                    // already taken by an earlier field, including one in a subclass, fails the
                    // whole build.
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Moves to the superclass, carrying the resolved type arguments with it.
            type = new TypeToken<>(GsonTypes.resolve(type.type, raw, raw.getGenericSuperclass()));
            raw = type.rawType;
        }
        return result;
    }

    /**
     * Returns the main name first, followed by the alternates in annotation order.
     */
    private List<String> getFieldNames(Field f) {
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        if (annotation == null) {
            // Without the annotation, the naming policy alone decides the key.
            String name = fieldNamingPolicy.translateName(f);
            return Collections.singletonList(name);
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }
}
