/*
 * Switches the landscape pop-up to the picked tab: the Integer passed in becomes currentTab, and
 * both nav adapters and showTab then read that one stored value.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;

public class LandscapeNavTabCallback implements OnCallBackListener {
    public final MLMainActivityPopManager manager;

    public LandscapeNavTabCallback(MLMainActivityPopManager manager) {
        this.manager = manager;
    }

    @Override
    public void callBack(Object datas) {
        manager.currentTab = (Integer) datas;
        manager.rightNavAdapter.updata(manager.currentTab);
        manager.leftNavAdapter.updata(manager.currentTab);
        manager.showTab(manager.currentTab);
    }
}
