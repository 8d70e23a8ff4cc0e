/*
 * Pairs a RemoteService with a CallbackRegistry created for this session, and the registry is
 * given the session itself.
 */
package elvilia;

public final class ServiceSession {
    public RemoteService service;
    public CallbackRegistry callbacks;

    public ServiceSession(RemoteService service) {
        this.service = service;
        this.callbacks = new CallbackRegistry(this);
    }

}
