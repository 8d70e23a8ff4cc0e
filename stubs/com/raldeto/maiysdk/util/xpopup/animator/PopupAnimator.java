// Stand-in for the XPopup library's popup animator base; a_4 tells whether its animation runs.
package com.raldeto.maiysdk.util.xpopup.animator;

public abstract class PopupAnimator {
    public boolean a_4;
}
