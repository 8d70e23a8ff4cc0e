/*
 * Responds to a shake only while the manager's menu popup is hidden: it calls
 * DisplayUtil.shockShort on the current activity, clears the float state flag, records event A-3,
 * then sets the float icon and shows the floating balls.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;
import com.raldeto.maiysdk.widget.ShakeDetector;

public class ShakeListener implements ShakeDetector.OnShakeListener {
    public final MaiySDKManager manager;

    public ShakeListener(MaiySDKManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShakeDetected() {
        if (!manager.menuPopup.isShowing()) {
            DisplayUtil.shockShort(MaiySDKManager.currentActivity);
            Constants.mLFloatState = false;
            //添加摇一摇点击统计
            UploadEventUtil.getInstance(MaiySDKManager.currentActivity).createEvents("A-3");
            manager.setFloatIcon(Constants.icon);
            manager.showFloatballs();
        }

    }
}
