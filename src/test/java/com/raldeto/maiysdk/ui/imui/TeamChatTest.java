/*
 * Drives the team bulletin pages, the member list and the team chat window through the floating
 * panel under Robolectric, with a PlatformRule answering requests from a JSON data file. Before
 * each test, setup clears the manager singleton, sets the first guide flag, builds a host activity
 * and clicks the floating ball to open the panel. Tests then add fragments to the panel or open
 * the chat window. They wait with server.await for asynchronous answers and idle the main looper
 * before reading views, so that posted work has run.
 */
package com.raldeto.maiysdk.ui.imui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;
import com.raldeto.maiysdk.ui.fragment.MLChatTeamFragment;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.window.EasyWindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import elvilia.ListUtil;

/**
 * The team pages and the in-game chat window, opened from the panel against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamChatTest {
    /**
     * JUnit builds a new test instance for each test method, so the rule and its data file load
     * afresh for every test, and changes a test makes through server.store() are not carried into
     * the next test.
     */
    @Rule
    public PlatformRule server = new PlatformRule(new File("stubs/platform-data.json"));

    /**
     * Host activity passed to the manager, and the context for every ResourceUtil id lookup in
     * these tests.
     */
    public Activity game;
    /**
     * Panel taken from the manager after the ball click; the tests treat the fragment at index 1
     * of its fragments list as the page opened on top.
     */
    public MLMainActivityPopManager panel;

    @Before
    public void openPanel() throws Exception {
        // Clearing the static instance field by reflection keeps getInstance below from returning
        // a manager built for an earlier test's activity.
        java.lang.reflect.Field instance = MaiySDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Written before the manager is created, so the flag is already stored when the manager
        // starts.
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "sp_key_guide_one", true);
        game = Robolectric.setupActivity(Activity.class);
        MaiySDKManager manager = MaiySDKManager.getInstance(game);
        // Clicking the ball's content view opens the panel; the idle that follows runs what the
        // click posted, before drawerPopupView is read.
        manager.menuPopup.getContentView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel = manager.drawerPopupView;
    }

    /** The window registry outlives the test's game; the chat window leaves it with the game. */
    @After
    public void closeChatWindow() {
        EasyWindowManager.recycleWindowByTag(ChatTeamWindow.TAG);
    }

    /**
     * Resolves the id from its resource name at run time through ResourceUtil; the result is typed
     * as TextView, so it only fits views of that kind.
     */
    private TextView text(android.view.View root, String id) {
        return root.findViewById(ResourceUtil.getId(game, id));
    }

    /** A keyboard of the given height as the popup sees it: the window reaching that far below its visible frame. */
    private void keyboard(View popup, int height) {
        View root = popup.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Lays the root out taller than the visible frame by height pixels. For example, a frame
        // bottom of 800 with height 300 gives a root bottom of 1100, and height 0 puts the bottom
        // back at the frame's edge.
        root.layout(0, 0, root.getWidth(), visible.bottom + height);
        // Sends the global layout event by hand, so that any listener on the tree runs against the
        // new size right away.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void openingABulletinMarksItReadAndShowsItsDetail() {
        final TeamBulletinFragment bulletins = new TeamBulletinFragment("team1");
        panel.addFragment(bulletins);
        // The condition first checks that listLayout is not null, because the fragment may not
        // have built its views yet; exactly one bulletin row is expected.
        server.await(() -> bulletins.listLayout != null && bulletins.listLayout.getChildCount() == 1);
        TextView row = (TextView) bulletins.listLayout.getChildAt(0);
        // The bracketed prefix before the title marks an unread bulletin; the last step expects it
        // to be gone once the bulletin is read.
        assertEquals("[未读] Welcome", row.getText().toString());

        row.performClick();
        // Clicking the row pushes the details page as fragment 1; by then the read mark for
        // bulletin b1 must be recorded in the store's readAnnouncements array.
        server.await(() -> ListUtil.get(panel.fragments, 1) instanceof TeamBulletinDetailsFragment);
        assertTrue(server.store().getAsJsonArray("readAnnouncements").contains(new JsonPrimitive("b1")));
        TeamBulletinDetailsFragment details = (TeamBulletinDetailsFragment) ListUtil.get(panel.fragments, 1);
        // Idles so that the detail text is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Be kind in the team chat.", text(details.getView(), "tv_content").getText().toString());
        // the list asked again shows it read
        server.await(() -> "Welcome".equals(((TextView) bulletins.listLayout.getChildAt(0)).getText().toString()));
    }

    @Test
    public void pickingAMemberPutsTheMentionInTheChatInput() {
        final ChatTeamWindow chat = ChatTeamWindow.show(game, "team1");
        // The at button in the chat window opens the member list in the panel in mention mode, as
        // selectForMention confirms.
        chat.window.findViewById(ResourceUtil.getId(game, "tv_at")).performClick();
        final TeamUserListFragment members = (TeamUserListFragment) ListUtil.get(panel.fragments, 1);
        assertTrue(members.selectForMention);
        // Two sections must be loaded and both bound as recycler rows; row 1 is the letter A
        // section, whose ll_members holds the member views.
        server.await(() -> members.sections.size() == 2 && members.recyclerView.getChildCount() == 2);

        LinearLayout letterA = members.recyclerView.getChildAt(1).findViewById(ResourceUtil.getId(game, "ll_members"));
        // Tapping the first member must put "@Alice " into the chat input, with a trailing space,
        // and take the member list off the top of the panel.
        letterA.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("@Alice ", chat.inputPopup.inputEdit.getText().toString());
        assertTrue(ListUtil.get(panel.fragments, 1) != members);
    }

    @Test
    public void touchingTheLetterBarOfATeamWithNoMembersCrashesNothing() {
        // Replaces the getUserList answer with an empty array, so the list loads with no members.
        server.store().add("getUserList", new JsonArray());
        final TeamUserListFragment members = new TeamUserListFragment("team1", false);
        // The sections reference is captured before loading, so the wait can see it replaced even
        // by an empty result; a size check could not tell an empty load from no load.
        final List<?> before = members.sections;
        panel.addFragment(members);
        // A sideBar height above 0 means it has been laid out, so a touch at (5, 5) lands inside
        // it.
        server.await(() -> members.sections != before && members.sideBar.getHeight() > 0);
        // Down then up on the letter bar with no sections to jump to; both events must be handled
        // and no exception may escape.
        assertTrue(members.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertTrue(members.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0)));
    }

    @Test
    public void aSentMessageReachesTheServerAndShowsInTheWindow() {
        final ChatTeamWindow chat = ChatTeamWindow.show(game, "team1");
        // Hides the panel opened in setup, leaving the chat window on screen.
        panel.hideDialog();
        // tv_input opens inputPopup, and tv_fasong in that popup sends the text typed into
        // inputEdit.
        chat.window.findViewById(ResourceUtil.getId(game, "tv_input")).performClick();
        chat.inputPopup.inputEdit.setText("hello team");
        chat.inputPopup.findViewById(ResourceUtil.getId(game, "tv_fasong")).performClick();

        // One adapter item means the sent message is back in the list; the store's chatMessages
        // array keeps its body.
        server.await(() -> chat.adapter.getItemCount() == 1);
        assertEquals("hello team", server.store().getAsJsonArray("chatMessages").get(0).getAsJsonObject().get("body").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello team", text(chat.recyclerView.getChildAt(0), "tv_content").getText().toString());
        // The name row shows player, the sender name this test expects from the data file.
        assertEquals("player", text(chat.recyclerView.getChildAt(0), "tv_name").getText().toString());
    }

    @Test
    public void theChatInputClosesWhenTheKeyboardItRaisedCloses() {
        final ChatTeamWindow chat = ChatTeamWindow.show(game, "team1");
        panel.hideDialog();
        chat.window.findViewById(ResourceUtil.getId(game, "tv_input")).performClick();
        // The first call gives the popup a raised keyboard; the second removes it, and the popup
        // must then close.
        keyboard(chat.inputPopup, 300);
        assertTrue(chat.inputPopup.isShow());
        keyboard(chat.inputPopup, 0);
        assertFalse(chat.inputPopup.isShow());
    }

    @Test
    public void thePanelOpenedAgainFromTheBallHasNoChatWindowOverIt() {
        final ChatTeamWindow chat = ChatTeamWindow.show(game, "team1");
        panel.hideDialog();
        assertTrue(chat.window.isShowing());
        // Clicking the ball again must show the same panel's dialog and hide the chat window
        // rather than leave it over the panel.
        MaiySDKManager.getInstance(game).menuPopup.getContentView().performClick();
        assertTrue(panel.dialog.isShowing());
        assertFalse(chat.window.isShowing());
    }

    @Test
    public void theBannerShowsTheNewestBulletinAndATapOpensIt() {
        // The test treats navigation position 2 as the tab whose page holds chatTeamFragment; the
        // idle lets that page attach.
        panel.navList.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final MLChatTeamFragment page = panel.communicationFragment.chatTeamFragment;
        // The page first shows notJoinedLayout; joining through joinButton is what makes the
        // bulletin banner appear with the newest title.
        server.await(() -> page.notJoinedLayout.getVisibility() == View.VISIBLE);
        page.joinButton.performClick();
        server.await(() -> page.bulletinView.getVisibility() == View.VISIBLE);
        assertEquals("Welcome", ((TextView) page.bulletinView).getText().toString());

        // Tapping the banner pushes the same details page the bulletin list opens, as panel
        // fragment 1.
        page.bulletinView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TeamBulletinDetailsFragment details = (TeamBulletinDetailsFragment) ListUtil.get(panel.fragments, 1);
        assertEquals("Be kind in the team chat.", text(details.getView(), "tv_content").getText().toString());
    }
}
