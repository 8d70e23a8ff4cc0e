/*
 * Script bridge handler that opens another app from a URL scheme. It stores the script callback on
 * the activity, parses param as JSON and starts an ACTION_VIEW intent for its "scheme" value.
 * Failures invoke the callback with "2" when starting the activity throws, and with "1" when the
 * scheme is empty or the JSON can't be parsed.
 */
package elvilia;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.unionpay.UPPayWapActivity;

import org.json.JSONObject;

/**
 * 第三方协议打开回调处理
 */
public final class SchemeLauncher implements JsBridgeHandler {
    public final UPPayWapActivity activity;

    public SchemeLauncher(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(String param, JsCallback callback) {
        try {
            // 保存js回调方法
            activity.h = callback;
            JSONObject parameters = new JSONObject(param);
            // 获取第三方协议
            String schemeUrl = parameters.optString("scheme");
            if (!TextUtils.isEmpty(schemeUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(schemeUrl));
                try {
                    // startActivity throws when no installed app handles the URI; the inner catch
                    // reports that as "2".
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.invoke(UPPayWapActivity.a("2", "Call application error", null));
                    }
                }
            } else {
                if (callback != null) {
                    callback.invoke(UPPayWapActivity.a("1", "Parameter error", null));
                }
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.invoke(UPPayWapActivity.a("1", ex.getMessage(), null));
            }
        }
    }
}
