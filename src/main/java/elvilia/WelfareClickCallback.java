/*
 * Handles a click on a welfare item: the callback casts its data to a position, takes the
 * ActiveWelfareBean at that index from the list given at construction, records the bean's event id
 * through UploadEventUtil, and then jumps through JumpGameBoxUtil with the bean's type, Android
 * path and Android value.
 */
package elvilia;

import com.raldeto.maiysdk.bean.ActiveWelfareBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLReceiveGoldCoinFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;

import java.util.List;

public class WelfareClickCallback implements OnCallBackListener {
    public final List items;
    public final MLReceiveGoldCoinFragment fragment;

    public WelfareClickCallback(MLReceiveGoldCoinFragment mlReceiveGoldCoinFragment, List list) {
        this.fragment = mlReceiveGoldCoinFragment;
        this.items = list;
    }

    @Override
    public void callBack(Object data) {
        // A non-Integer argument fails the cast, and an index outside items fails in get before
        // any event is recorded.
        int position = (int) data;
        final ActiveWelfareBean bean = (ActiveWelfareBean) this.items.get(position);
        UploadEventUtil.getInstance(this.fragment.mContext).createEvents(bean.getEventId());
        JumpGameBoxUtil.jumpGameBox(this.fragment.getActivity(), bean.getType(), bean.getAndroidPath(), bean.getAndroidValue());
    }
}
