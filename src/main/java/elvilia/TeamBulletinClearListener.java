package elvilia;

import android.view.View;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.ui.imui.TeamBulletinFragment;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;

/**
 * Click listener for the team bulletin screen. It closes that screen by removing the topmost
 * fragment from the drawer popup, which the base class guards against rapid repeat taps.
 */
public class TeamBulletinClearListener extends OnNoDoubleClickListener {
    public final TeamBulletinFragment fragment;

    public TeamBulletinClearListener(TeamBulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        //移除公告界面
        MaiySDKManager.getInstance(fragment.getActivity()).drawerPopupView.removeLastFragment();
    }
}
