/*
 * Callback run after a gift claim: with a non-null member it turns the details fragment's receive
 * button into a copy button, stores the returned gift key and shows it.
 */
package elvilia;

import com.raldeto.maiysdk.bean.MemberInfo;
import com.raldeto.maiysdk.interfaces.ActivitysCallBack;
import com.raldeto.maiysdk.ui.fragment.MLGiftDetailsFragment;
import com.raldeto.maiysdk.util.ResourceUtil;

public class GiftCopyCallback implements ActivitysCallBack {
    public final MLGiftDetailsFragment fragment;

    @Override
    public void getCallBack(MemberInfo user) {
        // A null member leaves the fragment and its button unchanged.
        if (user != null) {
            fragment.receiveButton.setText("复制礼包码");
            fragment.receiveButton.setBackground(fragment.getResources().getDrawable(ResourceUtil.getDrawableId(fragment.getActivity(), "ml_btn_copy")));
            fragment.giftKey = user.getGiftKey();
            // This flips the received flag instead of setting it to true, so its new value depends
            // on the old one.
            fragment.giftInfo.setReceived(!fragment.giftInfo.isReceived());
            fragment.showGiftKey(user.getGiftKey());
            EventCenter.getInstance().post("refreshReceivedGift");
        }
    }

    public GiftCopyCallback(MLGiftDetailsFragment mlGiftDetailsFragment) {
        this.fragment = mlGiftDetailsFragment;
    }
}
