/*
 * Handles a tap on a team bulletin announcement. The Integer passed in is the tapped row's index,
 * and the announcement at that index is marked read through DataRequestUtil. When that request
 * calls back, the details fragment for the announcement is pushed onto the SDK drawer and the
 * cluster info is reloaded.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.imui.TeamBulletinDetailsFragment;
import com.raldeto.maiysdk.ui.imui.TeamBulletinFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;

public class AnnouncementClickCallback implements OnCallBackListener {
    public final TeamBulletinFragment fragment;

    public AnnouncementClickCallback(TeamBulletinFragment teamBulletinFragment) {
        this.fragment = teamBulletinFragment;
    }

    @Override
    public void callBack(Object obj) {
        final int intValue = ((Integer) obj).intValue();
        DataRequestUtil.getInstance(this.fragment.mContext).readAnnoument(this.fragment.bulletinInfo.getAnnouncement().getList().get(intValue).getId(), new OnCallBackListener() {
            @Override
            public void callBack(Object obj) {
                // The list is checked again inside the callback, after the request returns, and
                // details open only if it still holds entries.
                if (fragment.bulletinInfo.getAnnouncement().getList().size() > 0) {
                    MaiySDKManager.getInstance(fragment.getActivity()).drawerPopupView.addFragment(new TeamBulletinDetailsFragment(fragment.bulletinInfo.getAnnouncement().getList().get(intValue), true));
                    fragment.mPresenter.getClusterInfo(fragment.clusterId);
                }
            }
        });
    }
}
