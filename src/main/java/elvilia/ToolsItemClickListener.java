/*
 * Handles taps on the mine fragment's tool list: callBack receives the tapped position, reports
 * the item's event id, then acts on the item's id, "1" to "7". Ids 1, 3, 5, 6 and 7 are refused
 * with a toast when the stored sp_key_is_yun value is the cloud-phone marker. Otherwise these ids
 * open GMTBOX panels or jump to the game box app. After a handled or unknown id the side drawer is
 * collapsed, but the early returns on refusal skip that step.
 */
package elvilia;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.fragment.MLMainMineFragment;
import com.raldeto.maiysdk.util.DialogUtil;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;
import com.ssy185.app.sdk.GMTBOX;
import com.ssy185.sdk.common.base.inerface.GmtBoxViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolsItemClickListener implements OnCallBackListener {
    public final MLMainMineFragment fragment;
    /**
     * Raw list whose elements must be MineBean.ToolsDTO, indexed by the position passed to
     * callBack.
     */
    public final List tools;

    public ToolsItemClickListener(MLMainMineFragment mlMainMineFragment, List list) {
        this.fragment = mlMainMineFragment;
        this.tools = list;
    }

    @Override
    public void callBack(Object obj) {
        // obj must be an Integer position; a null or any other type throws.
        int position = (int) obj;
        MineBean.ToolsDTO bean = ((MineBean.ToolsDTO) tools.get(position));
        UploadEventUtil.getInstance(fragment.mContext).createEvents(bean.getEventId());//上报事件

        switch (bean.getId()) {
            // jumpBox items open AuxiliarySpaceActivity in the game box app with an empty
            // parameter map. Any other type shows the item's msg through showToolMsg, and getType
            // must not be null.
            case "1"://双开空间
                if ("云手机".equals(SPUtils.getSharedStringData(fragment.mContext, "sp_key_is_yun"))) {
                    Toast.makeText(fragment.mContext, "云手机暂不支持！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (((MineBean.ToolsDTO) tools.get(position)).getType().equals("jumpBox")) {
                        JumpGameBoxUtil.jumpGameBox(fragment.mContext, "double_space", "com.gznb.game.ui.manager.activity.AuxiliarySpaceActivity", new HashMap());
                    } else {
                        MLMainMineFragment.showToolMsg(fragment, ((MineBean.ToolsDTO) tools.get(position)).getMsg(), ((MineBean.ToolsDTO) tools.get(position)).getType());
                    }
                }
                break;
            case "2"://加速器
                // When the speed panel closes, openSpeedPop runs with false; mContext must be an
                // Activity for that cast.
                GMTBOX.openSpeedPanel(new GmtBoxViewListener() {
                    @Override
                    public void onPanelDismiss() {
                        Log.e("aaaaaaaaaa", "加速器");
                        DialogUtil.openSpeedPop((Activity) fragment.mContext, false);
                    }
                });
                break;
            case "3"://云挂机
                if ("云手机".equals(SPUtils.getSharedStringData(fragment.mContext, "sp_key_is_yun"))) {
                    Toast.makeText(fragment.mContext, "云手机暂不支持！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Same routing as id 1, with cloud_afk and CloudAfkActivity as the target.
                    if (((MineBean.ToolsDTO) tools.get(position)).getType().equals("jumpBox")) {
                        JumpGameBoxUtil.jumpGameBox(fragment.mContext, "cloud_afk","com.gznb.game.ui.main.activity.CloudAfkActivity", new HashMap());
                    } else {
                        MLMainMineFragment.showToolMsg(fragment, ((MineBean.ToolsDTO) tools.get(position)).getMsg(), ((MineBean.ToolsDTO) tools.get(position)).getType());
                    }
                }
                break;
            case "4"://连点器
                // The dismiss callback only logs.
                GMTBOX.openSimulateClickPanel(new GmtBoxViewListener() {
                    @Override
                    public void onPanelDismiss() {
                        Log.e("aaaaaaaaaa", "连点器");
                    }
                });
                break;
            case "5"://小窗模式
                if ("云手机".equals(SPUtils.getSharedStringData(fragment.mContext, "sp_key_is_yun"))) {
                    Toast.makeText(fragment.mContext, "云手机暂不支持！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // These class names are passed to configPipExcludeViewClassName before
                    // openPipPanel is called, so the exclusion list is set before the panel opens.
                    ArrayList<String> list = new ArrayList<>();
                    list.add("com.raldeto.maiysdk.ui.fragment.MLChatTeamWebViewFragment");
                    list.add("com.raldeto.maiysdk.ui.fragment.MLMainCommunicationFragment");
                    list.add("com.raldeto.maiysdk.ui.fragment.MLCommunityFragment");
                    list.add("com.raldeto.maiysdk.ui.fragment.MLChatTeamFragment");
                    list.add("com.raldeto.maiysdk.ui.activity.MLAdWebViewsActivity");
                    list.add("android.widget.RelativeLayout");
                    GMTBOX.configPipExcludeViewClassName(list);
                    GMTBOX.openPipPanel(new GmtBoxViewListener() {
                        @Override
                        public void onPanelDismiss() {
                            Log.e("aaaaaaaaaa", "小窗模式");
                        }
                    });
                }
                break;
            case "6"://录屏
                if ("云手机".equals(SPUtils.getSharedStringData(fragment.mContext, "sp_key_is_yun"))) {
                    Toast.makeText(fragment.mContext, "云手机暂不支持！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    GMTBOX.openScreenRecordPanel();
                }
                break;
            case "7"://云端连点方案
                if ("云手机".equals(SPUtils.getSharedStringData(fragment.mContext, "sp_key_is_yun"))) {
                    Toast.makeText(fragment.mContext, "云手机暂不支持！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Needs the fragment's current activity; getActivity returns null while the
                    // fragment is detached.
                    GMTBOX.openCloudSimulateClickPlansPanel(fragment.getActivity());
                }
                break;
        }
        // drawerPopupView must be non-null at this point, or the collapse throws.
        MaiySDKManager.getInstance(fragment.getActivity()).drawerPopupView.putAway(0, "");//收起侧边弹框
    }
}
