package com.raldeto.maiysdk.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Places the landscape panel and its switch arrow and tips image, all children of one
 * RelativeLayout, on the right or the left of the screen.
 */
public class DealViewUtil {

    public static void setView(Activity activity, View content, boolean right) {
        align(content, right ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT, 0);
    }

    /**
     * The arrow sits on the panel's inner edge, facing the game.
     */
    public static void setViewArrow(Activity activity, View content, ImageView arrow, boolean right) {
        // The panel must carry its own id for the arrow to attach to it.
        align(arrow, right ? RelativeLayout.LEFT_OF : RelativeLayout.RIGHT_OF, content.getId());
    }

    /**
     * The tips image goes to the free side of the screen.
     */
    public static void setTipsView(Activity activity, ImageView tips, boolean right) {
        align(tips, right ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, 0);
    }

    /**
     * Clears all four horizontal rules before adding one. Otherwise switching sides could leave
     * both parent alignments set, which stretches the view, or leave a stale LEFT_OF/RIGHT_OF. The
     * view's params must be RelativeLayout.LayoutParams or the cast throws.
     */
    private static void align(View view, int rule, int anchor) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(RelativeLayout.LEFT_OF);
        params.removeRule(RelativeLayout.RIGHT_OF);
        // An anchor of 0 marks a parent rule, which takes RelativeLayout.TRUE; any other value is
        // the id of a sibling view.
        params.addRule(rule, anchor == 0 ? RelativeLayout.TRUE : anchor);
        // Setting the params again requests a new layout; editing them in place would not.
        view.setLayoutParams(params);
    }
}
