package elvilia;

import java.util.List;

/**
 * Reads a list from its end: 1 is the last element (the page on top), 2 the one below it.
 */
public class ListUtil {
    /**
     * n runs from 1 to size(). With size 3, n=1 reads index 2, and 0 or 4 throws
     * IndexOutOfBoundsException.
     */
    public static Object get(List list, int n) {
        return list.get(list.size() - n);
    }
}
