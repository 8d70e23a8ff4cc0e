/*
 * Keeps PopupAnimator's a_4 flag true while an animation runs and false once it ends.
 */
package elvilia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.raldeto.maiysdk.util.xpopup.animator.PopupAnimator;

public class PopupAnimatorListener extends AnimatorListenerAdapter {

    public final PopupAnimator animator;

    public PopupAnimatorListener(PopupAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        animator.a_4 = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation clears the
        // flag too.
        animator.a_4 = false;
    }
}
