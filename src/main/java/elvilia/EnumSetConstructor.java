/*
 * Object constructor that builds an empty EnumSet from the first type argument of a parameterized
 * type, and throws JsonIoException when no enum class can be found there.
 */
package elvilia;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetConstructor implements ObjectConstructor<Object> {
    public final Type type;

    /**
     * The ConstructorConstructor argument is not kept; only the target type is stored.
     */
    public EnumSetConstructor(ConstructorConstructor constructor, Type type) {
        this.type = type;
    }

    @Override
    public Object construct() {
        // For example, EnumSet<Color> yields EnumSet.noneOf(Color.class). A raw EnumSet goes to
        // the outer error branch, and a wildcard or type-variable argument goes to the inner one.
        if (this.type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) this.type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            } else {
                StringBuilder builder = StringBuilderFactory.newBuilder("Invalid EnumSet type: ");
                throw new JsonIoException(builder.append(this.type.toString()).toString());
            }
        } else {
            StringBuilder builder = StringBuilderFactory.newBuilder("Invalid EnumSet type: ");
            throw new JsonIoException(builder.append(this.type.toString()).toString());
        }
    }
}
