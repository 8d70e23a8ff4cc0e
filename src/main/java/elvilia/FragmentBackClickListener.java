/*
 * Click handler for a team settings fragment's back control that removes the last fragment from
 * the SDK manager's drawer popup, finding the manager through the fragment's hosting activity.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.ui.imui.TeamSettingFragment;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;

public class FragmentBackClickListener extends OnNoDoubleClickListener {
    public final TeamSettingFragment fragment;

    public FragmentBackClickListener(TeamSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        MaiySDKManager.getInstance(fragment.getActivity()).drawerPopupView.removeLastFragment();
    }
}
