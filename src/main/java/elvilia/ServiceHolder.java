/*
 * ServiceWatcher listener that only holds the MessengerHolder it was built with.
 */
package elvilia;

public class ServiceHolder implements ServiceWatcher.Listener {
    public final MessengerHolder service;

    public ServiceHolder(MessengerHolder service) {
        this.service = service;
    }
}
