/*
 * When a phone unbind completes, shows a short toast saying the phone number was unbound. It then
 * posts "refreshMine" on NoticeBus and removes the last fragment from the SDK manager's drawer
 * popup.
 */
package elvilia;

import android.widget.Toast;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.ui.fragment.MLBindPhoneFragment;

public class PhoneBindCallback  implements CeateAltCallBack {


    public final MLBindPhoneFragment fragment;

    public PhoneBindCallback(MLBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getCallBack() {
        Toast.makeText(fragment.mContext, "手机号解绑成功", Toast.LENGTH_SHORT).show();
        NoticeBus.getInstance().post("refreshMine");
        MaiySDKManager.getInstance(fragment.getActivity()).drawerPopupView.removeLastFragment();

    }
}
