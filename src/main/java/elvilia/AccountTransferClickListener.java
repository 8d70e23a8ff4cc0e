/*
 * Click handler for the account-transfer screen. A click pops the last fragment from the SDK
 * manager's drawer popup, and its base class filters out repeated clicks.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.ui.fragment.MLAccountTranFagment;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;

public class AccountTransferClickListener extends OnNoDoubleClickListener {
    public final MLAccountTranFagment fragment;

    public AccountTransferClickListener(MLAccountTranFagment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View view) {
        MaiySDKManager.getInstance(this.fragment.getActivity()).drawerPopupView.removeLastFragment();
    }
}
