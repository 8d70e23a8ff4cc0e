package com.raldeto.maiysdk.ui.activity;

import android.view.animation.Animation;

import elvilia.PayWebAnimationListener;

/**
 * H5 payment page, from the extras "url" and "title"; back slides the page away, then closes it.
 */
public class MLPayWebActivity extends MLWebPageActivity {

    /**
     * The listener is given this page, so its onAnimationDone can close it.
     */
    @Override
    public Animation.AnimationListener slideOutListener() {
        return new PayWebAnimationListener(this);
    }

    /**
     * Runs when the slide ends; close() hides the page and finishes it.
     */
    public void onAnimationDone() {
        close();
    }
}
