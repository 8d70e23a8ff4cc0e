/*
 * Ignores the constructor argument and builds a new empty TreeSet with natural ordering on every
 * construct call.
 */
package elvilia;

import java.util.TreeSet;

public class TreeSetFactory implements ObjectConstructor<Object> {
    public TreeSetFactory(ConstructorConstructor constructorConstructor) {
    }

    @Override
    public Object construct() {
        return new TreeSet<>();
    }
}
