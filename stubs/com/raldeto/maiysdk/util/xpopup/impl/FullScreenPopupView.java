// Stand-in for the XPopup library's full-screen popup: its layout fills the activity's content.
package com.raldeto.maiysdk.util.xpopup.impl;

import android.content.Context;

import com.raldeto.maiysdk.util.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }
}
