/*
 * Click handler, guarded against double clicks by its superclass, that sends the "mlmainDisplay"
 * event through EventNotifier and then removes the last fragment from the SDK manager's drawer
 * popup, found through the fragment's activity.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.ui.imui.TeamUserListFragment;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;

public class TeamListClickListener extends OnNoDoubleClickListener {
    public final TeamUserListFragment fragment;

    public TeamListClickListener(TeamUserListFragment teamUserListFragment) {
        this.fragment = teamUserListFragment;
    }

    @Override
    public void onNoDoubleClick(View view) {
        EventNotifier.getInstance().send("mlmainDisplay");
        MaiySDKManager.getInstance(this.fragment.getActivity()).drawerPopupView.removeLastFragment();
    }
}
