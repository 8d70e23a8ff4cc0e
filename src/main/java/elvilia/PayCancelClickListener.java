/*
 * Click handler that builds and shows a confirmation dialog on UPPayWapActivity, with positive and
 * negative listeners that receive the activity.
 */
package elvilia;

import android.app.AlertDialog;
import android.view.View;

import com.unionpay.UPPayWapActivity;

public final class PayCancelClickListener implements View.OnClickListener {
    public final UPPayWapActivity activity;

    @Override
    public final void onClick(View v) {
        UPPayWapActivity activity = this.activity;
        int mode = UPPayWapActivity.i;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        activity.c = builder.create();
        // The title, message and both button texts all come from the shared DialogTexts instance.
        builder.setMessage(DialogTexts.getInstance().message);
        builder.setTitle(DialogTexts.getInstance().title);
        builder.setPositiveButton(DialogTexts.getInstance().positiveText, new DialogPositiveListener(activity));
        builder.setNegativeButton(DialogTexts.getInstance().negativeText, new DialogNegativeListener(activity));
        builder.create().show();
    }

    public PayCancelClickListener(UPPayWapActivity activity) {
        this.activity = activity;
    }

}
