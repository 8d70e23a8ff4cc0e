/*
 * Declares a type test and a call that converts one value into another.
 */
package elvilia;

public abstract interface ValueConverter
{
	public abstract boolean supports(Class<?> type);

	public abstract Object convert(Object value);
}
