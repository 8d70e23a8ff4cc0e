/*
 * Wraps one value; the ValueOwner passed in is not stored.
 */
package elvilia;

public final class ValueHolder {

    public final Object value;

    public ValueHolder(final ValueOwner context, final Object value) {
        this.value = value;

    }

}
