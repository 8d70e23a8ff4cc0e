/*
 * HashMap prefilled at construction with two fixed string-to-string entries.
 */
package elvilia;

import java.util.HashMap;

public final class CodeMap extends HashMap {


    public CodeMap() {
        super();

        this.put("02", "10");
        this.put("04", "22");
    }
}
