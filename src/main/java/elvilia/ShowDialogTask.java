/*
 * Runnable that lazily builds the host's dialog with the host's cancelable setting, then shows it
 * unless it is already visible.
 */
package elvilia;

public final class ShowDialogTask implements Runnable {
    public ShowDialogTask(DialogHost host) {
        this.host = host;
    }
    public final DialogHost host;

    @Override
    public final void run() {
        // The dialog is created once and cached on the host, so later runs reuse it and do not
        // reapply cancelable.
        if (host.dialog == null) {
            host.dialog = host.new HostDialog(host.context);
            host.dialog.setCancelable(host.cancelable);
        }

        // Failures from show, such as a window that is no longer valid, are swallowed.
        try {
            if (!host.dialog.isShowing()) {
                host.dialog.show();
            }
        } catch (Exception e) {
        }

    }

}
