/*
 * Mutable holder for one string that starts empty rather than null.
 */
package elvilia;

public final class TextHolder extends BaseObject {
    public String text = "";
}
