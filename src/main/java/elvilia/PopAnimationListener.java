/*
 * When an animation on the pop manager ends, clears the animation from its content layout and then
 * updates the layout's position. Start and repeat events are ignored.
 */
package elvilia;

import android.view.animation.Animation;

import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;

public class PopAnimationListener implements Animation.AnimationListener {
    public final MLMainActivityPopManager manager;

    public PopAnimationListener(MLMainActivityPopManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        manager.contentLayout.clearAnimation();
        manager.updateLayoutPosition();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
