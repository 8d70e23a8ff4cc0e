/*
 * Receives a tab index from the navigation list, stores it as the manager's current tab, passes it
 * to navAdapter.updata and shows that tab. obj must be an Integer, or the cast fails.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;

public class PortraitNavTabCallback implements OnCallBackListener {
    public final MLMainActivityPopManager manager;

    public PortraitNavTabCallback(MLMainActivityPopManager popManager) {
        this.manager = popManager;
    }

    @Override
    public void callBack(Object obj) {
        manager.currentTab = (Integer) obj;
        manager.navAdapter.updata(manager.currentTab);
        manager.showTab(manager.currentTab);
    }
}
