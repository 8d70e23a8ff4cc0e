package com.raldeto.maiysdk.ui.imui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.SDKsActivity;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;
import com.raldeto.maiysdk.util.ResourceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import elvilia.ListUtil;

/**
 * The team pages and the in-game chat window, opened from the panel against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamChatTest {
    @Rule
    public PlatformRule server = new PlatformRule(new File("stubs/platform-data.json"));

    public SDKsActivity game;
    public MLMainActivityPopManager panel;

    @Before
    public void openPanel() {
        MaiySDKManager.instance = null;
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "sp_key_guide_one", true);
        game = Robolectric.setupActivity(SDKsActivity.class);
        game.sdkManager.menuPopup.getContentView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel = game.sdkManager.drawerPopupView;
    }

    private TextView text(android.view.View root, String id) {
        return root.findViewById(ResourceUtil.getId(game, id));
    }

    @Test
    public void openingABulletinMarksItReadAndShowsItsDetail() {
        final TeamBulletinFragment bulletins = new TeamBulletinFragment("team1");
        panel.addFragment(bulletins);
        server.await(() -> bulletins.listLayout != null && bulletins.listLayout.getChildCount() == 1);
        TextView row = (TextView) bulletins.listLayout.getChildAt(0);
        assertEquals("[未读] Welcome", row.getText().toString());

        row.performClick();
        server.await(() -> ListUtil.get(panel.fragments, 1) instanceof TeamBulletinDetailsFragment);
        assertTrue(server.store().getAsJsonArray("readAnnouncements").contains(new JsonPrimitive("b1")));
        TeamBulletinDetailsFragment details = (TeamBulletinDetailsFragment) ListUtil.get(panel.fragments, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Be kind in the team chat.", text(details.getView(), "tv_content").getText().toString());
        // the list asked again shows it read
        server.await(() -> "Welcome".equals(((TextView) bulletins.listLayout.getChildAt(0)).getText().toString()));
    }

    @Test
    public void pickingAMemberPutsTheMentionInTheChatInput() {
        final ChatTeamWindow chat = ChatTeamWindow.show(game, "team1");
        chat.window.findViewById(ResourceUtil.getId(game, "tv_at")).performClick();
        final TeamUserListFragment members = (TeamUserListFragment) ListUtil.get(panel.fragments, 1);
        assertTrue(members.selectForMention);
        server.await(() -> members.sections.size() == 2 && members.recyclerView.getChildCount() == 2);

        LinearLayout letterA = members.recyclerView.getChildAt(1).findViewById(ResourceUtil.getId(game, "ll_members"));
        letterA.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("@Alice ", chat.inputPopup.inputEdit.getText().toString());
        assertTrue(ListUtil.get(panel.fragments, 1) != members);
    }

    @Test
    public void aSentMessageReachesTheServerAndShowsInTheWindow() {
        final ChatTeamWindow chat = ChatTeamWindow.show(game, "team1");
        panel.hideDialog();
        chat.window.findViewById(ResourceUtil.getId(game, "tv_input")).performClick();
        chat.inputPopup.inputEdit.setText("hello team");
        chat.inputPopup.findViewById(ResourceUtil.getId(game, "tv_fasong")).performClick();

        server.await(() -> chat.adapter.getItemCount() == 1);
        assertEquals("hello team", server.store().getAsJsonArray("chatMessages").get(0).getAsJsonObject().get("body").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello team", text(chat.recyclerView.getChildAt(0), "tv_content").getText().toString());
        assertEquals("player", text(chat.recyclerView.getChildAt(0), "tv_name").getText().toString());
    }
}
