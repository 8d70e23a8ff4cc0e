/*
 * Event object carrying a single boolean flag.
 */
package elvilia;

public class FlagEvent extends BaseException {
    public boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
