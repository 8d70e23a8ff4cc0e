package elvilia;

import java.io.IOException;
import java.util.Map;

/**
 * Stands in for the adapters of Gson's TypeAdapters that the factories use, and for Gson's
 * built-in adapters of strings, numbers, booleans and characters (SCALARS), which Gson needs
 * for the fields and map keys and values of those types.
 */
public final class TypeAdapters {
    private TypeAdapters() {
    }

    /** Booleans read from or written as strings, as map keys are. */
    public static final TypeAdapter<Boolean> BOOLEAN_AS_STRING = new TypeAdapter<Boolean>() {
        @Override
        public Boolean read(JsonReader in) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return Boolean.valueOf(in.nextString());
        }

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            out.value(value == null ? "null" : value.toString());
        }
    };

    public static final TypeAdapter<JsonElement> JSON_ELEMENT = new TypeAdapter<JsonElement>() {
        @Override
        public JsonElement read(JsonReader in) {
            switch (in.peek()) {
                case BEGIN_ARRAY:
                    JsonArray array = new JsonArray();
                    in.beginArray();
                    while (in.hasNext()) {
                        array.elements.add(read(in));
                    }
                    in.endArray();
                    return array;
                case BEGIN_OBJECT:
                    JsonObject object = new JsonObject();
                    in.beginObject();
                    while (in.hasNext()) {
                        object.members.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return object;
                case NULL:
                    in.nextNull();
                    return JsonNull.INSTANCE;
                case BOOLEAN:
                    return new PrimitiveValue(in.nextBoolean());
                case NUMBER:
                    return new PrimitiveValue(new LazyDecimal(in.nextString()));
                default:
                    return new PrimitiveValue(in.nextString());
            }
        }

        @Override
        public void write(JsonWriter out, JsonElement value) throws IOException {
            if (value == null || value instanceof JsonNull) {
                out.nullValue();
            } else if (value instanceof JsonArray) {
                out.beginArray();
                for (JsonElement element : ((JsonArray) value).elements) {
                    write(out, element);
                }
                out.endArray();
            } else if (value instanceof JsonObject) {
                out.beginObject();
                for (Map.Entry<String, JsonElement> member : ((JsonObject) value).members.entrySet()) {
                    out.name(member.getKey());
                    write(out, member.getValue());
                }
                out.endObject();
            } else {
                SCALAR.write(out, ((PrimitiveValue) value).value);
            }
        }
    };

    /** Strings, numbers, booleans and characters, boxed or primitive; the number types read any JSON number or numeric string. */
    public static final TypeAdapterFactory SCALARS = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<?> boxed = PrimitiveTypes.primitiveTypes.containsKey(type.rawType)
                    ? PrimitiveTypes.primitiveTypes.get(type.rawType) : type.rawType;
            return PrimitiveTypes.primitiveTypes.containsValue(boxed) || boxed == String.class
                    ? (TypeAdapter<T>) new ScalarAdapter(boxed) : null;
        }
    };

    static final ScalarAdapter SCALAR = new ScalarAdapter(Object.class);

    static final class ScalarAdapter extends TypeAdapter<Object> {
        final Class<?> boxed;

        ScalarAdapter(Class<?> boxed) {
            this.boxed = boxed;
        }

        @Override
        public Object read(JsonReader in) {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (boxed == Boolean.class) {
                return token == JsonToken.BOOLEAN ? in.nextBoolean() : Boolean.parseBoolean(in.nextString());
            }
            String text = in.nextString();
            Number number = new LazyDecimal(text);
            if (boxed == Integer.class) {
                return number.intValue();
            } else if (boxed == Long.class) {
                return number.longValue();
            } else if (boxed == Double.class) {
                return number.doubleValue();
            } else if (boxed == Float.class) {
                return number.floatValue();
            } else if (boxed == Short.class) {
                return (short) number.intValue();
            } else if (boxed == Byte.class) {
                return (byte) number.intValue();
            } else if (boxed == Character.class) {
                // Gson's own Character adapter throws a JsonSyntaxException for a string whose
                // length is not one, but this stub keeps only the first character of a longer
                // string and fails with StringIndexOutOfBoundsException on an empty one.
                return text.charAt(0);
            }
            return text;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else if (value instanceof Number) {
                out.value((Number) value);
            } else if (value instanceof Boolean) {
                out.value((boolean) (Boolean) value);
            } else {
                out.value(value.toString());
            }
        }
    }
}
