/*
 * Polls the payment status once per timer run while counting down the shared payQueryCount budget.
 * Each run decrements the counter and then asks DataRequestUtil for the status of
 * Constants.attach. The ps value in the reply decides whether polling stops and whether the result
 * web page opens. Stopping cancels manager.payStatusTask and clears it, and the null checks keep a
 * second stop from touching a cleared task.
 */
package elvilia;

import android.util.Log;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.MLVipSreviceInfo;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.ui.activity.MLAdWebViewsActivity;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.DataRequestUtil;

import java.util.TimerTask;

public class PaymentStatusPollTask extends TimerTask {

    public final MaiySDKManager manager;

    @Override
    public void run() {
        MaiySDKManager.payQueryCount--;
        Log.e("aaaaaaaaa", "PaymentResultsCount===: " + MaiySDKManager.payQueryCount);

        DataRequestUtil.getInstance(MaiySDKManager.activityContext).queryPayStatus(Constants.attach, new ObjectCallBack() {
            @Override
            public void getCallBack(Object object) {

                final MLVipSreviceInfo mlVipSreviceInfo = (MLVipSreviceInfo) object;
                // -1 stops polling; 0 means still pending and stops only once the counter is
                // spent; 1 stops and opens the result page; any other value changes nothing.
                switch (mlVipSreviceInfo.getPs()) {
                    case -1:
                        if (manager.payStatusTask != null) {
                            manager.payStatusTask.cancel();
                            manager.payStatusTask = null;
                        }
                        break;
                    case 0:
                        // The counter is read when the reply arrives, not when the run started:
                        // starting from 3, the third run takes it to 0, and a pending reply after
                        // that ends polling.
                        if (MaiySDKManager.payQueryCount == 0 || MaiySDKManager.payQueryCount < 0) {
                            if (manager.payStatusTask != null) {
                                manager.payStatusTask.cancel();
                                manager.payStatusTask = null;
                            }
                        }
                        break;
                    case 1:
                        if (manager.payStatusTask != null) {
                            manager.payStatusTask.cancel();
                            manager.payStatusTask = null;
                        }
                        MLAdWebViewsActivity.startAction(MaiySDKManager.activityContext,"https://sdk2.gamesdk.example/triumph/index","",0,true);
                        break;
                }

                Log.e("aaaaaaaaa", "mlVipSreviceInfo.getPs()===: " + mlVipSreviceInfo.getPs());

            }
        });
    }

    public PaymentStatusPollTask(MaiySDKManager manager) {
        this.manager = manager;
    }
}
