package elvilia;

/** Base of the small payload and wrapper types. */
public class BaseException extends Exception {
}
