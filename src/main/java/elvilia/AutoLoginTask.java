/*
 * Timer job run when the auto-login delay expires. It stops the fragment's timer, then either
 * requests entry with fragment.altId and altName through DataRequestUtil or, when altId is empty,
 * shows the MLChooseTrumpetFragment screen.
 */
package elvilia;

import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.ui.fragment.MLAutoLoginFragment;
import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;

import java.util.TimerTask;

public class AutoLoginTask extends TimerTask {
    public final MLAutoLoginFragment fragment;

    public AutoLoginTask(MLAutoLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loginTimer.cancel();
        if (!StringUtil.isEmpty(fragment.altId)) {
            DataRequestUtil.getInstance(fragment.mContext).getEnter(fragment.altId, new EnterCallback(
                    fragment, fragment.altName, fragment.altId));
        } else {
            fragment.host.addFragment(new MLChooseTrumpetFragment());
        }
    }
}
