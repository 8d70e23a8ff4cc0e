/*
 * Animation listener for the login screen. When the animation ends, it clears the animation from
 * the animated view and then hands control to the activity's post-animation step.
 */
package elvilia;

import android.view.animation.Animation;

import com.raldeto.maiysdk.ui.activity.MLLoginActivity;

public class LoginAnimationListener implements Animation.AnimationListener {
    public final MLLoginActivity activity;

    public LoginAnimationListener(MLLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared before afterAnimation runs, so the view is not left holding an
        // ended animation while the next step changes the screen.
        activity.animatedView.clearAnimation();
        activity.afterAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
