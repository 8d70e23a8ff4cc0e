/*
 * Empty class with no fields or methods.
 */
package elvilia;

public class Placeholder {
}
