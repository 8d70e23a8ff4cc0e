/*
 * Callback contract for status updates: consume reports whether it handles a state and message,
 * and onStatus receives them along with extra data.
 */
package elvilia;

public interface StatusCallback {
    boolean consume(int state, String message);
    void onStatus(int state, String message, String data);
}
