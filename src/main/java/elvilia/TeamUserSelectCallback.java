package elvilia;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.imui.TeamUserListFragment;

public class TeamUserSelectCallback implements OnCallBackListener {
    public final TeamUserListFragment fragment;

    public TeamUserSelectCallback(TeamUserListFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void callBack(Object object) {
        String string = (String) object;
        if (!this.fragment.selectForMention) {
            if (string.equals("踢出禁言")) {
                this.fragment.mPresenter.getUserList(this.fragment.teamId);
                return;
            }
            return;
        }
        MessageBus.getInstance().post("mlmainDisplay");
        MessageBus.getInstance().post("选择了一个人艾特" + string);
        MaiySDKManager.getInstance(this.fragment.getActivity()).drawerPopupView.removeLastFragment();
    }

}
