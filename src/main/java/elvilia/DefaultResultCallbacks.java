package elvilia;

/** The default ResultCallbacks store. */
public class DefaultResultCallbacks implements ResultCallbacks {
}
