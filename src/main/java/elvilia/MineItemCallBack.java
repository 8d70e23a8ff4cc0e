/*
 * Handles a tap on a row of the mine page's VIP and sign-in list. The callback receives the row
 * position, looks up the item, records the item's event and opens a destination chosen by the item
 * type. The vip, sign and card types each take their own path, and any other type does nothing.
 */
package elvilia;

import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLMainMineFragment;
import com.raldeto.maiysdk.util.DialogUtil;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;

import java.util.HashMap;
import java.util.List;

public class MineItemCallBack implements OnCallBackListener {
        public final List items;
        public final MLMainMineFragment fragment;

        public MineItemCallBack(MLMainMineFragment mineFragment, List items) {
            this.fragment = mineFragment;
            this.items = items;
        }

        @Override
        public void callBack(Object obj) {
            // obj must be an Integer position within items.
            int position = (int) obj;
            MineBean.VipAndSignBean item = (MineBean.VipAndSignBean) items.get(position);
            if (item.getType().equals("vip")) {
                UploadEventUtil.getInstance(fragment.mContext).createEvents(item.getEventId());
                // Without an available voucher, the jump waits for the payTipsDjj dialog's
                // callback and the method returns. With a voucher, it falls through to the shared
                // jump at the end.
                if (!item.isVoucherAvailable()) {
                    DialogUtil.payTipsDjj(fragment.mContext, new ObjectCallBack() {
                        @Override
                        public void getCallBack(Object result) {
                            JumpGameBoxUtil.jumpGameBox(fragment.mContext, item.getType(), item.getAndroidPath(), item.getAndroidValue());
                        }
                    });
                    return;
                }
            } else if (item.getType().equals("sign")) {
                UploadEventUtil.getInstance(fragment.mContext).createEvents(item.getEventId());
            } else if (item.getType().equals("card")) {
                UploadEventUtil.getInstance(fragment.mContext).createEvents(item.getEventId());
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", 2);
                JumpGameBoxUtil.jumpGameBox(fragment.getActivity(), "game_money_card", "com.gznb.game.ui.manager.activity.NewFuliWebViewActivity", hashMap);
                return;
            } else {
                return;
            }
            // Shared by vip items with a voucher and by sign items, using the item's own type,
            // path and value.
            JumpGameBoxUtil.jumpGameBox(fragment.mContext, item.getType(), item.getAndroidPath(), item.getAndroidValue());
        }
    }
