/*
 * Full-screen popup whose content layout is ml_activity_video, resolved by name against the
 * activity given to the constructor; g() looks up the fullscreen_container frame in that layout.
 */
package com.raldeto.maiysdk.ui.dialog;

import android.app.Activity;
import android.widget.FrameLayout;

import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.xpopup.impl.FullScreenPopupView;

public class MLVideoPop extends FullScreenPopupView {
    public Activity activity;
    public MLVideoPop(Activity context){
        super(context);
        this.activity = context;
    }

    @Override
    public void g() {
        FrameLayout child_container = (FrameLayout) findViewById(ResourceUtil.getId(activity,"fullscreen_container"));
    }

    @Override
    public int getImplLayoutId() {
        return ResourceUtil.getLayoutId(activity,"ml_activity_video");
    }
}
