package elvilia;

import java.util.concurrent.Future;

/** Stand-in for the Haima cloud message SDK's resend record. */
public class RetryTask {
    public int retryCount;
    public Future future;
}
