// Stand-in for the XPopup library's popup life-cycle callback (BasePopupView.setPopupCallback).
package com.raldeto.maiysdk.util.xpopup.interfaces;

import com.raldeto.maiysdk.util.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** True when the callback handled the back key itself; else the popup dismisses. */
    boolean onBackPressed(BasePopupView popupView);

    /** The keyboard's height in pixels whenever it changes; 0 once it is closed. */
    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    void onClickOutside(BasePopupView popupView);
}
