/*
 * Click listener that closes the dialog held by the permissions activity; that activity's dialog
 * field must be non-null by the time a click arrives.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.ui.activity.MLPermissionsActivity;

public class DismissClickListener implements View.OnClickListener {
    public final MLPermissionsActivity activity;

    public DismissClickListener(MLPermissionsActivity mLPermissionsActivity) {
        this.activity = mLPermissionsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
