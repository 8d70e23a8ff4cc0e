/*
 * Reports whether an operation succeeded, together with a mid string.
 */
package elvilia;

public interface ResultCallback {
    void onResult(boolean success, String mid);
}
