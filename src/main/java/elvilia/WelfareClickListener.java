/*
 * Handles a welfare item click, where the tag is the item's position in the bean list. It reports
 * the item's event id and opens the page described by its type, path and value through
 * JumpGameBoxUtil.
 */
package elvilia;

import com.raldeto.maiysdk.bean.ActiveWelfareBean;
import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.ui.fragment.MLDayOneActivityFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;

import java.util.List;

public class WelfareClickListener implements OnCallBackListener {
    public final MLDayOneActivityFragment fragment;
    public final List beans;

    public WelfareClickListener(MLDayOneActivityFragment fragment, List beans) {
        this.fragment = fragment;
        this.beans = beans;
    }

    @Override
    public void callBack(Object tag) {
        int position = (int) tag;
        ActiveWelfareBean welfare = (ActiveWelfareBean) beans.get(position);
        GameBoxBean gameBox = DataUtil.getGameBox(fragment.mContext);
        // Returns early, skipping even the event upload, when no game box info or no package name
        // is stored.
        if (gameBox == null || StringUtil.isEmpty(gameBox.getPackageName()))
            return;
        UploadEventUtil.getInstance(fragment.mContext).createEvents(welfare.getEventId());
        JumpGameBoxUtil.jumpGameBox(fragment.getActivity(), welfare.getType(),
                welfare.getAndroidPath(), welfare.getAndroidValue());
    }
}
