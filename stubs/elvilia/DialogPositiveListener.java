package elvilia;

import android.content.DialogInterface;

import com.unionpay.UPPayWapActivity;

/** Stand-in for the UnionPay WAP plugin's "cancel the payment" confirmation: the answer is cancelled and the page closes. */
public final class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final UPPayWapActivity activity;

    public DialogPositiveListener(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PayConstants.result = "cancel";
        activity.finish();
    }
}
