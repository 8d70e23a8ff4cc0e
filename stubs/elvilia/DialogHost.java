package elvilia;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the Alipay SDK's progress dialog host. */
public class DialogHost {
    public Context context;
    public boolean cancelable;
    public HostDialog dialog;

    public class HostDialog extends Dialog {
        public HostDialog(Context context) {
            super(context);
        }
    }
}
