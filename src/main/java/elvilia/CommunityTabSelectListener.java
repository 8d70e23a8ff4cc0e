/*
 * Passes the tab index from the callback to setTabSelection. The object must be an Integer, or the
 * cast throws ClassCastException.
 */
package elvilia;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLGameCommunityFragment;

public class CommunityTabSelectListener implements OnCallBackListener {
    public final MLGameCommunityFragment fragment;

    public CommunityTabSelectListener(MLGameCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object object) {
        fragment.setTabSelection((Integer) object);
    }
}
