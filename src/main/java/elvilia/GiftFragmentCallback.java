/*
 * Callback that ignores its result and refreshes the gift fragment it was built with.
 */
package elvilia;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLMainGiftFragment;

public class GiftFragmentCallback implements OnCallBackListener {
    public final MLMainGiftFragment fragment;

    public GiftFragmentCallback(MLMainGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object result) {
        fragment.refresh();
    }
}
