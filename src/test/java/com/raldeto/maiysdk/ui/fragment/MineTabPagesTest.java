/*
 * Drives the mine tab's sub-pages through their UI under Robolectric, with a PlatformRule seeded
 * from the JSON that data() builds and read back through store(). Before each test, login() resets
 * the manager singleton and stores a username and token. openEntry() then opens the panel from the
 * float ball, switches to tab 0 and taps an entry row. Each test acts on the page found at index 1
 * of the panel's fragment list. After each tap the main looper is idled so that posted work runs
 * before anything is asserted. Results are checked both on screen and in the store.
 */
package com.raldeto.maiysdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.SDKsActivity;
import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.activity.MLServiceActivity;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.TimeUtil;

import elvilia.ListUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The mine tab's small-account, message, trade and customer-service pages, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabPagesTest {

    /**
     * The rule is built from data() for every test; tests add keys with store().add and read
     * changes back from store().
     */
    @Rule
    public PlatformRule server = new PlatformRule(data());

    /**
     * Set by openEntry and read by top() and view(), so both are only usable after openEntry has
     * run.
     */
    MLMainActivityPopManager panel;

    /**
     * Builds the seed JSON: two small accounts, 23 unread messages, 25 deals and service data with
     * two quick-service questions whose answers are keyed by ids q1 and q2. The counts sit above a
     * first page of 20, so 23 messages split into pages of 20 and 3, and 25 deals into 20 and 5.
     */
    static String data() {
        StringBuilder deals = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            // A comma goes before every item but the first, so the array body stays valid JSON:
            // i=1 writes the deal 1 object, and i=2 appends a comma and then the deal 2 object.
            deals.append(i > 1 ? "," : "").append("{\"title\":\"deal ").append(i).append("\",\"price\":\"9\"}");
        }
        StringBuilder messages = new StringBuilder();
        for (int i = 1; i <= 23; i++) {
            // All messages share one timestamp and readTag "0", so all 23 start unread and the
            // date check has one fixed value.
            messages.append(i > 1 ? "," : "").append(String.format("{\"messageMixid\":\"m%d\",\"title\":\"Hi %d\",\"content\":\"Text %d\","
                    + "\"messageTime\":\"1700000000000\",\"readTag\":\"0\",\"eventType\":\"msg\",\"messageType\":\"1\"}", i, i, i));
        }
        return "{\"getMineData\":{\"nickName\":\"Ann\",\"username\":\"ann01\"},\"getGameInfo\":{},"
                + "\"getAltList\":{\"list\":[{\"altUsername\":\"alt1\",\"alias\":\"main\",\"status\":1,\"isLastLogin\":true},"
                + "{\"altUsername\":\"alt2\",\"alias\":\"second\",\"status\":1}]},"
                + "\"getMessageList\":{\"list\":[" + messages + "]},"
                + "\"deals\":[" + deals + "],"
                + "\"getServiceInfo\":{\"kefuData\":[],\"frequentlyQuestion\":[],"
                + "\"quickService\":[{\"title\":\"Recharge not received\",\"id\":\"q1\"},{\"title\":\"Forgot password\",\"id\":\"q2\"}]},"
                + "\"getServiceQuickServiceDetails\":{\"q1\":[{\"q\":\"How long?\",\"a\":\"Ten minutes.\"}],"
                + "\"q2\":[{\"q\":\"How to reset?\",\"a\":\"Use the bound phone.\"}]}}";
    }

    @Before
    public void login() throws Exception {
        // Clears the private static instance field by reflection, so getInstance builds a fresh
        // manager for each test instead of keeping the previous test's panel and popups.
        Field instance = MaiySDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The stored username and token make the activity start as user ann01, the same username
        // as in the seeded getMineData.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_ssgo_login_username", "ann01");
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_ssgo_login_token", "tok");
    }

    /** Opens the panel from the float ball on the mine tab, then taps the entry row named so. */
    Object openEntry(String entry) {
        // setup() drives the activity to resumed before getInstance is read, so the manager that
        // the activity set up is the one used.
        SDKsActivity activity = Robolectric.buildActivity(SDKsActivity.class).setup().get();
        MaiySDKManager manager = MaiySDKManager.getInstance();
        manager.menuPopup.findViewById(ResourceUtil.getId(activity, "iv_float_ball")).performClick();
        // Runs the work the click posted, so drawerPopupView is set when it is read on the next
        // line.
        shadowOf(Looper.getMainLooper()).idle();
        panel = manager.drawerPopupView;
        // Tab 0 is the mine tab; idling afterwards lets mineFragment get its view before an entry
        // icon is looked up in it.
        panel.showTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((View) view(panel.mineFragment, "iv_" + entry).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page pushed by the tap on the entry's parent row.
        return top();
    }

    Object top() {
        // The element at index 1 of the panel's fragment list, which every caller casts to the
        // page it expects to be on top.
        return ListUtil.get(panel.fragments, 1);
    }

    View view(Object fragment, String id) {
        // Resolves the id name against the panel's activity, then searches only inside this
        // fragment's own view, so the fragment must already have a view.
        return ((android.app.Fragment) fragment).getView().findViewById(ResourceUtil.getId(panel.getActivity(), id));
    }

    /**
     * Creates and binds a holder straight through the adapter, without laying out the
     * RecyclerView, so any position can be read; listeners set while binding still fire on the
     * returned view.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Asks the adapter for the item type at this position, so an adapter with several row
        // types builds the matching layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void smallAccountListShowsTheAccountsAndARenameShowsInIt() {
        MLSmallAccountControlFragment page = (MLSmallAccountControlFragment) openEntry("trumpet");
        // Both accounts from getAltList must have loaded before rows are read.
        server.await(() -> page.adapter.getCount() == 2);
        assertEquals("second", alias(page, 1));
        // The view built for row 0 is passed in as convertView for row 1. tv_kh must then be
        // empty, so whatever row 0 (the isLastLogin account) showed there is not carried into row
        // 1.
        View recycled = page.adapter.getView(1, page.adapter.getView(0, null, page.listView), page.listView);
        assertEquals("", ((TextView) recycled.findViewById(ResourceUtil.getId(page.mContext, "tv_kh"))).getText().toString());

        // Tapping ll_bj on row 1 opens an AlertDialog whose view is the EditText filled in on the
        // next line.
        page.adapter.getView(1, null, page.listView).findViewById(ResourceUtil.getId(page.mContext, "ll_bj")).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("renamed");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button sends the new alias; the test waits for row 1 to show it and then
        // finds it stored at index 1 of getAltList.
        server.await(() -> "renamed".equals(alias(page, 1)));
        assertEquals("renamed", server.store().getAsJsonObject("getAltList").getAsJsonArray("list")
                .get(1).getAsJsonObject().get("alias").getAsString());
    }

    @Test
    public void switchingSmallAccountEntersItThroughANewLoginAndANewPanel() {
        // Seeds an accounts entry with the same username and token that login() stored.
        server.store().add("accounts", com.google.gson.JsonParser.parseString("[{\"username\":\"ann01\",\"token\":\"tok\"}]"));
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "sp_key_guide_one", true);
        // The delay is set to 100, the same step by which the looper is advanced on each poll of
        // the await below.
        MLAutoLoginFragment.loginDelay = 100;
        MLSmallAccountControlFragment page = (MLSmallAccountControlFragment) openEntry("trumpet");
        MaiySDKManager manager = MaiySDKManager.getInstance();
        server.await(() -> page.adapter.getCount() == 2);
        // Tapping ll_qh on row 1 asks to switch to alt2, and the dialog's positive button confirms
        // it.
        page.adapter.getView(1, null, page.listView).findViewById(ResourceUtil.getId(page.mContext, "ll_qh")).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming drops the panel and hides the float menu.
        assertTrue(manager.drawerPopupView == null && !manager.menuPopup.isShowing());

        // The login activity is built from the intent the manager's activity started, as the
        // platform would launch it.
        MLLoginActivity activity = Robolectric.buildActivity(MLLoginActivity.class,
                shadowOf(manager.getActivity()).getNextStartedActivity()).setup().get();
        server.await(() -> {
            // Each poll moves the looper clock 100 ms ahead so delayed login work can run; polling
            // stops once the menu popup shows again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return manager.menuPopup.isShowing();
        });
        assertTrue(activity.isFinishing());
        // After the switch the login activity has finished and the store marks alt2, at index 1,
        // as the last login.
        assertTrue(server.store().getAsJsonObject("getAltList").getAsJsonArray("list").get(1).getAsJsonObject().get("isLastLogin").getAsBoolean());
        // Tapping the menu popup opens a new panel, which must be a different object from the one
        // before the switch and must show its dialog.
        manager.menuPopup.getContentView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.drawerPopupView != panel && manager.drawerPopupView.dialog.isShowing());
    }

    /** The name that a small-account row shows. */
    static String alias(MLSmallAccountControlFragment page, int position) {
        // Builds a fresh row with no convertView, so the text read does not depend on view reuse.
        View row = page.adapter.getView(position, null, page.listView);
        return ((TextView) row.findViewById(ResourceUtil.getId(page.mContext, "tv_xhName"))).getText().toString();
    }

    @Test
    public void markingAllMessagesReadClearsTheirUnreadMarksAndTheMineTabsCount() {
        MLMessageFragment page = (MLMessageFragment) openEntry("message");
        // Only 20 of the 23 messages are loaded, yet the mine tab's unread count must read 23, the
        // full number.
        server.await(() -> page.adapter.getItemCount() == 20 && "23".equals(panel.mineFragment.unreadText.getText().toString()));
        // The first row starts with its unread mark shown.
        assertEquals(View.VISIBLE, row(page.recyclerView, 0).findViewById(ResourceUtil.getId(page.mContext, "tv_weidu_red")).getVisibility());

        // Marking all read is awaited on the first two loaded messages; the loop below then checks
        // every stored message, including the three not loaded.
        page.cleanButton.performClick();
        server.await(() -> "1".equals(page.adapter.messages.get(0).getReadTag()) && "1".equals(page.adapter.messages.get(1).getReadTag()));
        for (JsonElement message : server.store().getAsJsonObject("getMessageList").getAsJsonArray("list")) {
            assertEquals("1", message.getAsJsonObject().get("readTag").getAsString());
        }
        // Row 1 is rebuilt after the change, so its hidden unread mark reflects the new readTag.
        View second = row(page.recyclerView, 1);
        assertEquals(View.GONE, second.findViewById(ResourceUtil.getId(page.mContext, "tv_weidu_red")).getVisibility());

        // Tapping ll_item on message 2 pushes a text page showing its title and content; at that
        // point the panel holds 4 fragments.
        second.findViewById(ResourceUtil.getId(page.mContext, "ll_item")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLMessageTextFragment text = (MLMessageTextFragment) top();
        assertEquals(4, panel.fragments.size());
        assertEquals("Hi 2", text.titleView.getText().toString());
        assertEquals("Text 2", ((TextView) view(text, "tv_content")).getText().toString());
        // Going back to tab 0, the mine tab hides its unread count because none are left.
        panel.showTab(0);
        server.await(() -> panel.mineFragment.unreadText.getVisibility() == View.GONE);
    }

    @Test
    public void messageListLoadsByPageUpToTheTotalAndShowsTheMessageDates() {
        MLMessageFragment page = (MLMessageFragment) openEntry("message");
        server.await(() -> page.adapter.getItemCount() == 20);
        // The row's time is the seeded millisecond timestamp formatted with TimeUtil's
        // dateFormatMDHM.
        assertEquals(TimeUtil.formatData(TimeUtil.dateFormatMDHM, 1700000000000L),
                ((TextView) row(page.recyclerView, 0).findViewById(ResourceUtil.getId(page.mContext, "tv_time"))).getText().toString());
        // One drag loads page 2 and brings the count to 23; a second drag adds nothing, because
        // two pages of 20 cover 23, so the page stays 2.
        SettingsPagesTest.dragUp(page.refreshLayout);
        server.await(() -> page.adapter.getItemCount() == 23);
        SettingsPagesTest.dragUp(page.refreshLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.pagination.page);
        assertEquals(23, page.adapter.getItemCount());
    }

    @Test
    public void pagedDealListAsksForTheNextPageAndStopsWhenThePagesCoverTheTotal() {
        MLAccountTranFagment page = (MLAccountTranFagment) openEntry("account");
        server.await(() -> page.adapter.getCount() == 20);
        // The first drag reaches 25 on page 2; the next two drags leave the page at 2 because two
        // pages of 20 cover 25.
        SettingsPagesTest.dragUp(page.refreshLayout);
        server.await(() -> page.adapter.getCount() == 25);
        SettingsPagesTest.dragUp(page.refreshLayout);
        SettingsPagesTest.dragUp(page.refreshLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.pagination.page);
        assertEquals(25, page.adapter.getCount());
    }

    @Test
    public void pagesKeepTheirArgumentsWhenTheServicePageIsRecreated() {
        // The community page takes a game item; its id g1 and tab type 3 must survive recreation.
        CommunityBean.ItemsBean game = new CommunityBean.ItemsBean();
        game.raldeto_gameid = "g1";
        // setup() lets the activity add its own centre page before the four pages below.
        ActivityController<MLServiceActivity> controller = Robolectric.buildActivity(MLServiceActivity.class).setup();
        controller.get().addFragment(new MLServiceQuickServiceDetailsFagment(2, "q2", "Forgot password"));
        controller.get().addFragment(new MLServiceQuestieDetailsFagment(2, "f1", "Why?"));
        controller.get().addFragment(new MLSetUpFragment("13800000000"));
        controller.get().addFragment(new MLGameCommunityChildFragment(game, 3));
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity and restores the fragments from saved state through
        // their no-argument constructors, so the values checked below can only come from what each
        // page saved.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the centre page and the four pages come back in order, and the activity adds a centre page
        List<android.app.Fragment> pages = controller.get().getFragmentManager().getFragments();
        // Index 0 is the restored centre page, 1 to 4 are the four added pages in order, and 5 is
        // the centre page the recreated activity adds, for 6 in all.
        MLServiceQuickServiceDetailsFagment quick = (MLServiceQuickServiceDetailsFagment) pages.get(1);
        MLServiceQuestieDetailsFagment question = (MLServiceQuestieDetailsFagment) pages.get(2);
        MLGameCommunityChildFragment community = (MLGameCommunityChildFragment) pages.get(4);
        assertEquals("2 q2 Forgot password", quick.mode + " " + quick.detailId + " " + quick.title);
        assertEquals("2 f1 Why?", question.mode + " " + question.questionId + " " + question.title);
        assertEquals("g1 3", community.gameItem.raldeto_gameid + " " + community.tabType);
        assertEquals(6, pages.size());
    }

    @Test
    public void quickServiceQuestionOpensItsAnswers() {
        MLCustomerServiceCenterFagment page = (MLCustomerServiceCenterFagment) openEntry("service");
        // The adapter is set only once the service info has arrived.
        server.await(() -> page.quickServiceList.getAdapter() != null);
        // Row 1 is the second quick-service item, id q2, whose answers come from
        // getServiceQuickServiceDetails under q2.
        row(page.quickServiceList, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLServiceQuickServiceDetailsFagment details = (MLServiceQuickServiceDetailsFagment) top();
        server.await(() -> details.adapter != null);
        assertEquals("Forgot password", ((TextView) view(details, "tv_title")).getText().toString());
        assertEquals("Use the bound phone.", details.adapter.items.get(0).getA());
        View question = row(details.recyclerView, 0);
        // Tapping ll_key on the first question records position 0 in the adapter's selected map.
        question.findViewById(ResourceUtil.getId(page.mContext, "ll_key")).performClick();
        assertTrue(details.adapter.selected.containsKey(0));
    }
}
