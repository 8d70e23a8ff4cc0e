/*
 * Builds a string by appending an int's decimal form to a prefix.
 */
package elvilia;

public final class TextUtil
{
	public static String concat(String prefix, int number)
	{
    return prefix + number;
  }
}
