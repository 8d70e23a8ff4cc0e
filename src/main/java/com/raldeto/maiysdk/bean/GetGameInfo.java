/*
 * Two flags of the game; when the info arrives, MaiySDKManager copies openCluster into
 * Constants.ischat.
 */
package com.raldeto.maiysdk.bean;

import java.io.Serializable;

public class GetGameInfo implements Serializable {
    public boolean singleGame;
    public boolean openCluster;

    public boolean isSingleGame() {
        return singleGame;
    }

    public boolean isOpenCluster() {
        return openCluster;
    }
}
