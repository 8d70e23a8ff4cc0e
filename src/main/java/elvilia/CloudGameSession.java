package elvilia;

/** A cloud-game session; client is set while one runs. */
public class CloudGameSession {
    /**
     * Null whenever no session runs.
     */
    public Object client;
}
