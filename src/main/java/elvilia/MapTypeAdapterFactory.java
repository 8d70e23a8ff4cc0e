/*
 * Builds JSON adapters for Map types: create resolves the key and value types, picks an adapter
 * for each, and hands them with a map constructor to MapTypeAdapter. Reading accepts either a JSON
 * object or an array of [key, value] pairs, and it rejects repeated keys. Writing names keys with
 * String.valueOf when complexMapKeys is off. When it is on, each key is first written to a JSON
 * tree, and a single array or object key switches the whole map to the pair-array form.
 */
package elvilia;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;
    /**
     * When true, keys are serialized through their adapter instead of String.valueOf, which allows
     * the [key, value] array form.
     */
    public final boolean complexMapKeys;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                 boolean complexMapKeys) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeys = complexMapKeys;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.type;
        if (!Map.class.isAssignableFrom(typeToken.rawType)) {
            // Null signals that this factory does not handle the type.
            return null;
        }

        Class<?> rawTypeOfSrc = GsonTypes.getRawType(type);
        Type[] keyAndValueTypes;
        // Properties 的键和值固定为 String
        if (type == Properties.class) {
            keyAndValueTypes = new Type[]{String.class, String.class};
        } else {
            Preconditions.checkArgument(Map.class.isAssignableFrom(rawTypeOfSrc));
            // Resolves Map<K, V> against the concrete type, so class Foo extends HashMap<String,
            // Integer> yields String and Integer.
            Type mapType = GsonTypes.resolve(type, rawTypeOfSrc,
                    GsonTypes.getGenericSupertype(type, rawTypeOfSrc, Map.class));
            if (mapType instanceof ParameterizedType) {
                keyAndValueTypes = ((ParameterizedType) mapType).getActualTypeArguments();
            } else {
                // A raw Map with no type arguments falls back to Object for both key and value.
                keyAndValueTypes = new Type[]{Object.class, Object.class};
            }
        }
        Type keyType = keyAndValueTypes[0];
        // boolean 类型的键使用专用适配器
        TypeAdapter<?> keyAdapter = keyType != boolean.class && keyType != Boolean.class
                ? gson.getAdapter(new TypeToken(keyType))
                : TypeAdapters.BOOLEAN_AS_STRING;
        TypeAdapter<?> valueAdapter = gson.getAdapter(new TypeToken(keyAndValueTypes[1]));
        // The constructor decides which Map implementation read fills.
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = new MapTypeAdapter(gson, keyAndValueTypes[0], keyAdapter,
                keyAndValueTypes[1], valueAdapter, constructor);
        return result;
    }

    /**
     * 将 Map 写成 JSON 对象；开启复杂键时，若有键序列化为数组或对象，
     * 则写成由 [键, 值] 组成的数组。
     */
    public final class MapTypeAdapter<K, V> extends TypeAdapter {
        public final MapTypeAdapterFactory outer;
        public final TypeAdapter<K> keyAdapter;
        public final TypeAdapter<V> valueAdapter;
        public final ObjectConstructor<? extends Map<K, V>> mapConstructor;


        public MapTypeAdapter(Gson context, Type keyType, TypeAdapter<K> keyTypeAdapter,
                              Type valueType, TypeAdapter<V> valueTypeAdapter,
                              ObjectConstructor<? extends Map<K, V>> constructor) {
            this.outer = MapTypeAdapterFactory.this;
            // Both adapters are wrapped with their declared types. The key wrapper is used for
            // every read, but on write only when complexMapKeys is on.
            this.keyAdapter =
                    new TypeAdapterRuntimeTypeWrapper<K>(context, keyTypeAdapter, keyType);
            this.valueAdapter =
                    new TypeAdapterRuntimeTypeWrapper<V>(context, valueTypeAdapter, valueType);
            this.mapConstructor = constructor;
        }

        @Override
        public Object read(JsonReader reader) {
            JsonToken peek = reader.peek();
            // A JSON null yields a null map, not an empty one.
            if (peek == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            Map<K, V> map = mapConstructor.construct();

            // Array form, as written with complex keys: each element is a two-item array, e.g.
            // [[[1,2],"a"]] maps the key read from [1,2] to "a".
            if (peek == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginArray();
                    K key = keyAdapter.read(reader);
                    V value = valueAdapter.read(reader);
                    V replaced = map.put(key, value);
                    // Only a non-null previous value counts, so a repeated key whose first value
                    // was null is overwritten without error.
                    if (replaced != null) {
                        throw new JsonParseException("duplicate key: " + key);
                    }
                    reader.endArray();
                }
                reader.endArray();
            } else {
                reader.beginObject();
                while (reader.hasNext()) {
                    // Called before each key read so the property name can be parsed by keyAdapter
                    // like a value; e.g. {"5":"x"} with Integer keys gives key 5.
                    JsonAdapterRegistry.INSTANCE.promoteNameToValue(reader);
                    K key = keyAdapter.read(reader);
                    V value = valueAdapter.read(reader);
                    V replaced = map.put(key, value);
                    if (replaced != null) {
                        throw new JsonParseException("duplicate key: " + key);
                    }
                }
                reader.endObject();
            }
            return map;
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            @SuppressWarnings("unchecked")
            Map<K, V> map = (Map<K, V>) value;
            // A null map writes JSON null, which mirrors read.
            if (map == null) {
                writer.nullValue();
                return;
            }

            // Simple mode: {1:"a", null:"b"} writes {"1":"a","null":"b"}, and the key adapter is
            // not used.
            if (!outer.complexMapKeys) {
                writer.beginObject();
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    writer.name(String.valueOf(entry.getKey()));
                    valueAdapter.write(writer, entry.getValue());
                }
                writer.endObject();
            } else {
                // Keys and values are buffered in parallel lists, with index i in one matching
                // index i in the other, because the output form is known only after every key is
                // serialized.
                List<JsonElement> keys = new ArrayList<JsonElement>(map.size());
                List<V> values = new ArrayList<V>(map.size());
                boolean useListFormat = false;
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    JsonElement keyElement;
                    // 将键序列化为 JSON 树
                    try {
                        // Each key gets its own tree writer, whose product is the single element
                        // the key produced.
                        JsonTreeWriter treeWriter = new JsonTreeWriter();
                        keyAdapter.write(treeWriter, entry.getKey());
                        // A non-empty stack means the key adapter left an array or object open.
                        if (!treeWriter.stack.isEmpty()) {
                            throw new IllegalStateException(
                                    "Expected one JSON element but was " + treeWriter.stack);
                        }
                        keyElement = treeWriter.product;
                    } catch (IOException e) {
                        throw new JsonIoException(e);
                    }
                    keys.add(keyElement);
                    values.add(entry.getValue());
                    // One array or object key is enough to switch the whole map to the pair-array
                    // form.
                    useListFormat |= (keyElement instanceof JsonArray || keyElement instanceof JsonObject);
                }

                if (useListFormat) {
                    writer.beginArray();
                    for (int i = 0; i < keys.size(); i++) {
                        writer.beginArray();
                        // The key is written from its buffered tree, not by calling keyAdapter
                        // again.
                        TypeAdapters.JSON_ELEMENT.write(writer, keys.get(i));
                        valueAdapter.write(writer, values.get(i));
                        writer.endArray();
                    }
                    writer.endArray();
                } else {
                    writer.beginObject();
                    for (int i = 0; i < keys.size(); i++) {
                        // Only primitives and JsonNull can reach here, since any array or object
                        // key would have chosen the array form.
                        JsonElement keyElement = keys.get(i);
                        String k = null;
                        if (keyElement instanceof PrimitiveValue) {
                            PrimitiveValue prim = keyElement.getAsJsonPrimitive();
                            Object raw = prim.value;
                            if (raw instanceof Number) {
                                // Numbers use their string form, e.g. key 3 gives the name "3";
                                // booleans give "true" or "false"; strings are used as they are.
                                k = String.valueOf(prim.getAsNumber());
                            } else if (raw instanceof Boolean) {
                                k = Boolean.toString(prim.getAsBoolean());
                            } else if (raw instanceof String) {
                                k = prim.getAsString();
                            } else {
                                throw new AssertionError();
                            }
                        } else if (keyElement instanceof JsonNull) {
                            // A null key serializes to JsonNull and is named "null".
                            k = "null";
                        } else {
                            throw new AssertionError();
                        }
                        writer.name(k);
                        valueAdapter.write(writer, values.get(i));
                    }
                    writer.endObject();
                }
            }
        }
    }
}
