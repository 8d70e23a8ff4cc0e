/*
 * When the permission dialog is dismissed, passes the owning activity to its static dismissal
 * handler.
 */
package elvilia;

import android.content.DialogInterface;

import com.raldeto.maiysdk.ui.activity.MLPermissionsActivity;

public class PermissionDismissListener implements DialogInterface.OnDismissListener {
    public final MLPermissionsActivity activity;

    public PermissionDismissListener(MLPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MLPermissionsActivity.onDialogDismissed(activity);
    }
}
