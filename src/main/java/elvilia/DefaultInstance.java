/*
 * Provides a shared INSTANCE of an AbstractBase subclass that adds no members.
 */
package elvilia;

public class DefaultInstance extends AbstractBase {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
