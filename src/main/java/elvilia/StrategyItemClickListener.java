/*
 * Item click handler for the strategy list. It records event C-4-2, then opens a detail fragment
 * for the clicked entry's type and id in the SDK's drawer popup.
 */
package elvilia;

import android.view.View;
import android.widget.AdapterView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.ui.fragment.MLActivityDetailsFragment;
import com.raldeto.maiysdk.ui.fragment.MLStrategyFragment;
import com.raldeto.maiysdk.util.UploadEventUtil;

public class StrategyItemClickListener implements AdapterView.OnItemClickListener {
    public final MLStrategyFragment mlStrategy;

    public StrategyItemClickListener(MLStrategyFragment _mlStrategy) {
        mlStrategy = _mlStrategy;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The event is uploaded first, so it is recorded even if opening the detail fragment then
        // fails.
        UploadEventUtil.getInstance(mlStrategy.mContext).createEvents("C-4-2");
        // The position indexes adapter.mDatas directly, so list rows and data entries must line up
        // one to one.
        MaiySDKManager.getInstance(mlStrategy.getActivity()).drawerPopupView.addFragment(new MLActivityDetailsFragment(0, mlStrategy.adapter.mDatas.get(position).getType(), mlStrategy.adapter.mDatas.get(position).getId()));
    }
}
