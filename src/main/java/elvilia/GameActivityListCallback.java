/*
 * Handles the result of a welfare activity-list request. It stores the result on the fragment and
 * shows the activity section only when the list has entries.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.bean.GetGameActivityListInfo;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLWelfareFragment;

public class GameActivityListCallback implements OnCallBackListener {
    public final MLWelfareFragment fragment;

    public GameActivityListCallback(MLWelfareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object obj) {
        fragment.gameStrategyBean = (GetGameActivityListInfo) obj;
        // A null result and an empty list both hide the section with GONE, so it takes no layout
        // space.
        if (fragment.gameStrategyBean == null || fragment.gameStrategyBean.getList().size() == 0) {
            fragment.activityLayout.setVisibility(View.GONE);
        } else {
            fragment.activityLayout.setVisibility(View.VISIBLE);
        }
    }
}
