package elvilia;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The running data streams by name; a stream removes itself when it ends. */
public class DataStreamManager implements DataStreamThread.StreamListener {
    /**
     * ConcurrentHashMap accepts neither null names nor null streams.
     */
    public final Map<String, DataStreamThread> streams = new ConcurrentHashMap<>();
}
