package elvilia;

import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;

public class PopManagerCallback2 implements OnCallBackListener {
    public final MLMainActivityPopManager manager;

    public PopManagerCallback2(MLMainActivityPopManager popManager) {
        this.manager = popManager;
    }

    @Override
    public void callBack(Object obj) {
        // obj must be an Integer tab index. Both the nav adapter and the shown tab follow
        // currentTab.
        manager.currentTab = (Integer) obj;
        manager.navAdapter.updata(manager.currentTab);
        manager.showTab(manager.currentTab);
    }
}
