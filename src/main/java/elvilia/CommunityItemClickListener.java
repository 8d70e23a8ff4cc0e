/*
 * Click callback for a community list item. It treats the callback value as the clicked item and
 * pushes a game community fragment for that item onto the drawer popup of the manager bound to the
 * fragment's activity.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLCommunityFragment;
import com.raldeto.maiysdk.ui.fragment.MLGameCommunityFragment;

public class CommunityItemClickListener implements OnCallBackListener {
    public final MLCommunityFragment fragment;

    public CommunityItemClickListener(MLCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object obj) {
        // The callback must deliver a CommunityBean.ItemsBean. Any other type fails this cast with
        // ClassCastException.
        CommunityBean.ItemsBean item = (CommunityBean.ItemsBean) obj;
        MaiySDKManager.getInstance(fragment.getActivity()).drawerPopupView.addFragment(new MLGameCommunityFragment(item));
    }
}
