/*
 * A one-method callback receiving a GiftBagListInfo, the data of getGiftDetails.
 */
package com.raldeto.maiysdk.interfaces;

import com.raldeto.maiysdk.bean.GiftBagListInfo;

public interface GiftBagCallBack {
    void getCallBack(GiftBagListInfo giftBagListInfo);
}
