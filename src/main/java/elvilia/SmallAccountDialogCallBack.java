/*
 * Callback that, when fired, calls JumpGameBoxUtil.jumpGameBox with the fragment's context, the
 * "home_trade" key, a fully qualified activity class name and an extras map. The map holds the
 * stored type string and haveBackImg set to true.
 */
package elvilia;

import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.ui.fragment.MLSmallAccountControlFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;

import java.util.HashMap;

public class SmallAccountDialogCallBack implements CeateAltCallBack {
    public final MLSmallAccountControlFragment fragment;
    public final String type;

    public SmallAccountDialogCallBack(MLSmallAccountControlFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void getCallBack() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("haveBackImg", true);
        objectHashMap.put("type", type);
        JumpGameBoxUtil.jumpGameBox(fragment.mContext, "home_trade", "com.gznb.game.ui" +
                        ".main.activity.HomeTradeActivity",
                objectHashMap);
    }
}
