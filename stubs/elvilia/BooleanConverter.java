package elvilia;

/**
 * Stands in for the boolean converter of the small JSON library: booleans stay as they are.
 */
public final class BooleanConverter implements ValueConverter {
    @Override
    public boolean supports(Class<?> type) {
        return Boolean.class.isAssignableFrom(type);
    }

    @Override
    public Object convert(Object value) {
        return value;
    }
}
