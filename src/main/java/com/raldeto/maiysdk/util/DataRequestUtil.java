package com.raldeto.maiysdk.util;

import android.content.Context;
import android.widget.Toast;

import com.raldeto.maiysdk.bean.AreaCodeBean;
import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.bean.GetGameInfo;
import com.raldeto.maiysdk.bean.GiftBagListInfo;
import com.raldeto.maiysdk.bean.MemberInfo;
import com.raldeto.maiysdk.bean.RechargeRecordBean;
import com.raldeto.maiysdk.bean.ServiceBean;
import com.raldeto.maiysdk.bean.VerifyCodeInfo;
import com.raldeto.maiysdk.interfaces.ActivitysCallBack;
import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.interfaces.GameInfoCallBack;
import com.raldeto.maiysdk.interfaces.GiftBagCallBack;
import com.raldeto.maiysdk.interfaces.MemberInfoCallBack;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.interfaces.PhoneCodeCallBack;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.net.RxManager;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.net.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The SDK's own requests to the platform server (through {@link Api}); every callback runs on the
 * main thread.
 */
public class DataRequestUtil {

    private static DataRequestUtil instance;
    private Context mContext;
    private final RxManager mRxManage = new RxManager();

    /**
     * The one instance, now answering with the given context.
     */
    public static DataRequestUtil getInstance(Context context) {
        // Created lazily on first use. Later calls reuse it.
        if (instance == null) {
            instance = new DataRequestUtil();
        }
        // Replaced on every call. A request uses the context of the latest getInstance when it was
        // made.
        instance.mContext = context;
        return instance;
    }

    /**
     * Request body of the given keys and values.
     */
    private static RequestBody body(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            // Arguments go in key, value pairs, so body("id", 5) gives {"id":5}. An odd count
            // throws ArrayIndexOutOfBoundsException. With no arguments the body is "{}".
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // A null value removes the key, so that key is left out.
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }

    /**
     * Subscriber without loading dialog that hands the answer's data to {@link #success}; a failure
     * is dropped unless {@link #onFail} is overridden.
     */
    private abstract class Answer<T> extends RxSubscriber {

        Answer() {
            // Takes mContext when the request is made, not when the answer arrives.
            super(mContext, false);
        }

        abstract void success(T data);

        @Override
        public void onSuccess(Object data) {
            // Unchecked cast. T must match what the Api call returns.
            success(((BaseResponse<T>) data).data);
        }

        @Override
        public void onFail(String msg) {
        }
    }

    /**
     * Subscriber that shows the failure's text.
     */
    private abstract class ToastAnswer<T> extends Answer<T> {
        /**
         * Captured at construction, so a later getInstance with another context does not move the
         * toast.
         */
        private final Context context = mContext;

        @Override
        public void onFail(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends an event batch; the callback gets "" on success, else the error text.
     */
    public void uploadEvents(Context context, String json, final OnCallBackListener listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mRxManage.addSubscription(Api.getDefault().uploadEvents(body), new Answer<Object>() {
            @Override
            void success(Object data) {
                // An empty string means success.
                listener.callBack("");
            }

            @Override
            public void onFail(String msg) {
                // A null message becomes "error", so a failure never looks like the empty success
                // value.
                listener.callBack(msg == null ? "error" : msg);
            }
        });
    }

    /**
     * Records one analytics event; events go to the server in batches.
     */
    public void getEvent(String name) {
        // Uses the context of the latest getInstance.
        UploadEventUtil.getInstance(mContext).createEvents(name);
    }

    /**
     * The game's general info, also stored under sp_key_getgeneral; null on failure.
     */
    public void getGameInfo(final GameInfoCallBack callBack) {
        final Context context = mContext;
        mRxManage.addSubscription(Api.getDefault().getGameInfo(body()), new Answer<GetGameInfo>() {
            @Override
            void success(GetGameInfo data) {
                // Stored before the callback, so code run by the callback can already read it.
                SPUtils.setSharedObjectData(context, "sp_key_getgeneral", data);
                callBack.getCallBack(data);
            }

            @Override
            public void onFail(String msg) {
                // Null signals the failure. No toast is shown.
                callBack.getCallBack(null);
            }
        });
    }

    /**
     * The game box app's info, stored for {@code DataUtil.getGameBox}.
     */
    public void requestGameBoxData(final Context context, final OnCallBackListener listener) {
        // On a failure nothing is stored and the listener is not called.
        mRxManage.addSubscription(Api.getDefault().requestGameBoxData(body()), new Answer<GameBoxBean>() {
            @Override
            void success(GameBoxBean data) {
                SPUtils.setSharedObjectData(context, "sp_key_game_box", data);
                listener.callBack(data);
            }
        });
    }

    /**
     * The device's unid, stored for {@code DataUtil.getUnid}.
     */
    public void requestUnid(final Context context) {
        mRxManage.addSubscription(Api.getDefault().requestUnid(body()), new Answer<String>() {
            @Override
            void success(String data) {
                // On a failure the previously stored unid stays.
                SPUtils.setSharedStringData(context, "sp_key_unid", data);
            }
        });
    }

    /**
     * Sends a group-chat message; the callback gets the sent message.
     */
    public void sendMsg(String targetId, String content, final OnCallBackListener listener) {
        mRxManage.addSubscription(Api.getDefault().sendMsg(body("targetId", targetId, "content", content)),
                new ToastAnswer<Object>() {
                    // A failure shows its text and does not call the listener.
                    @Override
                    void success(Object data) {
                        listener.callBack(data);
                    }
                });
    }

    /**
     * Marks one message read.
     */
    public void messageOperate(String messageMixid, final OnCallBackListener listener) {
        // A failure is silent and the listener is not called.
        mRxManage.addSubscription(Api.getDefault().messageOperate(body("messageMixid", messageMixid)),
                new Answer<Object>() {
                    @Override
                    void success(Object data) {
                        listener.callBack(data);
                    }
                });
    }

    /**
     * Marks every message read.
     */
    public void messageOperateAll(final OnCallBackListener listener) {
        mRxManage.addSubscription(Api.getDefault().messageOperateAll(body()), new Answer<Object>() {
            @Override
            void success(Object data) {
                listener.callBack(data);
            }
        });
    }

    /**
     * Makes the small account the default one (flag 1) or no longer (0); the callback gets "1" on
     * success, else "0".
     */
    public void saveDefaultLoginAlt(String altUsername, int flag, final OnCallBackListener listener) {
        mRxManage.addSubscription(Api.getDefault().saveDefaultLoginAlt(body("altUsername", altUsername, "isDefault", flag)),
                new ToastAnswer<Object>() {
                    @Override
                    void success(Object data) {
                        // "1" on success. A failure shows its text through super and then passes
                        // "0".
                        listener.callBack("1");
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        listener.callBack("0");
                    }
                });
    }

    /**
     * Creates a small account of that name.
     */
    public void createAlt(String name, final CeateAltCallBack callBack) {
        // The callback runs only on success. A refusal shows its text.
        mRxManage.addSubscription(Api.getDefault().createAlt(body("name", name)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                callBack.getCallBack();
            }
        });
    }

    /**
     * Enters the game with the small account; the callback gets its {@code LoginInfo}.
     */
    public void getEnter(String altId, final ObjectCallBack callBack) {
        // The data is passed on as received, without a cast.
        mRxManage.addSubscription(Api.getDefault().getEnter(body("altId", altId)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                callBack.getCallBack(data);
            }
        });
    }

    /**
     * Enters the game with a test small account; the callback gets its {@code LoginInfo}.
     */
    public void testEnter(String id, final ObjectCallBack callBack) {
        mRxManage.addSubscription(Api.getDefault().testEnter(body("id", id)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                callBack.getCallBack(data);
            }
        });
    }

    /**
     * The payment's status; the callback gets an {@code MLVipSreviceInfo}.
     */
    public void queryPayStatus(String attach, final ObjectCallBack callBack) {
        // A failure is silent, so a status poll simply gets no answer that round.
        mRxManage.addSubscription(Api.getDefault().queryPayStatus(body("attach", attach)), new Answer<Object>() {
            @Override
            void success(Object data) {
                callBack.getCallBack(data);
            }
        });
    }

    /**
     * The game's current package; the callback gets its {@code VersionInfo}, which names no url
     * when the game is up to date.
     */
    public void getVersionInfo(final ObjectCallBack callBack) {
        mRxManage.addSubscription(Api.getDefault().getVersionInfo(body()), new Answer<Object>() {
            @Override
            void success(Object data) {
                callBack.getCallBack(data);
            }
        });
    }

    /**
     * Marks an announcement read.
     */
    public void readAnnoument(String id, final OnCallBackListener listener) {
        // A failure is silent, and the details page's read flag stays false.
        mRxManage.addSubscription(Api.getDefault().readAnnoument(body("id", id)), new Answer<Object>() {
            @Override
            void success(Object data) {
                listener.callBack(data);
            }
        });
    }

    /**
     * One page of the game's activity list of this type; the listener gets the
     * {@code GetGameActivityListInfo}, or null on a failure.
     */
    public void getGameActivityList(String type, final OnCallBackListener listener) {
        // Sends no pagination, unlike MLActivityPresenter.getGameActivityList.
        mRxManage.addSubscription(Api.getDefault().getGameActivityList(body("type", type)), new Answer<Object>() {
            @Override
            void success(Object data) {
                listener.callBack(data);
            }

            @Override
            public void onFail(String msg) {
                // Null tells the listener the list failed.
                listener.callBack(null);
            }
        });
    }

    /**
     * The player's place in the game's team chat; nothing is called back on a failure.
     */
    public void getMemberInfo(final MemberInfoCallBack callBack) {
        mRxManage.addSubscription(Api.getDefault().getMemberInfo(body()), new Answer<MemberInfo>() {
            @Override
            void success(MemberInfo data) {
                callBack.getCallBack(data);
            }
        });
    }

    /**
     * Changes the account's password; the callback runs once the server took it.
     */
    public void changePassword(String oldPassword, String newPassword, final CeateAltCallBack callBack) {
        mRxManage.addSubscription(Api.getDefault().changePassword(body("oldPassword", oldPassword, "newPassword", newPassword)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                callBack.getCallBack();
            }
        });
    }

    /**
     * Sends an SMS code to the phone number (with its area code) that is to be bound.
     */
    public void sendPhoneCode(String areaCode, String mobile, final OnCallBackListener listener) {
        mRxManage.addSubscription(Api.getDefault().sendCode(body("areaCode", areaCode, "mobile", mobile)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                listener.callBack(data);
            }
        });
    }

    /**
     * Sends an SMS code to the account's bound phone.
     */
    public void sendVerifyCode(final PhoneCodeCallBack callBack) {
        // Same endpoint as sendPhoneCode. An empty areaCode and mobile make it the account's bound
        // phone.
        mRxManage.addSubscription(Api.getDefault().sendCode(body("areaCode", "", "mobile", "")), new ToastAnswer<VerifyCodeInfo>() {
            @Override
            void success(VerifyCodeInfo data) {
                callBack.getCallBack(data);
            }
        });
    }

    /**
     * Checks the code sent to the bound phone; the listener gets the code back once it holds.
     */
    public void checkVerifyCode(final String code, final OnCallBackListener listener) {
        mRxManage.addSubscription(Api.getDefault().checkVerifyCode(body("code", code)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                // Passes the caller's own code on, not the server's data, so the next step can
                // send it again.
                listener.callBack(code);
            }
        });
    }

    /**
     * Binds the phone number whose SMS code was sent.
     */
    public void bindPhone(String areaCode, String mobile, String code, final CeateAltCallBack callBack) {
        mRxManage.addSubscription(Api.getDefault().bindPhone(body("areaCode", areaCode, "mobile", mobile, "code", code)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                callBack.getCallBack();
            }
        });
    }

    /**
     * Unbinds the account's phone with the code sent to it.
     */
    public void unbindPhone(String code, final CeateAltCallBack callBack) {
        mRxManage.addSubscription(Api.getDefault().unbindPhone(body("code", code)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                callBack.getCallBack();
            }
        });
    }

    /**
     * The area codes of the picker, a List of AreaCodeBean.
     */
    public void getAreaCodeList(final OnCallBackListener listener) {
        mRxManage.addSubscription(Api.getDefault().getAreaCodeList(body()), new ToastAnswer<List<AreaCodeBean>>() {
            @Override
            void success(List<AreaCodeBean> data) {
                listener.callBack(data);
            }
        });
    }

    /**
     * Authenticates the account's real name with the ID number.
     */
    public void realNameAuth(String name, String idCard, final CeateAltCallBack callBack) {
        mRxManage.addSubscription(Api.getDefault().realNameAuth(body("name", name, "idCard", idCard)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                callBack.getCallBack();
            }
        });
    }

    /**
     * One page of the recharge history, a RechargeRecordBean.
     */
    public void getRechargeRecord(Pagination pagination, boolean showDialog, final OnCallBackListener listener) {
        // Uses the caller's showDialog, unlike Answer. A failure is ignored and the listener is
        // not called.
        mRxManage.addSubscription(Api.getDefault().getRechargeRecord(body("pagination", pagination.getPageInfo())), new RxSubscriber(mContext, showDialog) {
            @Override
            public void onSuccess(Object data) {
                listener.callBack(((BaseResponse<RechargeRecordBean>) data).data);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * The customer-service contacts, quick services and FAQ, a ServiceBean.
     */
    public void getServiceInfo(final OnCallBackListener listener) {
        mRxManage.addSubscription(Api.getDefault().getServiceInfo(body()), new ToastAnswer<ServiceBean>() {
            @Override
            void success(ServiceBean data) {
                listener.callBack(data);
            }
        });
    }

    /**
     * One gift's details for its page; a failure shows its text.
     */
    public void getGiftDetails(String id, final GiftBagCallBack callBack) {
        mRxManage.addSubscription(Api.getDefault().getGiftDetails(body("id", id)), new ToastAnswer<GiftBagListInfo>() {
            @Override
            void success(GiftBagListInfo data) {
                callBack.getCallBack(data);
            }
        });
    }

    /**
     * Claims a gift; the callback gets its key. A refusal (taken, none left) shows its text.
     */
    public void receiveGift(String id, final ActivitysCallBack callBack) {
        // The key comes back in a MemberInfo. A refusal shows its text and skips the callback.
        mRxManage.addSubscription(Api.getDefault().receiveGift(body("id", id)), new ToastAnswer<MemberInfo>() {
            @Override
            void success(MemberInfo data) {
                callBack.getCallBack(data);
            }
        });
    }

    /**
     * Receives a coupon; a refusal shows its text.
     */
    public void receiveCoupon(String id, final OnCallBackListener listener) {
        mRxManage.addSubscription(Api.getDefault().receiveCoupon(body("id", id)), new ToastAnswer<Object>() {
            @Override
            void success(Object data) {
                listener.callBack(data);
            }
        });
    }
}
