package com.raldeto.maiysdk.ui.activity;

import android.view.animation.Animation;

import elvilia.AnimationEndListener;

/**
 * Activity notice page shown around login, from the extras "url" and "title"; back slides the page away, then closes it.
 */
public class MLLoginActivityActivity extends MLWebPageActivity {

    /**
     * The listener is given this page, so its afterAnimation can close it.
     */
    @Override
    public Animation.AnimationListener slideOutListener() {
        return new AnimationEndListener(this);
    }

    /**
     * Runs when the slide ends; close() hides the page and finishes it.
     */
    public void afterAnimation() {
        close();
    }
}
