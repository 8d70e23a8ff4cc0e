/*
 * Applies the member info fetched for team chat to MLChatTeamFragment. It copies the IM url,
 * account and token onto the fragment, broadcasts whether the user is in the group, and switches
 * between the chat layout and the not-joined layout. A null memberInfo leaves everything
 * unchanged.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.MemberInfo;
import com.raldeto.maiysdk.interfaces.MemberInfoCallBack;
import com.raldeto.maiysdk.ui.fragment.MLChatTeamFragment;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.util.window.EasyWindowManager;
import com.raldeto.maiysdk.util.xpopup.util.KeyboardUtils;

public class TeamMemberInfoCallback implements MemberInfoCallBack {

    public final MLChatTeamFragment fragment;

    public TeamMemberInfoCallback(MLChatTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getCallBack(MemberInfo memberInfo) {
        if (memberInfo != null) {
            fragment.imUrl = memberInfo.getImUrl();
            fragment.yxAccount = memberInfo.getYx_account();
            fragment.yxToken = memberInfo.getYx_token();
            boolean isJoinTeam = memberInfo.isIs_join_cluster();
            if (isJoinTeam) {
                // EventBus subscribers receive the membership state as one of two fixed strings.
                EventBus.getInstance().post("Ingroupchat");
            }else {
                EventBus.getInstance().post("Notingroupchat");
            }
            if (isJoinTeam) {
                fragment.notJoinedLayout.setVisibility(View.GONE);
                fragment.chatLayout.setVisibility(View.VISIBLE);

                // With a team id the fragment enters that team directly; an empty id falls back to
                // the presenter's joinTeams call.
                String tid = memberInfo.getTid();
                if (!StringUtil.isEmpty(tid)) {
                    fragment.enterTeam(tid);
                } else {
                    fragment.notJoinedLayout.setVisibility(View.GONE);
                    fragment.chatLayout.setVisibility(View.VISIBLE);
                    fragment.mPresenter.joinTeams();
                }
            } else {
                fragment.chatLayout.setVisibility(View.GONE);
                fragment.notJoinedLayout.setVisibility(View.VISIBLE);
                // Leaving the chat view also drops the window tagged "MLChatTeamFragment" and
                // hides the keyboard on the window of the SDK's current activity.
                EasyWindowManager.recycleWindowByTag("MLChatTeamFragment");
                KeyboardUtils.hideSoftInput(MaiySDKManager.getInstance().getActivity().getWindow());
            }
        }

    }

}
