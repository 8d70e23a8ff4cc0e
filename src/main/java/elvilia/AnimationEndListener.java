/*
 * Animation listener that, when an animation ends, clears the login activity's animated view and
 * then calls the activity's afterAnimation; start and repeat events do nothing.
 */
package elvilia;

import android.view.animation.Animation;

import com.raldeto.maiysdk.ui.activity.MLLoginActivityActivity;

public class AnimationEndListener implements Animation.AnimationListener {
    public final MLLoginActivityActivity activity;

    public AnimationEndListener(MLLoginActivityActivity mLLoginActivityActivity) {
        this.activity = mLLoginActivityActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.animatedView.clearAnimation();
        this.activity.afterAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
