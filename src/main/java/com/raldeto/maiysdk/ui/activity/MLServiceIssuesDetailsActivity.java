package com.raldeto.maiysdk.ui.activity;

import android.view.animation.Animation;

import elvilia.ServiceIssuesAnimListener;

/**
 * Customer-service issue detail page, from the extras "url" and "title"; back slides the page away, then closes it.
 */
public class MLServiceIssuesDetailsActivity extends MLWebPageActivity {

    @Override
    public Animation.AnimationListener slideOutListener() {
        // The listener is given this page, so its onAnimationFinished can close it.
        return new ServiceIssuesAnimListener(this);
    }

    /**
     * Runs when the slide ends; close() hides the page and finishes it.
     */
    public void onAnimationFinished() {
        close();
    }
}
