/*
 * Checks that JsonUtils writes a bean with an escaped quote, an int array, an enum list and a null
 * field, and that CollectionTypeAdapter reads a JSON array into a List<Long>.
 */
package elvilia;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class JsonUtilsTest {

    public static class Player {
        public String name = "a\"b";
        public int[] levels = {1, 2};
        public List<TimeUnit> units = Arrays.asList(TimeUnit.SECONDS);
        public Object none;
    }

    /**
     * Only serves as the source of the generic type List<Long>, which the second test reads by
     * reflection.
     */
    public List<Long> ids;

    @Test
    public void writesAnObjectWithItsArraysListsAndEnumsAsJson() {
        // The null field none is left out, the quote is escaped, and the enum is written by its
        // name.
        assertEquals("{\"name\":\"a\\\"b\",\"levels\":[1,2],\"units\":[\"SECONDS\"]}", JsonUtils.toJson(new Player()));
    }

    @Test
    public void readsAJsonArrayIntoACollectionOfTheElementType() throws Exception {
        Type type = JsonUtilsTest.class.getField("ids").getGenericType();
        // Both the 1 and the 2.0 must come back as Long, because the element type is taken from
        // the field's generic type.
        Object ids = new CollectionTypeAdapter().fromJson(new JsonArrayValue(Arrays.asList(1, 2.0)), type);
        assertEquals(Arrays.asList(1L, 2L), ids);
    }
}
