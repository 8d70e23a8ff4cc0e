package elvilia;

import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.ui.fragment.MLAutoLoginFragment;

/**
 * The server let the auto-login enter the default small account: login ends with it.
 */
public class EnterCallback implements ObjectCallBack {
    public final MLAutoLoginFragment fragment;
    public final String altName;
    public final String altId;

    public EnterCallback(MLAutoLoginFragment fragment, String altName, String altId) {
        this.fragment = fragment;
        this.altName = altName;
        this.altId = altId;
    }

    @Override
    public void getCallBack(Object object) {
        // Id comes before name here, the reverse of the constructor. The callback's object is
        // ignored.
        fragment.host.enterGame(altId, altName);
    }
}
