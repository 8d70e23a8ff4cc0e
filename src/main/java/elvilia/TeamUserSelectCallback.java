/*
 * Handles a selection in the team member list. While the fragment is picking someone to mention,
 * it posts two messages on MessageBus and closes the list. Otherwise one fixed action text reloads
 * the team's users, and any other value does nothing.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.imui.TeamUserListFragment;

public class TeamUserSelectCallback implements OnCallBackListener {
    public final TeamUserListFragment fragment;

    public TeamUserSelectCallback(TeamUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object object) {
        String selection = (String) object;
        if (!this.fragment.selectForMention) {
            if (selection.equals("踢出禁言")) {
                this.fragment.mPresenter.getUserList(this.fragment.teamId);
                return;
            }
            return;
        }
        // The second message carries the selected text appended to a fixed prefix, so listeners
        // receive the choice inside the message itself.
        MessageBus.getInstance().post("mlmainDisplay");
        MessageBus.getInstance().post("选择了一个人艾特" + selection);
        MaiySDKManager.getInstance(this.fragment.getActivity()).drawerPopupView.removeLastFragment();
    }

}
