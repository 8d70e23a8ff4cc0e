package elvilia;

/** Marker type of the empty listeners. */
public interface BaseListener {
}
