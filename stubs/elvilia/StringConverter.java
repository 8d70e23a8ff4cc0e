package elvilia;

/**
 * Stands in for the string converter of the small JSON library: strings and characters as text.
 */
public final class StringConverter implements ValueConverter {
    @Override
    public boolean supports(Class<?> type) {
        return type == String.class || type == Character.class;
    }

    @Override
    public Object convert(Object value) {
        return value.toString();
    }
}
