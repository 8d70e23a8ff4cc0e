package elvilia;

import android.view.View;

import com.raldeto.maiysdk.ui.imui.TeamBulletinDetailsFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;

/**
 * On a tap that passes the base class's repeat-click check, passes the bulletin's type, Android
 * path and Android value to the game box jump helper, with the fragment's context.
 */
public class TeamBulletinDetailsClickListener extends OnNoDoubleClickListener {
    public final TeamBulletinDetailsFragment fragment;

    public TeamBulletinDetailsClickListener(TeamBulletinDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        JumpGameBoxUtil.jumpGameBox(fragment .mContext,fragment .bulletin.getType(),fragment .bulletin.getAndroid_path(),fragment .bulletin.getAndroid_value());
    }
}
