/*
 * Checks list adapters row by row without a full screen. Each adapter is built against a plain
 * Robolectric activity and fed beans directly. Rows are reached through views found by resource
 * name with ResourceUtil, then tapped, pressed or re-bound the way a scrolling list would do it.
 */
package com.raldeto.maiysdk.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.GuideInfo;
import com.raldeto.maiysdk.bean.MLTestBean;
import com.raldeto.maiysdk.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rows of the list adapters as a player taps, long-presses and scrolls them. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {
    Activity activity = Robolectric.setupActivity(Activity.class);

    View find(View row, String id) {
        return row.findViewById(ResourceUtil.getId(activity, id));
    }

    @Test
    public void aRecycledGuideRowShowsWhetherItsOwnItemIsOpen() {
        GuideAdapter adapter = new GuideAdapter(activity);
        adapter.addData(Arrays.asList(new GuideInfo.GuideListBean(), new GuideInfo.GuideListBean()));
        // The same row view is recycled for both positions below. The open state must therefore
        // come from the item at each position: position 1 stays collapsed while position 0, opened
        // by the tap, shows its content.
        View row = adapter.getView(0, null, null);
        find(row, "content_parent").performClick();
        assertEquals(View.GONE, find(adapter.getView(1, row, null), "ll_neirong").getVisibility());
        assertEquals(View.VISIBLE, find(adapter.getView(0, row, null), "ll_neirong").getVisibility());
    }

    @Test
    public void anImageTapWithNoListenerDoesNothingAndTheSameTestListGivenAgainKeepsItsRows() {
        // The page is created inside a throwaway FrameLayout. performClick returns true only when
        // the page has its own click listener, so the tap is handled without failing even though
        // no outside listener exists.
        View page = (View) new ImagePagerAdapter(activity, Arrays.asList("a.png")).instantiateItem(new FrameLayout(activity), 0);
        assertTrue(page.performClick());

        MLTestXhAdapter adapter = new MLTestXhAdapter(activity, null);
        List<MLTestBean.TestxhList> rows = new ArrayList<>(Arrays.asList(new MLTestBean().new TestxhList()));
        adapter.addData(rows);
        // Giving the same list instance a second time must neither double the rows nor append to
        // the caller's list.
        adapter.addData(rows);
        assertEquals(1, adapter.getCount());
        assertEquals(1, rows.size());
    }

    @Test
    public void aLongPressOnAVideoIsNotAlsoATap() {
        List<Object> calls = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MLVideoAdapter(activity, Arrays.asList(new File("a.mp4")), new ArrayList<>(), calls::add));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        View item = find(list.getChildAt(0), "itemView");
        // The press is held for a full second of looper time before the release. Exactly one
        // listener call is therefore expected, not a long press followed by a tap.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.size());
    }
}
