/*
 * Holds an H5PayHelper as a PayWaiter.Callback and declares nothing beyond its constructor.
 */
package elvilia;

public final class CallbackHolder implements PayWaiter.Callback {
    public final H5PayHelper callback;

    public CallbackHolder(H5PayHelper callback) {
        this.callback = callback;
    }

}
