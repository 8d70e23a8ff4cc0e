package elvilia;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the Alipay SDK's loading dialog: an AlertDialog with a message, shown and dismissed on the UI thread. */
public final class DialogHolder {
    public final Activity activity;
    public final String message;
    public AlertDialog dialog;

    public DialogHolder(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void show() {
        activity.runOnUiThread(() -> {
            if (dialog == null) dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).create();
            if (!activity.isFinishing()) dialog.show();
        });
    }

    public void dismiss() {
        activity.runOnUiThread(new DialogDismissTask(this));
    }
}
