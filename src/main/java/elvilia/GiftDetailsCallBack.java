/*
 * Fills a gift detail screen from a loaded gift record. When the response arrives, the record is
 * stored on the fragment, and the game icon, title, name, validity range, content, instructions
 * and action button are set from it. A null response leaves the screen unchanged.
 */
package elvilia;

import com.raldeto.maiysdk.bean.GiftBagListInfo;
import com.raldeto.maiysdk.interfaces.GiftBagCallBack;
import com.raldeto.maiysdk.ui.fragment.MLGiftDetailsFragment;
import com.raldeto.maiysdk.util.ImageViewUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;
import com.raldeto.maiysdk.util.TimeUtil;

public class GiftDetailsCallBack implements GiftBagCallBack {
        public final MLGiftDetailsFragment fragment;

        public GiftDetailsCallBack(MLGiftDetailsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void getCallBack(GiftBagListInfo response) {
            if (response != null) {
                fragment.giftInfo = response;
                ImageViewUtil.GameImage(fragment.mContext, fragment.icon, response.getGame().getImg().getThumb(), ResourceUtil.getMipapId(fragment.mContext, "youxi"));
                fragment.titleView.setText(fragment.giftInfo.getGame().getName() + "  " + response.getTypeName());
                fragment.nameView.setText(fragment.giftInfo.getName());
                // Start and end times are strings of seconds. Long.decode and the multiplication
                // by 1000 give milliseconds before formatting as year-month-day, e.g. "1700000000"
                // becomes 1700000000000.
                fragment.validityView.setText("时效" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(fragment.giftInfo.getStartTime()) * 1000) + "至" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(fragment.giftInfo.getEndTime()) * 1000));
                fragment.contentView.setText(fragment.giftInfo.getContent());
                fragment.instructionsView.setText(fragment.giftInfo.getInstructions());
                // The gift key is kept on the fragment alongside giftInfo.
                fragment.giftKey = fragment.giftInfo.getGiftKey();
                // An unclaimed gift gets the claim label with the theme circle style; a claimed
                // one gets the copy label with the ml_btn_copy drawable.
                if (!fragment.giftInfo.isReceived()) {
                    fragment.actionButton.setText("领取礼包");
                    SetThemeColorUtil.setCircle(fragment.mContext, fragment.actionButton);
                } else {
                    fragment.actionButton.setText("复制礼包码");
                    fragment.actionButton.setBackground(fragment.getResources().getDrawable(ResourceUtil.getDrawableId(fragment.getActivity(), "ml_btn_copy")));
                }
            }
        }
    }
