/*
 * Converts Java arrays, including generic array types, to and from JSON arrays. The factory picks
 * out array types and builds an adapter around the adapter for the component type. Reading
 * collects elements into a list first, because the length is unknown until the closing bracket.
 * Writing walks the array reflectively, so it works for primitive and object arrays alike.
 */
package elvilia;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public final Class<E> componentType;

    public final TypeAdapter<E> elementAdapter;

    /**
     * Returning null for non-array types lets the other factories in the chain try the type
     * instead.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Type type = typeToken.type;
            // Accepts both a GenericArrayType such as T[] and a plain array Class such as
            // String[].class.
            if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class) type).isArray())) {
                return null;
            }
            // For String[].class the component is String.class. For a generic List<String>[] it is
            // the parameterized List<String>.
            Type genericComponentType = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : ((Class) type).getComponentType();
            return (TypeAdapter<T>) new ArrayTypeAdapter(gson, gson.getAdapter(new TypeToken(genericComponentType)), GsonTypes.getRawType(genericComponentType));
        }
    };

    public ArrayTypeAdapter(Gson gson, TypeAdapter<E> typeAdapter, Class<E> cls) {
        // The element adapter is wrapped with the component class so that each element can be
        // serialized by its runtime type.
        this.elementAdapter = new TypeAdapterRuntimeTypeWrapper(gson, typeAdapter, cls);
        this.componentType = cls;
    }

    @Override // elvilia.TypeAdapter
    public Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            arrayList.add(this.elementAdapter.read(jsonReader));
        }
        jsonReader.endArray();
        int size = arrayList.size();
        // Array.newInstance with a primitive component, such as int, builds an int[], and
        // Array.set unboxes each Integer. For example, [1,2,3] becomes an int[3].
        Object newInstance = Array.newInstance(this.componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(newInstance, i, arrayList.get(i));
        }
        return newInstance;
    }

    @Override // elvilia.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginArray();
        // Array.getLength and Array.get take any array type, so one loop serves both int[] and
        // String[].
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.write(jsonWriter, (E)Array.get(obj, i));
        }
        jsonWriter.endArray();
    }
}
