/*
 * Builds and executes a StartupTask from the verified payment config; any exception from verifying
 * or starting it is swallowed.
 */
package elvilia;

public final class BackgroundStartTask implements Runnable {
    @Override
    public final void run() {
        try {
            new StartupTask(PayConstants.context, AppVerifier.verify(PayConstants.getConfig())).execute();
            return;
        }
        catch (Exception ignored) {

        }

    }
}
