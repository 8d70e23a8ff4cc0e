/*
 * Global layout listener that removes itself from the layout observer of the
 * MLPermissionsActivity's contentView when it is called. If it was registered there, it therefore
 * runs at most once.
 */
package elvilia;

import android.view.ViewTreeObserver;

import com.raldeto.maiysdk.ui.activity.MLPermissionsActivity;

public class RemoveLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {


    public final MLPermissionsActivity activity;

    public RemoveLayoutListener(MLPermissionsActivity mlPermissionsActivity) {
        activity = mlPermissionsActivity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        activity.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
