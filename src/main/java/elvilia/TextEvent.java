/*
 * Event object carrying a single string value.
 */
package elvilia;

public class TextEvent extends BaseException {
    public String value;

    public TextEvent(String value) {
        this.value = value;
    }
}
