package elvilia;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLSelectAreaCodeFragment;

public class AreaCodeItemCallback implements OnCallBackListener {
    public final MLSelectAreaCodeFragment fragment;

    public AreaCodeItemCallback(MLSelectAreaCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object position) {
        // Hands the tapped area code to whoever opened the picker; that one closes it.
        fragment.resultCallBack.callBack(fragment.areaCodeList.get((Integer) position));
    }
}
