/*
 * Handles a callback result by passing it to the fragment's resultCallBack first and then removing
 * the last fragment from the fragment's popupView.
 */
package elvilia;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLIdInforVerifyFragment;

public class CallbackForwarder implements OnCallBackListener {
    public final MLIdInforVerifyFragment fragment;

    public CallbackForwarder(MLIdInforVerifyFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void callBack(Object obj) {
        fragment.resultCallBack.callBack(obj);
        fragment.popupView.removeLastFragment();
    }
}
