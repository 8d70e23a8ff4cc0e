/*
 * Drives MaiySDKManager through a real SDKsActivity under Robolectric. start() skips the login
 * page; the tests then open the float ball's panel by clicking, run posted work by idling the main
 * looper and wait for answers with server.await. PlatformRule serves fixed JSON answers keyed by
 * API method name, and tests edit its store to make a call fail or to change an answer. Static
 * state outlives each activity, so it is reset before every test.
 */
package com.raldeto.maiysdk.Manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.display.DisplayManagerGlobal;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fennono.gminputdetection.GmtTool;
import com.google.gson.JsonObject;
import com.raldeto.maiysdk.SDKsActivity;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;
import com.raldeto.maiysdk.ui.BaseConstants;
import com.raldeto.maiysdk.bean.VersionInfo;
import com.raldeto.maiysdk.ui.activity.MLAdWebViewsActivity;
import com.raldeto.maiysdk.ui.activity.MLGuideActivity;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.activity.MLPayWebActivity;
import com.raldeto.maiysdk.ui.activity.MLPermissionsActivity;
import com.raldeto.maiysdk.ui.fragment.MLChatTeamFragment;
import com.raldeto.maiysdk.ui.fragment.MLMainActivityAndOpenServerFragment;
import com.raldeto.maiysdk.ui.fragment.MLMainCommunicationFragment;
import com.raldeto.maiysdk.ui.fragment.MLMainMineFragment;
import com.raldeto.maiysdk.ui.fragment.MLWelfareFragment;
import com.raldeto.maiysdk.util.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import elvilia.ListUtil;

/**
 * The start (guide, float ball) and the panel it opens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MaiySDKManagerTest {
    /**
     * These are the answers the tests count on. getGameInfo is what turns Constants.ischat on, and
     * the activity list holds one entry. getMineData gives the nickname checked below, two unread
     * messages and one tool. getMemberInfo gives team t1, and the open-server chart has one game
     * and one server.
     */
    @Rule
    public PlatformRule server = new PlatformRule("{"
            + "\"getGameInfo\":{\"openCluster\":true},"
            + "\"getGameActivityList\":{\"list\":[{\"title\":\"开服活动\",\"id\":\"7\"}],\"pagination\":{\"totalCount\":1}},"
            + "\"getMineData\":{\"nickName\":\"小鹿\",\"username\":\"player1\",\"unreadMsgCount\":2,"
            + "\"tools\":[{\"id\":\"2\",\"name\":\"加速器\"}]},"
            + "\"getMemberInfo\":{\"is_join_cluster\":true,\"tid\":\"t1\",\"imUrl\":\"about:blank\"},"
            + "\"getOpenServiceChart\":{\"recentlyGame\":[{\"game_image\":{\"thumb\":\"\"},\"gamename\":\"G\",\"versioncode\":\"1\",\"discount\":1}],"
            + "\"items\":[{\"name\":\"S1\",\"time\":\"1700000000\",\"id\":\"k1\"}]}}");

    @Before
    public void reset() {
        // The manager is held statically. Clearing it lets the next SDKsActivity build a new
        // manager instead of reusing the previous test's.
        MaiySDKManager.instance = null;
        // Starts with the panel on the left side, which the landscape test then switches.
        BaseConstants.setPosition(false);
        // Cleared so a wait on ischat ends only on this test's getGameInfo answer.
        Constants.ischat = false;
    }

    private MaiySDKManager start(boolean guideSeen) {
        // Written before the activity starts because the start reads it. False opens the guide
        // page first; true shows the float ball at once.
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "sp_key_guide_one", guideSeen);
        MaiySDKManager manager = Robolectric.setupActivity(SDKsActivity.class).sdkManager;
        // login (MLLoginActivityTest) ends here
        shadowOf(manager.getActivity()).getNextStartedActivity();
        // The login page's intent was popped just above, so a test's next getNextStartedActivity
        // sees what follows login, such as the guide page. onLoginFinished then continues the
        // start as after a real login.
        manager.onLoginFinished();
        return manager;
    }

    private MLMainActivityPopManager openPanel(MaiySDKManager manager) {
        // A click on the ball's content view opens the panel, and idling the looper runs the
        // posted work that builds it.
        manager.menuPopup.getContentView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return manager.drawerPopupView;
    }

    private void idle(long millis) {
        // Moves the looper clock forward, running every delayed task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theStartShowsTheGuideThenTheFloatBall() {
        MaiySDKManager manager = start(false);
        // Without the guide flag the guide page is started, and the ball stays hidden until the
        // guide ends.
        Intent guideIntent = shadowOf(manager.getActivity()).getNextStartedActivity();
        assertEquals(MLGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertFalse(manager.menuPopup.isShowing());

        MLGuideActivity guide = Robolectric.buildActivity(MLGuideActivity.class, guideIntent).setup().get();
        guide.rootLayout.performClick();
        // TimerTask.cancel returns false when the task has already run or been cancelled, so the
        // click has already ended the guide's timer.
        assertFalse(guide.timerTask.cancel());
        // After one second the ball shows and the guide page is finishing.
        idle(1000);
        assertTrue(manager.menuPopup.isShowing());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aTapOnTheBallOpensThePanelOnTheWelfareTabAndClosingReversesIt() {
        MaiySDKManager manager = start(true);
        assertTrue(manager.menuPopup.isShowing());
        MLMainActivityPopManager panel = openPanel(manager);
        // The welfare page's layout turns visible once its data has arrived.
        server.await(() -> panel.welfareFragment.activityLayout.getVisibility() == View.VISIBLE);
        // ListUtil.get(list, 1) is the page on top, here the welfare page the panel opens on.
        assertTrue(ListUtil.get(panel.fragments, 1) instanceof MLWelfareFragment);
        assertTrue(panel.dialog.isShowing() && manager.isOpen);
        // While the panel is open the ball is hidden and GmtTool is not monitoring; putAway
        // reverses both.
        assertFalse(manager.menuPopup.isShowing() || GmtTool.isMonitoring());

        panel.putAway(0, "");
        assertTrue(manager.menuPopup.isShowing() && GmtTool.isMonitoring());
        // Reopening shows the same panel object again.
        openPanel(manager);
        assertTrue(panel.dialog.isShowing());
        assertFalse(manager.menuPopup.isShowing());
    }

    @Test
    public void eachTabShowsItsPageWithTheServersData() {
        MaiySDKManager manager = start(true);
        // Waits for chat to be on before the panel is built, so the nav list has the positions
        // used here. Position 0 is the mine page, 2 is communication, and 3 is activities and open
        // servers.
        server.await(() -> Constants.ischat);
        MLMainActivityPopManager panel = openPanel(manager);
        RecyclerView nav = panel.navList;

        nav.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLMainMineFragment mine = (MLMainMineFragment) ListUtil.get(panel.fragments, 1);
        server.await(() -> "小鹿".contentEquals(mine.nickNameText.getText()));
        // One tool and an unread count of 2, as in the getMineData answer.
        assertEquals(1, mine.toolsList.getAdapter().getItemCount());
        assertEquals("2", mine.unreadText.getText().toString());

        nav.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLMainCommunicationFragment communication = (MLMainCommunicationFragment) ListUtil.get(panel.fragments, 1);
        MLChatTeamFragment chat = communication.chatTeamFragment;
        // The chat layout shows once getMemberInfo reports the team as joined, and teamId is its
        // tid.
        server.await(() -> chat.chatLayout.getVisibility() == View.VISIBLE);
        assertEquals("t1", chat.teamId);

        nav.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLMainActivityAndOpenServerFragment activities = (MLMainActivityAndOpenServerFragment) ListUtil.get(panel.fragments, 1);
        // One entry, as the activity list answer has one. The open-server tab then loads the
        // chart.
        server.await(() -> activities.mainActivityFragment.adapter.getCount() == 1);
        activities.tvOpenService.performClick();
        server.await(() -> activities.changeGameRuleFragment.chartBean != null);
        // One recent game and one server item, both from the chart answer.
        assertEquals(1, activities.changeGameRuleFragment.gameList.getAdapter().getItemCount());
        assertEquals(1, activities.changeGameRuleFragment.kaifuList.getAdapter().getItemCount());
    }

    @Test
    public void theChatTabIsListedOnceAndAClosedPanelStopsListening() throws Exception {
        MaiySDKManager manager = start(true);
        server.await(() -> Constants.ischat);
        MLMainActivityPopManager panel = openPanel(manager);
        // The open panel registers exactly one rotation listener.
        assertEquals(1, rotationListeners());
        panel.showTab(2);
        // Showing the same tab twice must not stack its fragment a second time.
        panel.showTab(2);
        assertEquals(1, Collections.frequency(panel.fragments, panel.communicationFragment));

        // Switching accounts closes the panel, and its rotation listener is gone once the looper
        // has run.
        manager.SwitchAccounts();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rotationListeners());
    }

    /** How many panels' rotation listeners the display manager holds. */
    static long rotationListeners() throws Exception {
        // Reads DisplayManagerGlobal's private listener list by reflection. Each element wraps a
        // listener in its mListener field, and only DisplayRotationListener instances are counted.
        Field listeners = DisplayManagerGlobal.class.getDeclaredField("mDisplayListeners");
        listeners.setAccessible(true);
        long count = 0;
        for (Object delegate : (Iterable<?>) listeners.get(DisplayManagerGlobal.getInstance())) {
            // getField finds public fields only, so mListener has to be public on the wrapper's
            // class.
            Field listener = delegate.getClass().getField("mListener");
            count += listener.get(delegate) instanceof elvilia.DisplayRotationListener ? 1 : 0;
        }
        return count;
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheSwitchMovesThePanelToTheOtherSide() {
        MLMainActivityPopManager panel = openPanel(start(true));
        // In landscape the left nav list shows first, since the position starts false.
        assertEquals(View.VISIBLE, panel.leftNavList.getVisibility());

        panel.switchImage.performClick();
        // Waits past the switch animation so the final layout is in place.
        idle(BaseConstants.animDuration + 100);
        assertTrue(BaseConstants.getPosition());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.contentLayout.getLayoutParams();
        // The content now sits against the parent's right edge, the right nav list shows and the
        // left one is gone.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(View.VISIBLE, panel.rightNavList.getVisibility());
        assertEquals(View.GONE, panel.leftNavList.getVisibility());
    }

    @Test
    public void aFailingGameInfoCallLeavesTheStartGoing() {
        // With no stored answer the getGameInfo call fails. The start must still show the ball,
        // leave chat off and open the panel.
        server.store().remove("getGameInfo");
        MaiySDKManager manager = start(true);
        idle(500);
        assertTrue(manager.menuPopup.isShowing());
        assertFalse(Constants.ischat);
        MLMainActivityPopManager panel = openPanel(manager);
        assertTrue(panel.dialog.isShowing());
    }

    @Test
    public void aPayCallPollsTheOrderUntilItIsPaidOrThePollsRunOut() {
        MaiySDKManager manager = start(true);
        // A 50 ms period makes the status polls run out within the wait.
        MaiySDKManager.payQueryPeriod = 50;
        manager.pay("http://localhost/pay/o1", "o1");
        Intent payPage = shadowOf(manager.getActivity()).getNextStartedActivity();
        assertEquals(MLPayWebActivity.class.getName(), payPage.getComponent().getClassName());
        assertEquals("http://localhost/pay/o1", payPage.getStringExtra("url"));
        // payStatusTask is cleared when polling ends. With no payStatus answer the count runs down
        // to zero or below, and nothing more is started.
        server.await(() -> manager.payStatusTask == null);
        assertTrue(MaiySDKManager.payQueryCount <= 0);
        assertNull(shadowOf(manager.getActivity()).getNextStartedActivity());

        JsonObject paid = new JsonObject();
        paid.addProperty("o2", 1);
        // Marks order o2 as paid. Polling then stops with polls left, and the ad web page is
        // started.
        server.store().add("payStatus", paid);
        manager.pay("http://localhost/pay/o2", "o2");
        // Drops the pay page's intent so the next intent read is what follows payment.
        shadowOf(manager.getActivity()).getNextStartedActivity();
        server.await(() -> manager.payStatusTask == null);
        assertTrue(MaiySDKManager.payQueryCount > 0);
        assertEquals(MLAdWebViewsActivity.class.getName(),
                shadowOf(manager.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStartOpensTheUpdatePageOnlyWhenThePlatformNamesAPackage() {
        // A version answer with no url means no update page.
        server.store().add("getVersionInfo", new JsonObject());
        SDKsActivity game = Robolectric.setupActivity(SDKsActivity.class);
        // await serves here as a one-second wait, long enough for the version answer to arrive.
        long end = System.currentTimeMillis() + 1000;
        server.await(() -> System.currentTimeMillis() > end);
        assertEquals(MLLoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // Only the login page was started.
        assertNull(shadowOf(game).getNextStartedActivity());

        // Cleared so the second activity builds a new manager.
        MaiySDKManager.instance = null;
        // Adding a url to the same stored answer makes the start open the update page.
        server.store().getAsJsonObject("getVersionInfo").addProperty("url", "http://localhost/game.apk");
        SDKsActivity updated = Robolectric.setupActivity(SDKsActivity.class);
        // the page opens over the login page, the last activity started
        server.await(() -> shadowOf(updated).peekNextStartedActivity().getComponent().getClassName()
                .equals(MLPermissionsActivity.class.getName()));
        Intent update = shadowOf(updated).getNextStartedActivity();
        // The page gets the whole VersionInfo as a Serializable extra, carrying the url from the
        // answer.
        assertEquals("http://localhost/game.apk", ((VersionInfo) update.getSerializableExtra("versionInfo")).getUrl());
    }
}
