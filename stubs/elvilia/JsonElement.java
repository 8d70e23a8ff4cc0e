package elvilia;

/**
 * Stands in for Gson's JsonElement: a node of a JSON tree. Only a PrimitiveValue gives its value.
 */
public abstract class JsonElement {
    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public Number getAsNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public PrimitiveValue getAsJsonPrimitive() {
        if (this instanceof PrimitiveValue) {
            return (PrimitiveValue) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + getClass().getSimpleName());
    }
}
