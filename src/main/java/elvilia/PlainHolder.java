/*
 * An empty class with no members beyond the default constructor.
 */
package elvilia;

public class PlainHolder {

}
