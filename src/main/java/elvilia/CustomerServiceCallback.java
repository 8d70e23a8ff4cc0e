/*
 * Handles a click on a customer-service contact row: the callback receives the clicked position,
 * looks up the matching ServiceBean.KefuDataDTO in the list given at construction, and acts on its
 * type string. Some types open the entry's URL with a VIEW intent started from the fragment.
 * Others copy the entry's value to the clipboard after a 500 ms Handler delay and then try to
 * launch an app through a custom URI scheme. The email type only copies, and unmatched types do
 * nothing.
 */
package elvilia;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.raldeto.maiysdk.bean.ServiceBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLCustomerServiceCenterFagment;
import com.raldeto.maiysdk.util.StringUtil;

import java.util.List;

public class CustomerServiceCallback implements OnCallBackListener {
    public final MLCustomerServiceCenterFagment fragment;
    public final List items;

    public CustomerServiceCallback(MLCustomerServiceCenterFagment mlCustomerServiceCenterFagment, List list) {
        this.fragment = mlCustomerServiceCenterFagment;
        this.items = list;
    }

    @Override
    public void callBack(Object data) {
        Intent intent;

        // data must be a boxed Integer index into items; any other type makes the cast throw
        // ClassCastException, and an index outside the list fails in get.
        int position = (int) data;
        final ServiceBean.KefuDataDTO kefuData = (ServiceBean.KefuDataDTO) this.items.get(position);
        final String type = kefuData.getType();

        // kind stays -1 when the type matches none of the cases, which reaches the default branch
        // below and does nothing.
        byte kind = -1;
        // A switch on a String throws NullPointerException if getType returned null.
        switch (type) {
            case "kefu_weixin_private":
                kind = 0;
                break;
            case "kefu_weixin":
                kind = 1;
                break;
            case "qq_private":
                kind = 2;
                break;
            case "qq_group":
                kind = 3;
                break;
            case "qq":
                kind = 4;
                break;
            case "line":
                kind = 5;
                break;
            case "email":
                kind = 6;
                break;
            case "facebook":
                kind = 7;
                break;
        }

        switch (kind) {
            // Cases 0, 2, 5 and 7 do the same thing: parse getUrl() and start a VIEW intent for it
            // from the fragment, with no exception handling around startActivity.
            case 0:
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(kefuData.getUrl()));
                this.fragment.startActivity(intent);
                return;


            case 1:

                (new Handler()).postDelayed(new Runnable() {
                    public void run() {
                        StringUtil.copyContents(CustomerServiceCallback.this.fragment.mContext, kefuData.getValue(), "微信号已复制到剪切板");
                    }
                }, 500L);

                // Any exception from startActivity, such as no app handling the scheme, is caught
                // and printed and the click ends; the delayed copy still runs.
                try {
                    Uri uri = Uri.parse("weixin://");
                    Intent wx = new Intent(Intent.ACTION_VIEW, uri);
                    this.fragment.startActivity(wx);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            case 2:

                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(kefuData.getUrl()));
                this.fragment.startActivity(intent);
                return;

            case 3:
                (new Handler()).postDelayed(new Runnable() {
                    public void run() {
                        StringUtil.copyContents(CustomerServiceCallback.this.fragment.mContext, kefuData.getValue(), "已复制到剪切板");
                    }
                }, 500L);
                try {
                    Intent cintent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqq://"));
                    // FLAG_ACTIVITY_NEW_TASK starts the target in its own task; only this branch
                    // sets it.
                    cintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.fragment.startActivity(cintent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            case 4:
                (new Handler()).postDelayed(new Runnable() {
                    public void run() {
                        StringUtil.copyContents(CustomerServiceCallback.this.fragment.mContext, kefuData.getValue(), "已复制到剪切板");
                    }
                }, 500L);
                try {
                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + kefuData.getValue();
                    Intent qqintent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                    this.fragment.startActivity(qqintent);
                    return;
                } catch (Exception e) {
                    // Unlike the other launch branches, this exception is dropped without
                    // printing.
                    return;
                }

            case 5:
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(kefuData.getUrl()));
                this.fragment.startActivity(intent);
                return;

            // Email only copies the value, through copyContent without a custom message, and opens
            // nothing.
            case 6:
                (new Handler()).postDelayed(new Runnable() {
                    public void run() {
                        StringUtil.copyContent(CustomerServiceCallback.this.fragment.mContext, kefuData.getValue());
                    }
                }, 500L);
                return;


            case 7:
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(kefuData.getUrl()));
                this.fragment.startActivity(intent);
                return;

            default:
                return;
        }
    }
}
