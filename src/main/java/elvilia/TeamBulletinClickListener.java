/*
 * On a click of the bulletin bar, opens the first team announcement in a details fragment inside
 * the SDK's drawer popup when any announcements exist. Then it marks the bulletin closed and hides
 * its view in every case.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.TeamBulletinInfo;
import com.raldeto.maiysdk.ui.fragment.MLChatTeamFragment;
import com.raldeto.maiysdk.ui.imui.TeamBulletinDetailsFragment;

public class TeamBulletinClickListener implements View.OnClickListener {
    public final MLChatTeamFragment fragment;

    public TeamBulletinClickListener(MLChatTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TeamBulletinInfo bulletinInfo = fragment.teamBulletinInfo;
        if (bulletinInfo != null && bulletinInfo.getAnnouncement().getList().size() > 0) {
            // Only the first announcement is shown, even when the list holds several.
            TeamBulletinDetailsFragment details = new TeamBulletinDetailsFragment(fragment.teamBulletinInfo.getAnnouncement().getList().get(0), false);
            MaiySDKManager.getInstance(fragment.getActivity()).drawerPopupView.addFragment(details);
        }
        fragment.bulletinClosed = true;
        fragment.bulletinView.setVisibility(View.GONE);
    }
}
