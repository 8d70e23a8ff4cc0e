package elvilia;

/** Stand-in for the Alipay security module's log folder. */
public final class LogWriter {
    public final String dir;
    public final Marker2 marker;

    public LogWriter(String dir, Marker2 marker) {
        this.dir = dir;
        this.marker = marker;
    }
}
