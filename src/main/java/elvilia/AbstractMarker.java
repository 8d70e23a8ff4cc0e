/*
 * Abstract base class with no fields or behavior beyond a public no-argument constructor.
 */
package elvilia;

public abstract class AbstractMarker {
    public AbstractMarker() {
    }
}
