/*
 * Ends an animation on the service-issues detail screen. When the animation ends, it clears the
 * animation from the activity's animated view and then calls onAnimationFinished; start and repeat
 * are ignored.
 */
package elvilia;

import android.view.animation.Animation;

import com.raldeto.maiysdk.ui.activity.MLServiceIssuesDetailsActivity;

public class ServiceIssuesAnimListener implements Animation.AnimationListener {
        public final MLServiceIssuesDetailsActivity activity;
        public ServiceIssuesAnimListener(MLServiceIssuesDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The finished animation is detached from the view before the activity is told.
            activity.animatedView.clearAnimation();

            activity.onAnimationFinished();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
