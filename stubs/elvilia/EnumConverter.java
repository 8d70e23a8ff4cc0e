package elvilia;

/**
 * Stands in for the enum converter of the small JSON library: a constant as its name.
 */
public final class EnumConverter implements ValueConverter {
    @Override
    public boolean supports(Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

    @Override
    public Object convert(Object value) {
        return ((Enum<?>) value).name();
    }
}
