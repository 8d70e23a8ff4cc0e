package elvilia;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.ServiceBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLCustomerServiceCenterFagment;
import com.raldeto.maiysdk.ui.fragment.MLServiceQuickServiceDetailsFagment;

import java.util.List;

public class QuickServiceSelectListener2 implements OnCallBackListener {
    public final MLCustomerServiceCenterFagment fragment;
    public final List list;

    public QuickServiceSelectListener2(MLCustomerServiceCenterFagment fragment2, List list2) {
        this.fragment = fragment2;
        this.list = list2;
    }

    @Override
    public void callBack(Object integer) {
        ServiceBean.QuickServiceDTO quickServiceBean = (ServiceBean.QuickServiceDTO) this.list.get(((Integer) integer).intValue());
        int i = this.fragment.displayMode;
        if (i == 0) {
            this.fragment.mainHost.addFragment(new MLServiceQuickServiceDetailsFagment(this.fragment.displayMode, quickServiceBean.getId(), quickServiceBean.getTitle()));
        } else if (1 == i) {
            MaiySDKManager.getInstance(this.fragment.getActivity()).drawerPopupView.addFragment(new MLServiceQuickServiceDetailsFagment(this.fragment.displayMode, quickServiceBean.getId(), quickServiceBean.getTitle()));
        } else {
            this.fragment.otherHost.addFragment(new MLServiceQuickServiceDetailsFagment(this.fragment.displayMode, quickServiceBean.getId(), quickServiceBean.getTitle()));
        }
    }
}
