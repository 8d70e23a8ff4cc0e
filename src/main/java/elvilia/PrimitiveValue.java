/*
 * Wraps one JSON primitive: a Boolean, a Number or a String, with a Character stored as a
 * one-character string. The getters convert between these forms, reading string values as numbers
 * through LazyDecimal. equals compares numbers by value rather than by class: integral types
 * compare as longs, other numbers as doubles.
 */
package elvilia;

import java.math.BigInteger;

public final class PrimitiveValue extends JsonElement
{
	/**
	 * isSupportedType checks each entry with isAssignableFrom against the value's runtime class.
	 */
	public static final Class<?>[] supportedTypes = { Integer.TYPE, Long.TYPE, Short.TYPE, 
	Float.TYPE, Double.TYPE, Byte.TYPE, 
	Boolean.TYPE, Character.TYPE, Integer.class, 
	Long.class, Short.class, Float.class, 
	Double.class, Byte.class, Boolean.class, 
	Character.class };
	public Object value;

	@Override
	public String getAsString()
	{
		if ((this.value instanceof Number))
			return getAsNumber().toString(); 
		if ((this.value instanceof Boolean))
			return ((Boolean)this.value).toString(); 
		// setValue admits only numbers, strings, the listed types and Characters, which it stores
		// as strings, so the remaining case is a String.
		return (String) this.value;
	}
	@Override
	public boolean getAsBoolean()
	{
		if ((this.value instanceof Boolean))
			return ((Boolean)this.value).booleanValue(); 
		// A non-Boolean value counts as true only when its string form is "true", ignoring case,
		// so the number 1 gives false.
		return Boolean.parseBoolean(getAsString());
	}

	public PrimitiveValue(Boolean value)
	{
		setValue(value);
	}

	public PrimitiveValue(Number value)
	{
		setValue(value);
	}

	public PrimitiveValue(String value)
	{
		setValue(value);
	}

	public static boolean isIntegral(PrimitiveValue obj)
	{
		if (!(obj.value instanceof Number))
			return false; 
		Number num = (Number)obj.value;
		// BigInteger counts as integral; BigDecimal, Float and Double don't.
		return ((num instanceof BigInteger) || (
				(num instanceof Long)) || (
				(num instanceof Integer)) || (
				(num instanceof Short)) || (
						(num instanceof Byte)));
	}

	public void setValue(Object value)
	{
		// The Character is turned into its one-character string before storing, so later code sees
		// only Boolean, Number or String.
		if (!(value instanceof Character))
			Preconditions.checkArgument(
					((value instanceof Number)) || 
					(isSupportedType(value)));
		else
			value = value.toString();
		this.value = value;
	}

	public static boolean isSupportedType(Object value)
	{
		if (!(value instanceof String))
		{
			Class<?> valueClass = value.getClass();
			for (Class<?> cls : supportedTypes)
				if (cls.isAssignableFrom(valueClass))
					return true; 
			return false;
		}
		return true;
	}

	@Override
	public Number getAsNumber()
	{
		return ((this.value instanceof String))
				? new LazyDecimal((String)this.value)
						: (Number)this.value;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true; 
		if ((obj == null) || (PrimitiveValue.class != obj.getClass()))
			return false;
		PrimitiveValue other = (PrimitiveValue)obj;
		if (this.value == null)
			return other.value == null;
		// Two integral values compare as longs, so Integer 5 equals Long 5.
		if ((isIntegral(this)) && 
				(isIntegral(other)))
			return getAsNumber().longValue() == 
					other.getAsNumber().longValue();
		// If either side isn't a number, plain equals decides, so the string "5" differs from the
		// number 5.
		if ((!(this.value instanceof Number)) || 
				((!(other.value instanceof Number))))
			return this.value.equals(other.value);
		double a = getAsNumber().doubleValue();
		double b = other.getAsNumber().doubleValue();
		// NaN counts as equal to NaN, which == alone would reject.
		return (a == b) || (
				(Double.isNaN(a)) && 
				(Double.isNaN(b)));
	}

	@Override
	public int hashCode()
	{
		int i = 31;
		if ((this.value == null))
		{
			return i;
		}
		long value;
		if ((isIntegral(this))){
			value = getAsNumber().longValue();
		}
		else
		{
			if (!(this.value instanceof Number))
				return this.value.hashCode();
			value = Double.doubleToLongBits(getAsNumber().doubleValue());
		}
		// Folds the 64-bit value into an int by XOR of its two halves; for 1L that is 0 ^ 1 = 1.
		return (int)(value >>> 32 ^ value);
	}
}
