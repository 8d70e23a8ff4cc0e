package elvilia;

import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;

public class PopManagerCallback implements OnCallBackListener {
    public final MLMainActivityPopManager manager;

    public PopManagerCallback(MLMainActivityPopManager manager) {
        this.manager = manager;
    }

    @Override
    public void callBack(Object datas) {
        MLMainActivityPopManager manager2 = manager;
        // The data must be an Integer; anything else throws ClassCastException and null fails on
        // unboxing.
        manager2.currentTab = (Integer) datas;
        manager2.rightNavAdapter.updata(manager2.currentTab);
        manager2.leftNavAdapter.updata(manager2.currentTab);
        MLMainActivityPopManager manager22 = manager;
        // Both navigation adapters are updated before the tab is shown so they mark the same tab.
        manager22.showTab(manager22.currentTab);
    }
}
