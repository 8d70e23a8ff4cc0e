/*
 * Listens for display changes and, when the pop manager has an activity and that activity's
 * default display is rotated 90 or 270 degrees, asks the manager to recompute its layout position.
 * Display additions and removals are ignored.
 */
package elvilia;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.view.Surface;
import android.view.WindowManager;

import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;

public class DisplayRotationListener implements DisplayManager.DisplayListener {

    public final MLMainActivityPopManager popManager;

    public DisplayRotationListener(MLMainActivityPopManager mlMainActivityPopManager) {
        popManager = mlMainActivityPopManager;
    }

    @Override
    public void onDisplayAdded(int displayId) {

    }

    @Override
    public void onDisplayRemoved(int displayId) {

    }

    @Override
    public void onDisplayChanged(int displayId) {
        Activity activity = popManager.activity;
        if (activity != null) {

            WindowManager windowManager = (WindowManager) activity.getSystemService(android.content.Context.WINDOW_SERVICE);
            // displayId is not consulted; rotation is always read from the activity's default
            // display, so a change on any display triggers this check.
            int rotation = windowManager.getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                popManager.updateLayoutPosition();
            }
        }
    }
}
