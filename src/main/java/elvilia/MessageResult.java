/*
 * The constructor takes a code and a message but stores neither.
 */
package elvilia;

public class MessageResult {

    public MessageResult(int code, String message) {
    }
}
