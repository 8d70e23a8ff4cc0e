/*
 * Tests the activities tab fragment inside a bare activity. The server serves one open-server
 * entry, one hot game, game info and game-box data. Each test taps one of the tab's labels to
 * create a child fragment, then waits with PlatformRule.await until the child's list shows the
 * server's rows. The calendar test uses a test content provider, and the game-box test checks the
 * download request Robolectric recorded.
 */
package com.raldeto.maiysdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.server.PlatformRule;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.widget.DownloadGameBoxDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The activities tab's open-server reminders and hot games, and the hand-off to the game box. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTabTest {
    @Rule
    public PlatformRule server = new PlatformRule("{"
            + "\"getOpenServiceChart\":{\"items\":[{\"name\":\"双线1服\",\"time\":\"4102444800\",\"content\":\"01-01 08:00\",\"id\":\"77\"}]},"
            + "\"getHotGames\":{\"list\":[{\"gamename\":\"星河\",\"game_image\":{},\"versioncode\":\"v1\",\"discount\":0.5}]},"
            + "\"getGameInfo\":{\"singleGame\":false},"
            + "\"requestGameBoxData\":{\"appname\":\"游戏盒子\",\"packageName\":\"com.example.box\",\"genre_value\":\"http://localhost/box.apk\",\"version\":\"2\"}}");

    Activity activity;
    MLMainActivityAndOpenServerFragment tab;

    /** Opens the activities tab as the panel shows it, then picks one of its children. */
    void openTab() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        // The id gives the transaction its container. commitNow adds the fragment before openTab
        // returns, so tests can use the tab's views at once.
        frame.setId(1);
        activity.setContentView(frame);
        tab = new MLMainActivityAndOpenServerFragment();
        activity.getFragmentManager().beginTransaction().add(1, tab).commitNow();
    }

    TextView text(android.view.View parent, String id) {
        return parent.findViewById(ResourceUtil.getId(activity, id));
    }

    @Test
    public void reminderTapAddsCalendarEventOnceGrantedAndSecondTapFindsIt() {
        // Registers the test provider under the calendar authority. The tab's calendar writes and
        // deletes then land in its tables, which the assertions inspect.
        TestCalendarProvider calendar = Robolectric.setupContentProvider(TestCalendarProvider.class, "com.android.calendar");
        // Both calendar permissions are granted beforehand so the reminder tap takes the permitted
        // path and writes the event.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        openTab();
        tab.tvOpenService.performClick();
        server.await(() -> tab.changeGameRuleFragment.kaifuList != null && tab.changeGameRuleFragment.kaifuList.getChildCount() == 1);
        RecyclerView list = tab.changeGameRuleFragment.kaifuList;
        TextView button = text(list.getChildAt(0), "kf_hint_btn");
        assertEquals("提醒", button.getText().toString());

        button.performClick();
        // The first tap adds exactly one event and switches the button to its cancel label.
        assertEquals(1, calendar.tables.get("events").size());
        assertEquals("取消", button.getText().toString());
        assertEquals("开服提醒设置成功", ShadowToast.getTextOfLatestToast());

        ((OnNoDoubleClickListener) shadowOf(button).getOnClickListener()).lastClickTime = 0;
        button.performClick();
        assertTrue(calendar.tables.get("events").isEmpty());
        assertEquals("提醒", button.getText().toString());
        assertEquals("已取消提醒", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotGamesRefreshFromTheStandIn() {
        openTab();
        tab.tvHot.performClick();
        MLHotGamesFragment hot = tab.hotGamesFragment;
        server.await(() -> hot.gameRecycler != null && hot.gameRecycler.getChildCount() == 1);
        assertEquals("星河", text(hot.gameRecycler.getChildAt(0), "tv_gameName").getText().toString());

        // Replacing getHotGames in the live store changes what the next request returns: two games
        // instead of one.
        server.store().add("getHotGames", com.google.gson.JsonParser.parseString(
                "{\"list\":[{\"gamename\":\"银河\",\"game_image\":{},\"versioncode\":\"v1\"},{\"gamename\":\"星海\",\"game_image\":{},\"versioncode\":\"v2\"}]}"));
        // One down at y=10, moves to 300 and 600 and an up: a 590 px downward pull that makes the
        // refresh layout ask for the list again.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            hot.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 50, step[1], 0));
        }
        server.await(() -> hot.gameRecycler.getChildCount() == 2);
        assertEquals("星海", text(hot.gameRecycler.getChildAt(1), "tv_gameName").getText().toString());
    }

    @Test
    public void handOffWithoutTheGameBoxOffersItsDownload() {
        openTab();
        tab.tvHot.performClick();
        // Game info and game-box data are requested up front, and the await below waits until both
        // are stored, before the more-games tap.
        DataRequestUtil.getInstance(activity).getGameInfo(info -> { });
        DataRequestUtil.getInstance(activity).requestGameBoxData(activity, data -> { });
        server.await(() -> com.raldeto.maiysdk.net.DataUtil.getGameBox(activity) != null
                && com.raldeto.maiysdk.net.SPUtils.getSharedObjectData(activity, "sp_key_getgeneral") != null);

        // The box package com.example.box is not installed in the test app, so the tap shows the
        // download dialog instead of handing off.
        tab.hotGamesFragment.moreGameLayout.performClick();
        DownloadGameBoxDialog dialog = (DownloadGameBoxDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("游戏盒子", dialog.nameText.getText().toString());
        dialog.downloadButton.performClick();
        assertFalse(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The queued URI equals genre_value from requestGameBoxData, showing that the dialog's
        // button downloaded the address the server gave.
        assertEquals("http://localhost/box.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
