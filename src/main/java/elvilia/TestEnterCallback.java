/*
 * Callback that takes a list position, looks up that entry's id in the bean's list, and requests a
 * test entry for it, with results going to TestEnterResultListener.
 */
package elvilia;

import com.raldeto.maiysdk.bean.MLTestBean;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;

public class TestEnterCallback implements ObjectCallBack {
    public final MLChooseTrumpetFragment fragment;
    public final MLTestBean bean;

    public TestEnterCallback(MLChooseTrumpetFragment _fragment, MLTestBean _bean) {
        fragment = _fragment;
        bean = _bean;
    }

    @Override
    public void getCallBack(Object obj) {
        // The object must be an Integer position: anything else throws ClassCastException, and
        // null throws NullPointerException when unboxed.
        int position = (int) obj;
        String id = bean.getList().get(position).getId();
        DataRequestUtil.getInstance(fragment.mContext).testEnter(id, new TestEnterResultListener(fragment));
    }
}
