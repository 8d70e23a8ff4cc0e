/*
 * Click listener that dismisses the dialog it was built with; only the dialog is stored, and the
 * fragment argument is not kept.
 */
package elvilia;

import android.app.AlertDialog;
import android.view.View;

import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(MLChooseTrumpetFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
