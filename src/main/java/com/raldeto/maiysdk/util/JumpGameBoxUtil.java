/*
 * Opens a screen of a separately installed game box app, or performs a small outside action, for
 * the game. The caller passes a page key that picks the action, a box activity class name used
 * only when launching a box screen, and optional parameters. jumpGameBox first refuses to act when
 * the stored cloud-phone flag is set, then requires the box to be installed, then adds shared
 * parameters before branching on the page key. KEY lists page keys and PATH lists the matching
 * activity class names inside the box package.
 */
package com.raldeto.maiysdk.util;

import elvilia.IntentFactory;
import elvilia.SerializableHolder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.raldeto.maiysdk.bean.GetGameInfo;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.widget.AddServiceDialog;
import com.raldeto.maiysdk.widget.DownloadGameBoxDialog;

import java.io.Serializable;
import java.util.HashMap;

/** @noinspection ALL*/
public class JumpGameBoxUtil {

    /**
     * Page keys passed as the page argument; none of them equals a case label in the switch, so
     * each one reaches the default branch that launches a box activity.
     */
    public interface KEY {
        String COMMUNITY_DETAILS = "community_details";
        String COMMENT_DETAILS = "comment_details";
        String GAME_COMMUNITY = "game_community";  // 游戏圈
        String GAME_DETAILS = "game_details";
        String HONOR_GROWTH_LEVEL = "honor_growth_level"; //荣耀成长等级

        String AD_WEBVIEW = "ad_webview";  // 活动
        String HOME_TRADE = "home_trade"; // 游戏交易
        String TRADE_DETAIL = "trade_detail"; //交易详情
        String FLSQ_DETAIL = "flsq_detail"; //福利申请详情
        String FLSQ_ALREAD = "flsq_alread"; //福利已申请
        String GAME_MONEY_CARD = "game_money_card"; //游戏月卡
        String GAME_VIP = "game_vip";    //游戏会员
        String GAME_PAY = "game_pay";    //游戏支付
        String GAME_SIGN = "game_sign";  //游戏签到
        String GAME_SIGN_SPECIAL = "signgiftmore";  //游戏特殊签到
        String BOX_SIGN = "box_sign";    //游戏签到

        String CLOUD_AFK = "cloud_afk";//云游戏挂机

        String TAG_GAMES = "tagGames";//标签游戏
        String RECEIVED_BID = "received_bid";//收到的出价
        String BOX_MAIN = "box_main";

        String DOUBLE_SPACE = "double_space";//游戏目录
    }

    /**
     * 游戏界面
     */
    public interface PATH {
        /**
         * Activity class names passed as boxPage and paired with the box package name in a
         * ComponentName; some keys share one class, such as COMMENT_DETAILS with COMMUNITY_DETAILS
         * and GAME_VIP with GAME_MONEY_CARD.
         */
        String COMMUNITY_DETAILS = "com.gznb.game.ui.manager.activity.CommunityDetails";
        String COMMENT_DETAILS = "com.gznb.game.ui.manager.activity.CommunityDetails";
        String GAME_COMMUNITY = "com.gznb.game.ui.main.activity.GameCommunityActivity";
        String GAME_DETAILS = "com.gznb.game.ui.manager.activity.GameDetailActivity";
        String HONOR_GROWTH_LEVEL = "com.gznb.game.ui.manager.activity.HonorGrowthLevelActivity";
        String AD_WEBVIEW = "com.gznb.game.ui.manager.activity.AdWebViewActivity";
        String HOME_TRADE = "com.gznb.game.ui.main.activity.HomeTradeActivity";
        String TRADE_DETAIL = "com.gznb.game.ui.main.activity.TradeDetailActivity";
        String FLSQ_DETAIL = "com.gznb.game.ui.manager.activity.FlsqDetailActivity";
        String FLSQ_ALREAD = "com.gznb.game.ui.main.activity.FlsqAlreadyActivity";
        String GAME_MONEY_CARD = "com.gznb.game.ui.manager.activity.NewFuliWebViewActivity";
        String GAME_VIP = "com.gznb.game.ui.manager.activity.NewFuliWebViewActivity";
        String GAME_PAY = "com.gznb.game.ui.manager.activity.PayWebActivity";
        String GAME_SIGN = "com.gznb.game.ui.main.activity.GameSignInActivity";
        String GAME_SIGN_SPECIAL = "com.gznb.game.ui.manager.activity.SignInGiftSpecialActivity";
        String BOX_SIGN = "com.gznb.game.ui.main.activity.SignInActivityNew";
        String CLOUD_AFK = "com.gznb.game.ui.main.activity.CloudAfkActivity";
        String RECEIVED_BID = "com.gznb.game.ui.main.activity.ReceivedBidListActivity";
        String BOX_MAIN = "com.gznb.game.ui.main.activity.MainActivity";
        String DOUBLE_SPACE = "com.gznb.game.ui.manager.activity.AuxiliarySpaceActivity";
    }

    // 跳盒子界面
    public static void jumpGameBox(final Context context, String page, String boxPage, HashMap<String, Object> params) {
        // When the stored "sp_key_is_yun" value equals the cloud-phone label, every action stops
        // here with a toast, including the link and copy cases.
        if ("云手机".equals(SPUtils.getSharedStringData(context, "sp_key_is_yun"))) {
            Toast.makeText(context,"云手机暂不支持！",Toast.LENGTH_SHORT).show();
            return;
        }

        // 判断是否安装了盒子
        boolean isInstalledGameBox = InstallGameBoxUtil.isInstalledGameBox(context);
        // Nothing is launched without the box; the download dialog appears only when the cached
        // general game info is not marked single-game, otherwise the call returns silently.
        if (!isInstalledGameBox) {
            // 没安装游戏盒子
            GetGameInfo getGameInfo = (GetGameInfo) SPUtils.getSharedObjectData(context, "sp_key_getgeneral");
            if (!getGameInfo.isSingleGame()){
                new DownloadGameBoxDialog(context).show();
            }
            return;
        }

        // A map passed in is changed in place, so the caller sees the three shared keys
        // afterwards.
        if (params == null)
            params = new HashMap<>();

        // Added before the switch, so these reach every box activity as extras and overwrite any
        // caller values under the same keys.
        params.put("mlsdk", "1");
        params.put("gameicon", DataUtil.getGameIcon(context));
        params.put("gameboxmemberinfo", DataUtil.getGameboxMemberinfo(context));

        // Only the default branch uses boxPage; the other cases read their input from params under
        // "url", "picStr" or "genre_value".
        switch (page) {
            // Like the copy cases, a missing handler or a non-activity context is caught here.
            case "url_jump":
                Intent intent = IntentFactory.create(Intent.ACTION_VIEW);
                intent.setData(Uri.parse((String) params.get("url")));
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "enterprise_wechat_popup":
                String picStr = (String) params.get("picStr");
                // This case requires context to be an Activity, because the dialog is built from
                // it through a cast.
                AddServiceDialog serviceDialog = new AddServiceDialog((Activity) context, picStr);
                serviceDialog.show();
                return;
            case "enterprise_wechat":
                Intent weIntent = IntentFactory.create(Intent.ACTION_VIEW);
                weIntent.setData(Uri.parse((String) params.get("url")));
                try {
                    context.startActivity(weIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "copyqq"://一键复制qq

                final String qq = (String) params.get("genre_value");
                // A Handler built without a looper binds to the calling thread's looper, so this
                // must run on a thread that has one; the copy lands 500 ms after the outside app
                // is asked to open, since the launch below runs at once.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {//实现代码
                        StringUtil.copyContents(context, qq, "已复制到剪切板");
                    }
                }, 500);

                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                    Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intents);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "copywechat"://一键复制微信
                final String wechat = (String) params.get("genre_value");

                final Handler handlers = new Handler();
                handlers.postDelayed(new Runnable() {
                    @Override
                    public void run() {//实现代码
                        StringUtil.copyContents(context, wechat, "已复制到剪切板");
                    }
                }, 500);

                try {
                    // Only the app's scheme is opened, with no contact data; the value reaches
                    // that app only through the clipboard copy posted above.
                    Uri uri = Uri.parse("weixin://");
                    Intent intents = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intents);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            //盒子界面
            default:
                // The empty ActivityNotFoundException catch lets a missing target fall through to
                // the toast asking for the newest box, which also follows any other exception once
                // it is logged.
                try {
                    if ("云手机".equals(SPUtils.getSharedStringData(context, "sp_key_is_yun"))) {
                        Toast.makeText(context,"请前往游戏盒子对应界面进行操作！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String packname = DataUtil.getPackName(context);
                    ComponentName cName = new ComponentName(packname, boxPage); //指定要跳转的界面

                    Intent intents = new Intent();

                    // Values are copied by runtime type: a Double is truncated to int, so 3.9
                    // becomes 3, and null or any other type is dropped without notice.
                    for (String key : params.keySet()) {
                        Object obj = params.get(key);

                        if (obj instanceof String) {
                            intents.putExtra(key, (String) obj);
                        } else if (obj instanceof Integer) {
                            intents.putExtra(key, (Integer) obj);
                        } else if (obj instanceof Boolean) {
                            intents.putExtra(key, (Boolean) obj);
                        } else if (obj instanceof Double) {
                            intents.putExtra(key, ((Double) obj).intValue());
                        } else if (obj instanceof SerializableHolder) {

                            intents.putExtra(key, (Serializable) obj);

                        }
                    }

                    intents.setComponent(cName);
                    context.startActivity(intents);
                    // Returning here skips the toast below, which is reached only when the start
                    // fails.
                    return;

                } catch (ActivityNotFoundException ex) {
                } catch (Exception e) {
                    Log.e("Exception", String.valueOf(e));
                }
                Toast.makeText(context, "请下载最新版游戏盒子", Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
