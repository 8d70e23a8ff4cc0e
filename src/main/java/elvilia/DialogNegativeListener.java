/*
 * Click handler that dismisses the activity's field c, whatever dialog or button triggered it.
 */
package elvilia;

import android.content.DialogInterface;

import com.unionpay.UPPayWapActivity;

public  final class DialogNegativeListener implements DialogInterface.OnClickListener {

	public final UPPayWapActivity activity;
	
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {

		this.activity.c.dismiss();
	}

	public DialogNegativeListener(UPPayWapActivity activity) {
		this.activity = activity;
	}
}
