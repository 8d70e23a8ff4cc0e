/*
 * Builds a Gson from scalar, map and reflective adapter factories and round-trips a Bean through
 * JsonWriter and JsonReader. It checks serialized and alternate names, the skipping of unknown and
 * transient members, and a JSON null read into a primitive.
 */
package elvilia;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class ReflectiveTypeAdapterFactoryTest {

    public static class Bean {
        /**
         * Written as nick; read from either nick or nickname.
         */
        @SerializedName(value = "nick", alternate = {"nickname"})
        public String name;
        public int level;
        public Map<String, Integer> scores;
        /**
         * Transient, so it is neither written nor read, and the initializer's value survives a
         * read.
         */
        public transient String cache = "kept out";
    }

    private final ConstructorConstructor constructors = new ConstructorConstructor();
    private final TypeAdapter<Bean> adapter = new Gson(TypeAdapters.SCALARS,
            new MapTypeAdapterFactory(constructors, false),
            new ReflectiveTypeAdapterFactory(constructors, Field::getName, new Excluder(), new AnnotationFactory()))
            .getAdapter(new TypeToken<>(Bean.class));

    @Test
    public void writesABeanAndReadsItBack() throws Exception {
        Bean bean = new Bean();
        bean.name = "ann";
        bean.level = 3;
        bean.scores = new LinkedHashMap<>();
        bean.scores.put("a", 1);
        bean.scores.put("b", 2);

        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), bean);
        // Fields follow declaration order and the map follows LinkedHashMap order; the transient
        // cache is absent.
        assertEquals("{\"nick\":\"ann\",\"level\":3,\"scores\":{\"a\":1,\"b\":2}}", out.toString());

        Bean back = adapter.read(new JsonReader(new StringReader(out.toString())));
        assertEquals("ann", back.name);
        assertEquals(3, back.level);
        assertEquals(bean.scores, back.scores);
    }

    @Test
    public void readsAnAlternateNameAndSkipsUnknownAndTransientOnes() {
        Bean back = adapter.read(new JsonReader(new StringReader(
                "{\"nickname\":\"bo\",\"other\":[1,{\"x\":2}],\"cache\":\"in\",\"level\":null}")));
        assertEquals("bo", back.name);
        assertEquals("kept out", back.cache);
        assertEquals(0, back.level);
    }
}
