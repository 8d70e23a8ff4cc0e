/*
 * Opens the details fragment for a tapped quick-service item in the customer service center. The
 * callback value is the item's position in the stored list. The fragment's displayMode decides
 * which host receives the new details fragment.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.ServiceBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLCustomerServiceCenterFagment;
import com.raldeto.maiysdk.ui.fragment.MLServiceQuickServiceDetailsFagment;

import java.util.List;

public class QuickServiceOpenListener implements OnCallBackListener {
    public final MLCustomerServiceCenterFagment fragment;
    public final List list;

    public QuickServiceOpenListener(MLCustomerServiceCenterFagment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void callBack(Object position) {
        // The argument must be an Integer index inside the list; otherwise the cast or get throws.
        ServiceBean.QuickServiceDTO quickServiceBean = (ServiceBean.QuickServiceDTO) this.list.get(((Integer) position).intValue());
        int displayMode = this.fragment.displayMode;
        // Mode 0 uses the fragment's mainHost, mode 1 the SDK manager's drawer popup, and any
        // other value otherHost. Each host gets the same details fragment, built from the mode and
        // the item's id and title.
        if (displayMode == 0) {
            this.fragment.mainHost.addFragment(new MLServiceQuickServiceDetailsFagment(this.fragment.displayMode, quickServiceBean.getId(), quickServiceBean.getTitle()));
        } else if (1 == displayMode) {
            MaiySDKManager.getInstance(this.fragment.getActivity()).drawerPopupView.addFragment(new MLServiceQuickServiceDetailsFagment(this.fragment.displayMode, quickServiceBean.getId(), quickServiceBean.getTitle()));
        } else {
            this.fragment.otherHost.addFragment(new MLServiceQuickServiceDetailsFagment(this.fragment.displayMode, quickServiceBean.getId(), quickServiceBean.getTitle()));
        }
    }
}
