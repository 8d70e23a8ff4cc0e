/*
 * SdkManagerCallback implementation whose constructor ignores the given manager.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MaiySDKManager;

public class ManagerListener implements SdkManagerCallback {
    public ManagerListener(MaiySDKManager maiySDKManager) {

    }
}
