/*
 * Turns caught errors into thrown or reported ones. handleError first sends the error through
 * rethrowFatal, so fatal types escape instead of reaching the observer. It then tries to append
 * the provider value as the deepest cause and finally calls onError.
 */
package elvilia;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Exceptions {

    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private Exceptions() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * A null or empty list does nothing. A single unchecked error is thrown as is, and a single
     * checked one is wrapped in RuntimeException. Two or more become a MultipleErrorsException.
     */
    public static void throwAll(List<? extends Throwable> errors) {
        if (errors != null && !errors.isEmpty()) {
            if (errors.size() == 1) {
                Throwable e = errors.get(0);
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }

                if (e instanceof Error) {
                    throw (Error) e;
                }

                throw new RuntimeException(e);
            } else {
                throw new MultipleErrorsException(errors);
            }
        }
    }

    /**
     * Returns normally for any throwable outside this list, leaving the caller to handle it.
     */
    public static void rethrowFatal(Throwable rxJavaException) {
        if (rxJavaException instanceof UnhandledErrorException) {
            throw (UnhandledErrorException) rxJavaException;
        }

        if (rxJavaException instanceof ErrorHandlerFailedException) {
            throw (ErrorHandlerFailedException) rxJavaException;
        }

        if (rxJavaException instanceof CompletionFailedException) {
            throw (CompletionFailedException) rxJavaException;
        }

        if (rxJavaException instanceof StackOverflowError) {
            throw (StackOverflowError) rxJavaException;
        }

        if (rxJavaException instanceof VirtualMachineError) {
            throw (VirtualMachineError) rxJavaException;
        }

        if (rxJavaException instanceof ThreadDeath) {
            throw (ThreadDeath) rxJavaException;
        }

        if (rxJavaException instanceof LinkageError) {
            throw (LinkageError) rxJavaException;
        }

    }

    public static void handleError(Throwable ex, Observer<?> pop, Object provider) {
        rethrowFatal(ex);
        int flags = ErrorValues.flags;

        // find the root cause, at most 25 levels deep
        Throwable lockup = ex;
        // After 25 hops the root is replaced by a placeholder, which is never a ValueCause, so
        // attachment is still attempted.
        int depth = 0;
        while (lockup.getCause() != null) {
            if (depth++ >= 25) {
                lockup = new RuntimeException("Stack too deep to get final cause");
                break;
            }
            lockup = lockup.getCause();
        }

        // Attachment is skipped when the root cause already carries this same provider, compared
        // by reference, so repeated handling adds no duplicate.
        if (!(lockup instanceof ErrorValues.ValueCause) || ((ErrorValues.ValueCause) lockup).value != provider) {
            ErrorValues.ValueCause wpe = new ErrorValues.ValueCause(provider);
            Set<Throwable> seenCauses = new HashSet<Throwable>();

            // attach the value as last cause unless the chain is too deep
            Throwable e = ex;
            int count = 0;
            while (true) {
                if (e.getCause() != null) {
                    if (count++ >= 25) {
                        break;
                    }
                    e = e.getCause();
                    // A repeated next cause means a loop in the chain, so the walk stops at the
                    // current node.
                    if (!seenCauses.contains(e.getCause())) {
                        seenCauses.add(e.getCause());
                        continue;
                    }
                }
                try {
                    // initCause throws when the node already has a cause set. That failure is
                    // ignored, and the value is then simply not attached.
                    e.initCause(wpe);
                } catch (Throwable ignored) {
                }
                break;
            }
        }

        // The original exception is reported, not its root cause.
        pop.onError(ex);
    }

}
