/*
 * Drives the welfare tab's pages in the panel, with a PlatformRule seeded with gifts, one coupon
 * and a strategy list. openPanel() resets the manager, starts the activity and opens the panel
 * from the menu popup. open() taps a welfare entry and returns either a page pushed on top of the
 * panel or the child the welfare page shows in fl_frame. The tests then claim gifts, receive a
 * coupon and page through strategies, checking both the screen and the store.
 */
package com.raldeto.maiysdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.SDKsActivity;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elvilia.ListUtil;

/**
 * The welfare tab's pages in the panel, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfarePagesTest {
    /**
     * Builds one gift with this id: five left, not yet received, and start and end times as plain
     * numbers.
     */
    static String gift(String id) {
        return "{\"id\":\"" + id + "\",\"name\":\"礼包" + id + "\",\"type\":\"normal\",\"content\":\"金币x100\","
                + "\"startTime\":1700000000,\"endTime\":1800000000,\"surplusCount\":5,\"isReceived\":false,"
                + "\"game\":{\"name\":\"G\",\"img\":{\"thumb\":\"\"}}}";
    }

    /**
     * 25 strategies of type 3 with ids s1 to s25, which load as pages of 20 and 5.
     */
    static String strategies() {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            list.append(i > 1 ? "," : "").append("{\"title\":\"攻略").append(i).append("\",\"type\":\"3\",\"id\":\"s").append(i).append("\"}");
        }
        return "{\"list\":[" + list + "]}";
    }

    /**
     * One gift group, a pending count of 2 matching the two gifts, one coupon and the strategy
     * list.
     */
    @Rule
    public PlatformRule server = new PlatformRule("{\"getGameInfo\":{},"
            + "\"getGiftAll\":{\"group\":[{\"name\":\"全部\",\"key\":\"\"}],\"pendingReceiveCount\":2,\"list\":[" + gift("g1") + "," + gift("g2") + "]},"
            + "\"getCouponList\":[{\"id\":\"c1\",\"name\":\"满100减10\",\"amount\":\"10\",\"desc\":\"满100可用\"}],"
            + "\"getGameActivityList\":" + strategies() + "}");

    MLMainActivityPopManager panel;

    @Before
    public void openPanel() throws Exception {
        Field instance = MaiySDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The flag is stored before the activity starts.
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "sp_key_guide_one", true);
        // The manager is taken from the activity's own sdkManager field.
        MaiySDKManager manager = Robolectric.setupActivity(SDKsActivity.class).sdkManager;
        // Tapping the menu popup's content view opens the panel, which is read after idling.
        manager.menuPopup.getContentView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel = manager.drawerPopupView;
    }

    /** Taps the welfare page's entry; returns the page it opened, pushed or in the welfare page. */
    <T> T open(String entry) {
        MLWelfareFragment welfare = panel.welfareFragment;
        // The entry id is resolved by name in the app's package.
        welfare.rootView.findViewById(welfare.getResources().getIdentifier(entry, "id", welfare.mContext.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object top = ListUtil.get(panel.fragments, 1);
        // When the welfare page is still on top, the entry swapped its fl_frame child instead of
        // pushing a page, so that child is returned; the result is cast unchecked to whatever the
        // caller expects.
        return (T) (top == welfare ? welfare.getChildFragmentManager().findFragmentById(ResourceUtil.getId(welfare.mContext, "fl_frame")) : top);
    }

    /** The row at this position (or its view of this id), laid out. */
    View row(RecyclerView list, int position, String id) {
        // Measuring and laying out at 480 by 800 makes the list create holders for visible rows;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == null ? item : item.findViewById(list.getResources().getIdentifier(id, "id", list.getContext().getPackageName()));
    }

    MLGiftDetailsFragment openDetails(String id) {
        // Pushes a details page for this gift directly, giving a second page whose data predates a
        // claim made on another page.
        panel.addFragment(new MLGiftDetailsFragment(id));
        shadowOf(Looper.getMainLooper()).idle();
        return (MLGiftDetailsFragment) ListUtil.get(panel.fragments, 1);
    }

    JsonObject storedGift(int index) {
        return server.store().getAsJsonObject("getGiftAll").getAsJsonArray("list").get(index).getAsJsonObject();
    }

    @Test
    public void fromTheGoldCoinDayOneAndStrategyPagesAnotherTabIsReached() {
        // For each entry: select nav item 1, open the entry, and check that the nav list stays
        // visible and the page is a child of the welfare page; then nav item 0 puts the mine page
        // back on top.
        for (String entry : new String[]{"ll_goldCoin", "ll_dayOne", "ll_activity"}) {
            panel.navList.findViewHolderForAdapterPosition(1).itemView.performClick();
            Fragment page = open(entry);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, panel.navList.getVisibility());
            assertTrue(page.isVisible() && page.getParentFragment() == panel.welfareFragment);

            panel.navList.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ListUtil.get(panel.fragments, 1) instanceof MLMainMineFragment);
        }
    }

    @Test
    public void claimingAGiftShowsItsKeyAndASecondClaimIsRefused() {
        MLMainGiftFragment gifts = open("ll_gift");
        server.await(() -> gifts.giftAdapter.getItemCount() == 2);
        // Tapping row 0 pushes details for g1, and openDetails then pushes a second details page
        // for the same gift.
        row(gifts.giftList, 0, null).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLGiftDetailsFragment first = (MLGiftDetailsFragment) ListUtil.get(panel.fragments, 1);
        MLGiftDetailsFragment stale = openDetails("g1");
        server.await(() -> first.giftInfo != null && stale.giftInfo != null);
        assertEquals("领取礼包", first.actionButton.getText().toString());

        // Claiming shows the key the store issued for gift 0, changes the button to its copy label
        // and puts the key on the clipboard.
        first.actionButton.performClick();
        server.await(() -> first.keyView.getVisibility() == View.VISIBLE);
        String key = storedGift(0).get("giftKey").getAsString();
        assertEquals("礼包码：" + key, first.keyView.getText().toString());
        assertEquals("复制礼包码", first.receiveButton.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) first.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The second page still shows the old state; its claim is refused with a toast, its key
        // stays hidden and the stored key is unchanged.
        stale.actionButton.performClick();
        server.await(() -> "礼包已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, stale.keyView.getVisibility());
        assertEquals(key, storedGift(0).get("giftKey").getAsString());
    }

    @Test
    public void receiveAllMarksTheGiftsReceived() {
        MLMainGiftFragment gifts = open("ll_gift");
        server.await(() -> gifts.giftAdapter.getItemCount() == 2);
        assertNull(gifts.giftAdapter.gifts.get(0).getGiftKey());

        // Receive-all is awaited on the second gift's key; then both stored gifts are received,
        // their keys match the list, and the pending count is 0.
        gifts.receiveAllButton.performClick();
        server.await(() -> gifts.giftAdapter.gifts.get(1).getGiftKey() != null);
        for (int i = 0; i < 2; i++) {
            assertTrue(storedGift(i).get("isReceived").getAsBoolean());
            assertEquals(storedGift(i).get("giftKey").getAsString(), gifts.giftAdapter.gifts.get(i).getGiftKey());
        }
        assertEquals(0, server.store().getAsJsonObject("getGiftAll").get("pendingReceiveCount").getAsInt());
    }

    @Test
    public void aCouponReceivedRefreshesTheList() {
        MLCouponListFragment coupons = open("ll_coupon");
        server.await(() -> coupons.adapter.getItemCount() == 1);
        // The receive button of row 0, read from a laid-out row.
        TextView receive = (TextView) row(coupons.recyclerView, 0, "tv_receive");
        assertEquals("领取", receive.getText().toString());

        // Receiving refreshes the list so the coupon reads as received, and the stored coupon gets
        // a received flag.
        receive.performClick();
        server.await(() -> coupons.adapter.coupons.get(0).isReceived());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        JsonElement stored = server.store().getAsJsonArray("getCouponList").get(0);
        assertTrue(stored.getAsJsonObject().get("received").getAsBoolean());
    }

    @Test
    public void theStrategyListLoadsItsNextPageAndAnItemOpensItsDetail() {
        MLStrategyFragment strategy = open("ll_activity");
        server.await(() -> strategy.adapter.getCount() == 20);

        long now = SystemClock.uptimeMillis();
        // A drag from y 600 to 300 on the refresh layout asks for the next page, bringing the
        // count to 25.
        strategy.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 600, 0));
        strategy.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300, 0));
        strategy.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300, 0));
        server.await(() -> strategy.adapter.getCount() == 25);
        // Index 20 is the first item of page 2.
        assertEquals("攻略21", strategy.adapter.mDatas.get(20).getTitle());

        // Position 21 is the 22nd item, id s22; its detail page loads a url ending in its type and
        // id.
        strategy.listView.performItemClick(null, 21, 21);
        shadowOf(Looper.getMainLooper()).idle();
        MLActivityDetailsFragment details = (MLActivityDetailsFragment) ListUtil.get(panel.fragments, 1);
        assertEquals("s22", details.id);
        String url = shadowOf(details.webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("activityDetail?type=3&id=s22"));
    }
}
