/*
 * Turns touches on the member list side bar into jumps through the list. The touch height divided
 * by the height of one section gives a section index, and that index is used directly as the
 * list's scroll position. A press or a drag also shows the section's hint text, and lifting or
 * cancelling hides it. onTouch always returns true, so the bar keeps receiving the rest of each
 * gesture.
 */
package elvilia;

import android.view.MotionEvent;
import android.view.View;

import com.raldeto.maiysdk.ui.imui.TeamUserListFragment;

public class UserListSideBarTouchListener implements View.OnTouchListener {
    public final TeamUserListFragment fragment;

    public UserListSideBarTouchListener(TeamUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int barHeight = fragment.sideBar.getMeasuredHeight();
        // An empty list (the members not yet arrived) counts as one section. Throws
        // ArithmeticException when the bar is shorter than the list so the height is 0.
        int sectionHeight = barHeight / Math.max(1, fragment.sections.size());
        int mSelectSection = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // E.g. a 300 px bar with 10 sections gives 30 px per section, so y = 95 selects
                // index 3; index 1 is folded into 0, so the second band scrolls to the top.
                mSelectSection = (int) event.getY() / sectionHeight;
                if (mSelectSection == 1) {
                    mSelectSection = 0;
                }
                fragment.recyclerView.scrollToPosition(mSelectSection);
                // The scroll above runs even when the index is past the end; only the hint needs a
                // real section, and owner or admins sections show "#" instead of their title.
                if (mSelectSection < fragment.sections.size()) {
                    if ("owner".equals(fragment.sections.get(mSelectSection).getType())
                            || "admins".equals(fragment.sections.get(mSelectSection).getType())) {
                        fragment.sectionHint.setText("#");
                    } else {
                        fragment.sectionHint.setText(fragment.sections.get(mSelectSection).getTitle());
                    }
                    fragment.sectionHint.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mSelectSection = (int) event.getY() / sectionHeight;
                if (mSelectSection != -1) {
                    // While dragging, indices outside the list do nothing, leaving the last hint
                    // and scroll position in place.
                    if (mSelectSection > -1 && mSelectSection < fragment.sections.size()) {
                        if (mSelectSection == 1) {
                            mSelectSection = 0;
                        }
                        if (mSelectSection >= fragment.sections.size()) {
                            break;
                        }
                        fragment.recyclerView.scrollToPosition(mSelectSection);
                        if ("owner".equals(fragment.sections.get(mSelectSection).getType())
                                || "admins".equals(fragment.sections.get(mSelectSection).getType())) {
                            fragment.sectionHint.setText("#");
                        } else {
                            fragment.sectionHint.setText(fragment.sections.get(mSelectSection).getTitle());
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelectSection = (int) event.getY() / sectionHeight;
                if (mSelectSection == 1) {
                    mSelectSection = 0;
                }
                // Lifting or cancelling scrolls one final time and hides the hint, whatever the
                // index is.
                fragment.recyclerView.scrollToPosition(mSelectSection);
                fragment.sectionHint.setVisibility(View.GONE);
                break;
        }
        return true;
    }
}
