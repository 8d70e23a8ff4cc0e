package com.raldeto.maiysdk.net;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the SDK's own activities: sets the content, then the views.
 */
public abstract class BasesActivity extends Activity {

    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout is set first, so initView can find the views it sets up; mContext is already
        // set before both.
        initContentLayout(savedInstanceState);
        initView();
    }

    public abstract void initContentLayout(Bundle savedInstanceState);

    public abstract void initView();

    /**
     * Window mode hook called as a screen closes; the window stays as it is.
     */
    public void displayWindow(int mode) {
    }
}
