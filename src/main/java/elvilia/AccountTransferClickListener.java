package elvilia;

import android.view.View;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.ui.fragment.MLAccountTranFagment;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;

public class AccountTransferClickListener extends OnNoDoubleClickListener {
    public final MLAccountTranFagment fragment;

    public AccountTransferClickListener(MLAccountTranFagment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onNoDoubleClick(View view) {
        MaiySDKManager.getInstance(this.fragment.getActivity()).drawerPopupView.removeLastFragment();
    }
}
