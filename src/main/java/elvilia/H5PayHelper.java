/*
 * Runs an H5 payment: it sends the order to the server, applies the returned onload actions, then
 * opens the pay page and blocks until that page reports a result. The constructor registers the
 * activity with AppContext and prepares a loading dialog, which pay shows and dismissLoading hides
 * once. Update actions carrying a tid write it into the TidManager singleton and the local
 * database before the first WapPay action launches H5PayActivity. openPayPage waits on
 * PayWaiter.class and then reads the static PayResult.result, so the result comes from whatever
 * sets that field before notifying on that class.
 */
package elvilia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.H5PayActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class H5PayHelper {

    public Activity activity;
    public DialogHolder loadingDialog;

    /**
     * Creates the helper and a loading dialog with the text 去支付宝付款.
     *
     * @param activity needed for get context
     */
    public H5PayHelper(Activity activity) {
        new HashMap<>();
        this.activity = activity;
        AppContext appContext = AppContext.getInstance();
        Activity current = this.activity;
        SdkConfig.getInstance();
        appContext.setActivity(current);
        TrackLogger.init(activity);
        loadingDialog = new DialogHolder(activity, "\u53bb\u652f\u4ed8\u5b9d\u4ed8\u6b3e");
    }

    /**
     * @param rawOrder order info string
     * @return pay result
     */
    public final String pay(String rawOrder) {
        // The returned string is either the pay page's result or a PayResult built from a status
        // code; exceptions from the request, parsing or opening the page are all caught below.
        DialogHolder dialog = loadingDialog;
        if (null != dialog) dialog.show();
        ResultStatus status = null;
        try {
            RequestExecutor executor = new DefaultRequestExecutor();
            Context context = activity.getApplicationContext();
            RequestResponse requestResponse = executor.execute(context, rawOrder, SignatureProvider.sign(context), true);

            // An empty or unparsable body leaves object null; the next dereference then throws,
            // and the Throwable handler turns that into the FAILED result.
            JSONObject object = null;
            try {
                if (!TextUtils.isEmpty(requestResponse.body)) {
                    object = new JSONObject(requestResponse.body);
                }
            } catch (Exception e) {
            }

            List<FormAction> forms = FormAction.parse(object.optJSONObject("form").optJSONObject("onload"));

            // handle response, write back tid
            for (int index = 0; index < forms.size(); ++index) {
                FormAction action = forms.get(index);
                if (action.type == JsCommand.Update) {
                    String[] args = action.args;
                    // Only three-argument updates named "tid" count, e.g. ["tid", t, k]; both
                    // values must be non-empty before they replace the singleton's tid and keyTid
                    // and are saved under the device's IMEI and IMSI.
                    if (args.length == 3 && TextUtils.equals("tid", args[0])) {
                        Context appContext = AppContext.getInstance().context;
                        TidManager manager = TidManager.getInstance();
                        if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                            manager.tid = args[1];
                            manager.keyTid = args[2];
                            PayDatabase db = new PayDatabase(appContext);
                            try {
                                db.save(DeviceInfo.of(appContext).getImei(), DeviceInfo.of(appContext).getImsi(), manager.tid,
                                        manager.keyTid);
                            } catch (Exception e) {
                            } finally {
                                // The database is closed even when saving fails; save errors are
                                // ignored.
                                db.close();
                            }
                        }
                    }
                }
            }

            // The dialog is hidden before the pay page opens; the later call in finally then does
            // nothing because dismissLoading clears the field.
            dismissLoading();
            for (int index = 0; index < forms.size(); ++index) {
                FormAction action1 = forms.get(index);
                // Only the first WapPay action is used; with none, control falls through to the
                // FAILED result.
                if (action1.type == JsCommand.WapPay) {
                    return openPayPage(action1);
                }
            }
        } catch (IOException e) {
            // Network failures map to NETWORK_ERROR and are reported under "net" when a reporter
            // is set; other errors leave status null and so become FAILED.
            status = ResultStatus.fromCode(ResultStatus.NETWORK_ERROR.code);
            ErrorReporter reporter = TrackLogger.reporter;
            if (null != reporter) {
                reporter.report("net", e.getClass().getSimpleName(), e);
            }
        } catch (Throwable t) {
            TrackLogger.log("biz", "H5PayDataAnalysisError", t);
        } finally {
            dismissLoading();
        }

        if (status == null) {
            status = ResultStatus.fromCode(ResultStatus.FAILED.code);
        }
        return PayResult.create(status.code, status.message, "");
    }

    public final String openPayPage(FormAction form) {
        String[] args = form.args;
        Intent intent = new Intent(activity, H5PayActivity.class);
        Bundle extras = new Bundle();
        // args[0] is the page URL; a cookie is passed only when there are exactly two arguments.
        extras.putString("url", args[0]);
        if (args.length == 2) {
            extras.putString("cookie", args[1]);
        }
        intent.putExtras(extras);
        activity.startActivity(intent);

        // wait until the pay page notifies on this class
        synchronized (PayWaiter.class) {
            try {
                PayWaiter.class.wait();
            } catch (InterruptedException e) {
                return PayResult.defaultResult();
            }
        }

        String result = PayResult.result;
        if (TextUtils.isEmpty(result)) result = PayResult.defaultResult();
        return result;
    }

    /**
     * 剔除loading页面
     */
    public final void dismissLoading() {
        DialogHolder dialog = loadingDialog;
        if (null != dialog) {
            dialog.dismiss();
            // Clearing the field makes later calls do nothing, so dismissing twice is harmless.
            loadingDialog = null;
        }
    }
}
