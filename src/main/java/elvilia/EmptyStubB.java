/*
 * Declares an empty public class with only the default constructor.
 */
package elvilia;

public class EmptyStubB {
}
