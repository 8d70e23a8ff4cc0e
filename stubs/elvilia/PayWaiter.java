package elvilia;

/** Stand-in for the Alipay SDK's pay lock: H5PayHelper waits on this class until the pay page notifies it. */
public final class PayWaiter {
    public interface Callback {
    }
}
