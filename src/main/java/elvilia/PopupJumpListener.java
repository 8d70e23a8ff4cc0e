/*
 * Handles the click on a popup dialog by routing on the alert's jump type. Each known type opens a
 * destination through JumpGameBoxUtil, a web fragment in the login activity, or a view intent,
 * with the extras that destination needs. The dialog is dismissed once routing returns, including
 * for types that match no case.
 */
package elvilia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.raldeto.maiysdk.bean.getXhList;
import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;
import com.raldeto.maiysdk.ui.fragment.MLWebviewFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;

import java.util.HashMap;

public class PopupJumpListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final getXhList list;
    public final Context context;
    public final MLChooseTrumpetFragment fragment;

    public PopupJumpListener(MLChooseTrumpetFragment fragment, getXhList list, Context context, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.list = list;
        this.context = context;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        switch (list.getAlertInfo().getJumpType()) {
            // memberRecharge and monthCard open the same page and differ only in the type extra: 4
            // here, 2 for monthCard.
            case "memberRecharge":
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 4);
                JumpGameBoxUtil.jumpGameBox(context, "game_money_card", "com.gznb.game.ui.manager.activity.NewFuliWebViewActivity", map);
                break;
            case "monthCard":
                HashMap<String, Object> monthCardMap = new HashMap<>();
                monthCardMap.put("type", 2);
                JumpGameBoxUtil.jumpGameBox(context, "game_money_card", "com.gznb.game.ui.manager.activity.NewFuliWebViewActivity", monthCardMap);
                break;
            // sdk and newsId behave the same: they log the ad click event and show the alert value
            // as a web page in the login activity.
            case "sdk":
                DataRequestUtil.getInstance(context).getEvent("ClickPop-upAds");
                fragment.loginActivity.addFragment(new MLWebviewFragment(list.getAlertInfo().getValue(), ""));
                break;
            case "newsId":
                DataRequestUtil.getInstance(context).getEvent("ClickPop-upAds");
                fragment.loginActivity.addFragment(new MLWebviewFragment(list.getAlertInfo().getValue(), ""));
                break;
            case "doTask":
                HashMap<String, Object> taskMap = new HashMap<>();
                // The task destination is the main screen with a fixed "milusdk" extra of
                // "main_zj".
                taskMap.put("milusdk", "main_zj");
                JumpGameBoxUtil.jumpGameBox(context, "box_main", "com.gznb.game.ui.main.activity.MainActivity", taskMap);
                break;
            case "tradeId":
                // An empty value opens the trade list with a back image; any other value is passed
                // as tradeId to the trade detail page.
                if (TextUtils.isEmpty(list.getAlertInfo().getValue())) {
                    HashMap<String, Object> tradeListMap = new HashMap<>();
                    tradeListMap.put("haveBackImg", true);
                    JumpGameBoxUtil.jumpGameBox(context, "home_trade", "com.gznb.game.ui.main.activity.HomeTradeActivity", tradeListMap);
                } else {
                    HashMap<String, Object> tradeMap = new HashMap<>();
                    tradeMap.put("tradeId", list.getAlertInfo().getValue());
                    JumpGameBoxUtil.jumpGameBox(context, "trade_detail", "com.gznb.game.ui.main.activity.TradeDetailActivity", tradeMap);
                }
                break;
            case "gameId":
                HashMap<String, Object> gameMap = new HashMap<>();
                // The value is passed as the game id, with an empty gameName and the type fixed at
                // "11".
                gameMap.put("raldeto_gameid", list.getAlertInfo().getValue());
                gameMap.put("gameName", "");
                gameMap.put("type", "11");
                JumpGameBoxUtil.jumpGameBox(context, "game_details", "com.gznb.game.ui.manager.activity.GameDetailActivity", gameMap);
                break;
            case "box":
                JumpGameBoxUtil.jumpGameBox(context, "box_main", "com.gznb.game.ui.main.activity.MainActivity", new HashMap<>());
                break;
            case "onlineRecharge":
                HashMap<String, Object> mpaa = new HashMap<>();
                mpaa.put("viewType", 1);
                // Unlike the other cases, this one starts from the fragment's activity instead of
                // the passed context, with viewType 1.
                JumpGameBoxUtil.jumpGameBox(fragment.getActivity(), "game_pay", "com.gznb.game.ui.manager.activity.PayWebActivity", mpaa);
                break;
            case "submitRebate":
                HashMap<String, Object> rebateMap = new HashMap<>();
                // No extras are sent for this destination.
                JumpGameBoxUtil.jumpGameBox(context, "flsq_alread", "com.gznb.game.ui.main.activity.FlsqAlreadyActivity", rebateMap);
                break;
            case "browser":
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The value is parsed as a URI and handed to whatever app handles ACTION_VIEW.
                intent.setData(Uri.parse(list.getAlertInfo().getValue()));
                context.startActivity(intent);
                break;

        }

        // Reached after every case and for unknown types, so the dialog closes whenever routing
        // returns normally.
        dialog.dismiss();
    }

}
