/*
 * Drives the community screens through the SDK's floating menu and panel, and checks the hand-off
 * from publishing to the game box. The paging test seeds 25 posts for one game into the server's
 * store and resets MaiySDKManager's singleton. It sets sp_key_guide_one, opens the panel's
 * communication tab and enters the first listed game's community. It then pulls up past the list's
 * end to load more. The publish test stores a game box whose package is the test app's own, so the
 * dialog's button starts an activity carrying the game's data.
 */
package com.raldeto.maiysdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.ui.dialog.JumpGameBoxPublishDialog;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;

import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import elvilia.ListUtil;
import elvilia.SerializableHolder;

/**
 * A game community reached from the communication tab, paging through its posts.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCommunityTest {
    @Rule
    public PlatformRule server = new PlatformRule(new File("stubs/platform-data.json"));

    /** Drags the refresh layout's content up by 300 px, as a finger reaching past the list's end. */
    private void pullUp(View layout) {
        // All four events share the down time t, so they form one gesture; y falls from 400 to 100
        // in two steps of 150 px.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 250, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void aGameCommunitysPostsPageThroughAndStopAtTheTotal() throws Exception {
        JsonArray posts = new JsonArray();
        for (int i = 0; i < 25; i++) {
            JsonObject post = new JsonObject();
            post.addProperty("id", "p" + i);
            post.addProperty("topic_id", "g1");
            post.addProperty("tagid", "1");
            post.addProperty("title", "post " + i);
            post.addProperty("time", "1700000000");
            posts.add(post);
        }
        // The posts are added to the live store after the rule started the server, so the
        // community's requests page through these 25.
        server.store().add("gameCommunityPosts", posts);
        java.lang.reflect.Field instance = MaiySDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "sp_key_guide_one", true);
        Activity game = Robolectric.setupActivity(Activity.class);
        MaiySDKManager manager = MaiySDKManager.getInstance(game);
        // Tapping the floating menu's content opens the panel. Idling lets the nav list lay out
        // its rows before a row is looked up by position.
        manager.menuPopup.getContentView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final MLMainActivityPopManager panel = manager.drawerPopupView;
        // The row at position 2 opens the communication fragment that the next line reads.
        panel.navList.findViewHolderForAdapterPosition(2).itemView.performClick();
        final MLMainCommunicationFragment communication = panel.communicationFragment;
        server.await(() -> communication.tvRecommended != null);
        communication.tvRecommended.performClick();
        server.await(() -> communication.communityFragment != null && communication.communityFragment.recyclerView != null
                && communication.communityFragment.recyclerView.getAdapter() != null);

        // the game in the first group opens its community on the "all" tab
        com.raldeto.maiysdk.ui.adapter.CommunityParentAdapter groups =
                (com.raldeto.maiysdk.ui.adapter.CommunityParentAdapter) communication.communityFragment.recyclerView.getAdapter();
        // Calls the community click callback directly with the first game of the first group,
        // instead of tapping that row.
        new elvilia.CommunityItemClickListener(communication.communityFragment).callBack(groups.beans.get(0).getItems().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        final MLGameCommunityFragment community = (MLGameCommunityFragment) ListUtil.get(panel.fragments, 1);
        // The first page brings 20 of the 25 posts.
        server.await(() -> community.allFragment != null && community.allFragment.adapter != null
                && community.allFragment.adapter.getItemCount() == 20);
        final MLGameCommunityChildFragment all = community.allFragment;

        // Scrolling to the last loaded row lets the pull-up reach past the list's end, which loads
        // the next page.
        all.recyclerView.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(all.refreshLayout);
        // The second page adds the remaining 5, for 25 in all.
        server.await(() -> all.adapter.getItemCount() == 25);

        // A further pull after all 25 are loaded brings nothing new: the page stays at 2 and the
        // count at 25, since the total has been reached.
        pullUp(all.refreshLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, all.pagination.page);
        assertEquals(25, all.adapter.getItemCount());
    }

    @Test
    public void publishingHandsTheGameOnToTheGameBox() {
        Activity game = Robolectric.setupActivity(Activity.class);
        GameBoxBean box = new GameBoxBean();
        // Using the test app's own package makes the box count as installed, so the publish button
        // starts an activity instead of offering a download.
        box.packageName = game.getPackageName();
        SPUtils.setSharedObjectData(game, "sp_key_game_box", box);
        CommunityBean.ItemsBean item = new CommunityBean.ItemsBean();
        item.game_name = "星河";
        item.game_image = new CommunityBean.ItemsBean.GameImageBean();
        item.game_image.thumb = "t.png";
        JumpGameBoxPublishDialog dialog = new JumpGameBoxPublishDialog(game, item);
        dialog.show();
        dialog.rightButton.performClick();
        // The started intent carries a SerializableHolder under "bean", whose game name and
        // thumbnail must match the item's.
        SerializableHolder bean = (SerializableHolder) shadowOf(game).getNextStartedActivity().getSerializableExtra("bean");
        assertEquals("星河 t.png", bean.game_name + " " + bean.game_image.thumb);
    }
}
