/*
 * Listener that ignores its constructor argument and does nothing when called. It suits places
 * that need a listener but no reaction.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;

public class EmptyCallback implements OnCallBackListener {
    public EmptyCallback(MLMainActivityPopManager mlMainActivityPopManager) {
    }

    @Override
    public void callBack(Object o) {
    }

}
