/*
 * Puts a view into an AlertDialog's window, sets whether the dialog can be cancelled, and returns
 * that window so callers can adjust it further.
 */
package elvilia;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

public final class DialogWindowUtils {
    public static Window setupDialogWindow(AlertDialog dialog, View view, boolean cancelable) {
        dialog.getWindow().setContentView(view);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }
}
