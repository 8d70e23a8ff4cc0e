/*
 * Receives game info and, when it is present, copies its open-cluster flag into the global
 * Constants.ischat. It then requests the notice for the fragment's activity whether or not any
 * info arrived.
 */
package elvilia;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.GetGameInfo;
import com.raldeto.maiysdk.interfaces.GameInfoCallBack;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.util.Constants;

public  class GameInfoCallback implements GameInfoCallBack {
    public final BasesFragment fragment;

    public GameInfoCallback(BasesFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void getCallBack(GetGameInfo gameInfo) {
        if (gameInfo != null) {
            Constants.ischat = gameInfo.isOpenCluster();
        }
        MaiySDKManager.getInstance(fragment.mContext).getNotice(fragment.getActivity());
    }
}
