/*
 * Handles the declared type Object. Reading builds plain Java values from whatever JSON comes
 * next. Writing looks up the adapter for the value's runtime class and delegates to it. The
 * factory matches only a raw type of exactly Object.
 */
package elvilia;

import java.io.IOException;
import java.util.ArrayList;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    public final Gson gson;

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.rawType == Object.class) {
                return (TypeAdapter<T>) new ObjectTypeAdapter(gson);
            }
            return null;
        }
    };

    @Override // elvilia.TypeAdapter
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        // Delegating to the adapter for the runtime class lets a field declared as Object still be
        // written with its real shape.
        TypeAdapter adapter = this.gson.getAdapter(new TypeToken(value.getClass()));
        // A bare Object, whose adapter is this class again, is written as {} so the method does
        // not delegate to itself forever.
        if (adapter instanceof ObjectTypeAdapter) {
            jsonWriter.beginObject();
            jsonWriter.endObject();
            return;
        }
        adapter.write(jsonWriter, value);
    }

    public ObjectTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader jsonReader) {
        Object obj;
        // Arrays and objects recurse into read, so {"a":[1,true]} becomes a map from "a" to a list
        // of 1.0 and true.
        JsonToken peek = jsonReader.peek();
        switch (peek) {
            case BEGIN_ARRAY:
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    arrayList.add(read(jsonReader));
                }
                jsonReader.endArray();
                obj = arrayList;
                break;
            case BEGIN_OBJECT:
                LinkedTreeMap<String, Object> linkedMap = new LinkedTreeMap<>();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    linkedMap.put(jsonReader.nextName(), read(jsonReader));
                }
                jsonReader.endObject();
                return linkedMap;
            case STRING:
                return jsonReader.nextString();
            case NUMBER:
                // Every JSON number comes back as a Double, so 5 reads as 5.0.
                return Double.valueOf(jsonReader.nextDouble());
            case BOOLEAN:
                return Boolean.valueOf(jsonReader.nextBoolean());
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                // Tokens that cannot begin a value, such as END_ARRAY or NAME, throw here.
                throw new IllegalStateException();
        }
        return obj;
    }
}
