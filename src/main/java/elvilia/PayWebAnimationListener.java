/*
 * Animation listener that ignores start and repeat. When the animation ends, it clears the
 * animation from the activity's animatedView and then calls onAnimationDone.
 */
package elvilia;

import android.view.animation.Animation;

import com.raldeto.maiysdk.ui.activity.MLPayWebActivity;

public class PayWebAnimationListener implements Animation.AnimationListener {
    public final MLPayWebActivity activity;

    public PayWebAnimationListener(MLPayWebActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.animatedView.clearAnimation();
        activity.onAnimationDone();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
