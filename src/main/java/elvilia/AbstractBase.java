/*
 * Abstract class with no fields or methods for subclasses to inherit.
 */
package elvilia;

public abstract class AbstractBase {
}
