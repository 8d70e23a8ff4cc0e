/*
 * A no-op callback: the constructor ignores its fragment and callBack discards whatever data it
 * receives.
 */
package elvilia;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLDayOneActivityFragment;

public class EmptyCallBackListener implements OnCallBackListener {
    public EmptyCallBackListener(MLDayOneActivityFragment fragment) {
    }

    @Override
    public void callBack(Object datas) {
    }
}
