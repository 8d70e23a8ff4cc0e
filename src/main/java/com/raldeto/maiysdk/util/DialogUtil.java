package com.raldeto.maiysdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.RxManager;
import com.raldeto.maiysdk.net.RxSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The SDK's small dialogs; each calls back when the player confirms.
 */
public class DialogUtil {

    private static final RxManager mRxManage = new RxManager();

    /**
     * A null message, as the input dialogs pass, shows no message area.
     */
    private static AlertDialog.Builder builder(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    /**
     * Asks for a permission; the listener gets 1 when the player agrees, else 0.
     */
    public static void ApplyPermissionsPop(Activity activity, String title, String prompt, final OnCallBackListener listener) {
        // Not cancelable, so Back cannot close it without an answer; the listener always gets
        // exactly one of 1 or 0.
        builder(activity, title, prompt).setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.callBack(1))
                .setNegativeButton("拒绝", (dialog, which) -> listener.callBack(0))
                .show();
    }

    /**
     * Offers the app's settings after a refusal; the listener gets 1 to open them, else 0.
     */
    public static void SpacePermissionsPop(Activity activity, final OnCallBackListener listener) {
        // Same rule as the permission prompt: Back is blocked and exactly one value reaches the
        // listener.
        builder(activity, "权限申请提示", "权限已被拒绝，请前往设置中开启").setCancelable(false)
                .setPositiveButton("去设置", (dialog, which) -> listener.callBack(1))
                .setNegativeButton("取消", (dialog, which) -> listener.callBack(0))
                .show();
    }

    /**
     * The accelerator's popup on the game; {@code cancelable}: whether a touch outside closes it.
     */
    public static void openSpeedPop(Activity activity, boolean cancelable) {
        AlertDialog dialog = builder(activity, "加速器", "游戏加速已开启，可在悬浮球的工具中调整")
                .setPositiveButton("确定", null).create();
        // This covers only touches outside. Back still closes the dialog, since setCancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public static void AccountDefault(Activity activity, final CeateAltCallBack callBack) {
        // Only the confirm button calls back; cancelling does nothing.
        builder(activity, "默认小号", "确定更改该小号的默认登录设置吗？")
                .setPositiveButton("确定", (dialog, which) -> callBack.getCallBack())
                .setNegativeButton("取消", null)
                .show();
    }

    public static void SwitchAccountsDialog(Activity activity, String title, String msg, boolean cancelable,
                                            final CeateAltCallBack callBack) {
        // cancelable governs both Back and touches outside.
        builder(activity, title, msg).setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> callBack.getCallBack())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Recycling or selling a small account happens in the game box; confirms the jump there.
     */
    public static void HsAndCsDialog(Activity activity, final CeateAltCallBack callBack) {
        builder(activity, "小号回收/出售", "将前往游戏盒子办理，是否继续？")
                .setPositiveButton("前往", (dialog, which) -> callBack.getCallBack())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Renames the small account; the listener gets the new name once the server took it.
     */
    public static void xgXh(final Context context, String alias, final String altUsername, final OnCallBackListener listener) {
        final EditText input = new EditText(context);
        input.setText(alias);
        builder(context, "修改小号名称", null).setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    // There is no empty check, so a blank entry is sent to the server as "".
                    final String name = input.getText().toString().trim();
                    JSONObject object = new JSONObject();
                    // The keys are literals and the values are strings, so put does not throw in
                    // practice; the catch only meets the checked exception.
                    try {
                        object.put("altUsername", altUsername);
                        object.put("alias", name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The body is declared UTF-8, so non-ASCII aliases keep their bytes.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                    // The listener runs only on success; a failure shows the server's message and
                    // never calls it. All renames share the one static RxManager.
                    mRxManage.addSubscription(Api.getDefault().renameAlt(body), new RxSubscriber(context, true) {
                        @Override
                        public void onSuccess(Object data) {
                            // Reports the name that was sent; nothing is read from the reply.
                            listener.callBack(name);
                        }

                        @Override
                        public void onFail(String msg) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Adds a small account; the listener gets its name once it was created.
     */
    public static void tologin(final Context context, final OnCallBackListener listener) {
        final EditText input = new EditText(context);
        input.setHint("请输入小号名称");
        builder(context, "添加小号", null).setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    final String name = input.getText().toString().trim();
                    // No empty check here either. The listener runs only when createAlt calls
                    // back.
                    DataRequestUtil.getInstance(context).createAlt(name, () -> listener.callBack(name));
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * No voucher can be used for this payment; the callback runs when the player goes on anyway.
     */
    public static void payTipsDjj(Context context, final ObjectCallBack callBack) {
        // Only confirming calls back, always with 1.
        builder(context, "温馨提示", "暂无可用代金券，是否继续？")
                .setPositiveButton("继续", (dialog, which) -> callBack.getCallBack(1))
                .setNegativeButton("取消", null)
                .show();
    }
}
