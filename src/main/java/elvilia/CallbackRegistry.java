/*
 * Only keeps the ServiceSession passed at construction and holds nothing else.
 */
package elvilia;

/** Callbacks of a ServiceSession. */
public class CallbackRegistry {
    public final ServiceSession session;

    public CallbackRegistry(ServiceSession session) {
        this.session = session;
    }
}
