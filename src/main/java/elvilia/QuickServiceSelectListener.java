/*
 * Selection handler for the quick-service details list. It enforces single selection on the
 * adapter's position-to-flag map, then asks the adapter to redraw.
 */
package elvilia;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLServiceQuickServiceDetailsFagment;

public class QuickServiceSelectListener implements OnCallBackListener{
    public final MLServiceQuickServiceDetailsFagment fragment;
    public QuickServiceSelectListener(MLServiceQuickServiceDetailsFagment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void callBack(Object obj) {
        // The callback object must be an Integer position.
        int position=(int)obj;
        // Tapping a selected item clears the selection; otherwise it becomes the only selection
        if (fragment.adapter.selected.get(position) != null) {
            fragment.adapter.selected.clear();
        } else {
            fragment.adapter.selected.clear();
            fragment.adapter.selected.put(position, true);
        }
        // The whole list is refreshed, because clearing the map can deselect a row other than the
        // tapped one.
        fragment.adapter.notifyDataSetChanged();
    }
}
