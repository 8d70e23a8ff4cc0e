/*
 * A callback whose one method receives a GetGameInfo, the data of getGameInfo.
 */
package com.raldeto.maiysdk.interfaces;

import com.raldeto.maiysdk.bean.GetGameInfo;

public interface GameInfoCallBack {
    void getCallBack(GetGameInfo gameInfo);
}
