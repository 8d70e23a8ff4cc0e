package elvilia;

/** Stand-in for the Volcengine channel's service watcher type. */
public class ServiceWatcher {
    public interface Listener {
    }
}
