/*
 * On callback, sets the fragment's countdownSeconds to 60 and runs its countdownTask at once; the
 * result object is ignored.
 */
package elvilia;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLBindPhoneFragment;

public class ResendCodeCallback implements OnCallBackListener {
    public final MLBindPhoneFragment fragment;

    public ResendCodeCallback(MLBindPhoneFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void callBack(Object obj) {
        fragment.countdownSeconds = 60;
        fragment.countdownTask.run();
    }
}
