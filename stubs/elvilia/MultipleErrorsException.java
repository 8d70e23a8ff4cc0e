package elvilia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stands in for RxJava 1's CompositeException: carries several errors at once.
 */
public final class MultipleErrorsException extends RuntimeException {
    public final List<Throwable> exceptions;

    public MultipleErrorsException(Collection<? extends Throwable> errors) {
        super(errors.size() + " exceptions occurred.");
        this.exceptions = new ArrayList<>(errors);
    }
}
