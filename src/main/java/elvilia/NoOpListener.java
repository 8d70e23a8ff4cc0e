package elvilia;

/**
 * Declares no members, so every BaseListener method keeps its interface default.
 */
public class NoOpListener implements BaseListener {
}
