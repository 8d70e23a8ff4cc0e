package elvilia;

/**
 * Stands in for the number converter of the small JSON library: numbers stay as they are.
 */
public final class NumberConverter implements ValueConverter {
    @Override
    public boolean supports(Class<?> type) {
        return Number.class.isAssignableFrom(type);
    }

    @Override
    public Object convert(Object value) {
        return value;
    }
}
