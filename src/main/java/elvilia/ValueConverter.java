package elvilia;

/**
 * Converts objects of the classes it reports through supports.
 */
public abstract interface ValueConverter
{
	public abstract boolean supports(Class<?> paramClass);

	public abstract Object convert(Object paramObject);
}
