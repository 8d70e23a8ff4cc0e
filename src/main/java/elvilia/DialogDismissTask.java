/*
 * Dismisses the dialog held at run time, not when the task was built, and swallows any exception
 * from dismiss.
 */
package elvilia;

import android.app.AlertDialog;

public final class DialogDismissTask implements Runnable {
    public final DialogHolder holder;

    public DialogDismissTask(DialogHolder dialogHolder) {
        this.holder = dialogHolder;
    }

    @Override
    public final void run() {
        AlertDialog alertDialog = this.holder.dialog;
        if (alertDialog != null) {
            try {
                alertDialog.dismiss();
            } catch (Exception unused) {
            }
        }
    }
}
