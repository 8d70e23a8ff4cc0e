/*
 * Object constructor that returns a new, empty ConcurrentSkipListMap on each construct call. That
 * map is sorted, so its keys need a natural ordering.
 */
package elvilia;

import java.util.concurrent.ConcurrentSkipListMap;

public class ConcurrentMapFactory implements ObjectConstructor<Object> {
    public ConcurrentMapFactory(ConstructorConstructor constructorConstructor) {
    }

    @Override 
    public Object construct() {
        return new ConcurrentSkipListMap();
    }
}
