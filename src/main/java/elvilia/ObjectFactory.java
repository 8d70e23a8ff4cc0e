/*
 * ObjectConstructor that ignores its constructor argument and returns a new, empty LinkedTreeMap
 * on each construct call.
 */
package elvilia;

public class ObjectFactory implements ObjectConstructor<Object> {
    public ObjectFactory(ConstructorConstructor constructorConstructor) {
    }

    @Override
    public Object construct() {
        return new LinkedTreeMap<>();
    }
}
