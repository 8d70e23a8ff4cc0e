/*
 * Touch handler of the letter strip in the area-code picker. It maps the touch point to a letter
 * row, then scans the area-code list for that letter's first entry.
 */
package elvilia;

import android.view.MotionEvent;
import android.view.View;

import com.raldeto.maiysdk.bean.AreaCodeBean;
import com.raldeto.maiysdk.ui.fragment.MLSelectAreaCodeFragment;

public class LetterNavigationTouchListener implements View.OnTouchListener {
    public final MLSelectAreaCodeFragment fragment;

    public LetterNavigationTouchListener(MLSelectAreaCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The letter under the finger scrolls the list to the first area code under that letter.
        int position = fragment.letterNavigationView.pointToPosition((int) event.getX(), (int) event.getY());
        // pointToPosition gives -1 when the point is over no row; the event is still consumed.
        if (position < 0) {
            return true;
        }
        Object letter = fragment.letterNavigationView.getAdapter().getItem(position);
        // This is a linear scan in which the first entry whose key equals the letter is selected.
        // If no entry matches, the list does not move.
        for (int i = 0; i < fragment.areaCodeList.size(); i++) {
            if (letter.equals(((AreaCodeBean) fragment.areaCodeList.get(i)).getKey())) {
                fragment.keyListView.setSelection(i);
                break;
            }
        }
        // Every event is consumed, so moves as well as downs scroll the list while the finger
        // slides along the strip.
        return true;
    }
}
