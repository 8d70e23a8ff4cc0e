package elvilia;

import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLMainMineFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;

import java.util.List;

public class MineNavClickListener implements OnCallBackListener{
    public final MLMainMineFragment fragment;
    public MineNavClickListener(MLMainMineFragment fragment, List<MineBean.MoreBean.NavsBean>ins) {
        this.fragment=fragment;
        this.ins=ins;
    }
    public final List<MineBean.MoreBean.NavsBean>ins;
    @Override
    public void callBack(Object obj) {
        int position=(int) obj;
        MineBean.MoreBean.NavsBean ins_a = ins.get(position);
        UploadEventUtil.getInstance(fragment.mContext).createEvents(ins_a.getEventId());
        JumpGameBoxUtil.jumpGameBox(fragment.mContext,ins_a.getType(), ins_a.getAndroidPath(), ins_a.getAndroidValue());
    }
}
