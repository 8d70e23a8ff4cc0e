/*
 * Click listener that dismisses the AlertDialog given at construction; it keeps no reference to
 * the fragment passed with it.
 */
package elvilia;

import android.app.AlertDialog;
import android.view.View;

import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;

public class PopupCloseListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public PopupCloseListener(MLChooseTrumpetFragment mlChooseTrumpetFragment, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
