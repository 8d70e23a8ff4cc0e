/*
 * Checks the two drag behaviours of floating windows: moving a window by dragging its body, except
 * over the gift list, and resizing it from the bottom right handle. Each window is a 200 by 200
 * EasyWindow shown at a given place. The touch helper sends events to the window's root with raw
 * coordinates on screen and local coordinates inside the root, so a drag rule can read either.
 */
package com.raldeto.maiysdk.util.window.draggable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.raldeto.maiysdk.R;
import com.raldeto.maiysdk.util.window.EasyWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraggableTest {

    /**
     * Built as a field, so each test gets a new activity through JUnit's per-test instance.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private EasyWindow<?> window(View content, int x, int y) {
        EasyWindow<?> window = new EasyWindow<>(activity).setContentView(content).setWindowSize(200, 200);
        window.setWindowLocation(x, y).show();
        // Idles so that the window is attached and laid out before its params and screen location
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return window;
    }

    /** Sends one event at a point of the window's root, with the screen point as raw position. */
    private boolean touch(EasyWindow<?> window, int action, float x, float y) {
        int[] screen = new int[2];
        window.getRootLayout().getLocationOnScreen(screen);
        // The raw x and y are the screen point; setLocation then sets the local point the view
        // tree uses for hit testing.
        MotionEvent event = MotionEvent.obtain(0, 0, action, screen[0] + x, screen[1] + y, 0);
        event.setLocation(x, y);
        boolean handled = window.getRootLayout().dispatchTouchEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void dragOutsideTheGiftListMovesTheWindow() {
        FrameLayout content = new FrameLayout(activity);
        ListView gifts = new ListView(activity);
        gifts.setId(R.id.lv_gift);
        content.addView(gifts, new FrameLayout.LayoutParams(200, 100));
        EasyWindow<?> window = window(content, 100, 200);
        window.setDraggable(new MovingDraggable());
        // y is read after showing and later checked as an offset from this value.
        int startY = window.getWindowParams().y;

        // A down at (50, 150), below the 100-pixel-high list, then a move to (130, 210) shifts 80
        // right and 60 down, so x goes from 100 to 180 and y grows by 60.
        touch(window, MotionEvent.ACTION_DOWN, 50, 150);
        assertTrue(touch(window, MotionEvent.ACTION_MOVE, 130, 210));
        touch(window, MotionEvent.ACTION_UP, 130, 210);
        assertEquals(180, window.getWindowParams().x);
        assertEquals(startY + 60, window.getWindowParams().y);

        touch(window, MotionEvent.ACTION_DOWN, 50, 50);  // on the list: the window stays
        touch(window, MotionEvent.ACTION_MOVE, 150, 90);
        assertEquals(180, window.getWindowParams().x);
    }

    @Test
    public void dragOnTheBottomRightHandleResizesTheWindow() {
        FrameLayout content = new FrameLayout(activity);
        FrameLayout handle = new FrameLayout(activity);
        handle.setId(R.id.drag_bottom_right);
        // The 40 by 40 handle sits in the bottom right corner, covering 160 to 200 on both axes,
        // so a down at (190, 190) lands on it.
        content.addView(handle, new FrameLayout.LayoutParams(40, 40, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        EasyWindow<?> window = window(content, 0, 0);
        FreeResizeDraggable rule = new FreeResizeDraggable();
        window.setDraggable(rule);

        assertTrue(touch(window, MotionEvent.ACTION_DOWN, 190, 190));
        // The new size is the pointer's position from the window's top left corner, not the old
        // size plus the 70 and 50 moved: the window at (0, 0) ends up 260 by 240.
        touch(window, MotionEvent.ACTION_MOVE, 260, 240);
        touch(window, MotionEvent.ACTION_UP, 260, 240);
        assertEquals(260, window.getWindowParams().width);
        assertEquals(240, window.getWindowParams().height);
    }
}
