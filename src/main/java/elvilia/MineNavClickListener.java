/*
 * Click handler for the navigation entries on the "mine" page. It picks the tapped entry from the
 * list it was given, uploads that entry's own event id, and jumps through the game box using the
 * entry's type, Android path and value.
 */
package elvilia;

import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLMainMineFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;

import java.util.List;

public class MineNavClickListener implements OnCallBackListener{
    public final MLMainMineFragment fragment;
    public MineNavClickListener(MLMainMineFragment fragment, List<MineBean.MoreBean.NavsBean>navs) {
        this.fragment=fragment;
        this.navs=navs;
    }
    public final List<MineBean.MoreBean.NavsBean>navs;
    @Override
    public void callBack(Object obj) {
        // The callback object must be an Integer index into navs, the list captured at
        // construction, not the fragment's current data.
        int position=(int) obj;
        MineBean.MoreBean.NavsBean nav = navs.get(position);
        // Both calls use the fragment's mContext, so they need the fragment to still hold a
        // context when the click arrives.
        UploadEventUtil.getInstance(fragment.mContext).createEvents(nav.getEventId());
        JumpGameBoxUtil.jumpGameBox(fragment.mContext,nav.getType(), nav.getAndroidPath(), nav.getAndroidValue());
    }
}
