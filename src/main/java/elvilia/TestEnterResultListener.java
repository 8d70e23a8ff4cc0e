package elvilia;

import com.raldeto.maiysdk.bean.LoginInfo;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;

/**
 * The server let a test account in: login ends with the small account its answer names.
 */
public class TestEnterResultListener implements ObjectCallBack {
    public final MLChooseTrumpetFragment fragment;

    public TestEnterResultListener(MLChooseTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getCallBack(Object object) {
        // object must be a LoginInfo. A null answer fails on getUsername with
        // NullPointerException.
        LoginInfo account = (LoginInfo) object;
        fragment.loginActivity.enterGame(account.getUsername(), account.getUsername());
    }
}
