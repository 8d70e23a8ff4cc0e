package elvilia;

/**
 * Stands in for RxJava 1's MissingBackpressureException: more values came than were requested.
 */
public final class MissingBackpressureException extends Exception {
}
