package elvilia;

/**
 * Single-method source from which a caller takes the next item of type M.
 */
public interface PollSource<M> {
    M poll();
}
