package elvilia;

import com.raldeto.maiysdk.bean.MLTestBean;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;

/**
 * The server let a test account in: login ends with the small account it names.
 */
public class TestEnterResultListener implements ObjectCallBack {
    public final MLChooseTrumpetFragment fragment;

    public TestEnterResultListener(MLChooseTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getCallBack(Object object) {
        MLTestBean.TestxhList account = (MLTestBean.TestxhList) object;
        fragment.fragmentManager.enterGame(account.getAltUsername(), account.getAltUsername());
    }
}
