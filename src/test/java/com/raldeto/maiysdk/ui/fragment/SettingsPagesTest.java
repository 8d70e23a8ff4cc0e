/*
 * Drives the settings page of the mine tab and the pages it opens, with a PlatformRule seeded from
 * data(). Before each test, login() resets the manager singleton and stores a session.
 * openSettings() opens the panel, waits for the mine tab's data and taps the settings icon. Each
 * test then acts on the page at index 1 of the panel's fragment list. Results are checked on
 * screen, in shared preferences and in the store. dragUp is also used by MineTabPagesTest for its
 * paged lists.
 */
package com.raldeto.maiysdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.SDKsActivity;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import elvilia.ListUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The settings pages of the mine tab, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /**
     * The rule is built from data() for every test; tests change and read it through store().
     */
    @Rule
    public PlatformRule server = new PlatformRule(data());

    MLMainActivityPopManager panel;

    /**
     * Seeds an unbound user (empty mobile), a login account with password old123 and token tok,
     * two area codes where the second is +852, and 25 recharge records that load as pages of 20
     * and 5.
     */
    static String data() {
        StringBuilder records = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            // A comma goes before every record but the first, so the joined records form a valid
            // JSON array body.
            records.append(i > 1 ? "," : "").append("{\"title\":\"order ").append(i).append("\",\"amount\":\"6\",\"time\":\"t\",\"status\":\"paid\"}");
        }
        return "{\"getMineData\":{\"mobile\":\"\",\"nickName\":\"Ann\",\"username\":\"ann01\"},\"getGameInfo\":{},"
                + "\"accounts\":[{\"username\":\"ann01\",\"password\":\"old123\",\"token\":\"tok\"}],\"getAreaCodeList\":[{\"key\":\"C\",\"name\":\"China\",\"code\":\"+86\"},"
                + "{\"key\":\"X\",\"name\":\"Hong Kong\",\"code\":\"+852\"}],\"rechargeRecords\":[" + records + "]}";
    }

    @Before
    public void login() throws Exception {
        // Resets the manager singleton so each test starts with no panel from the previous test.
        Field instance = MaiySDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_ssgo_login_username", "ann01");
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_ssgo_login_token", "tok");
    }

    /** Opens the panel from the float ball, the mine tab, then the settings page from it. */
    MLSetUpFragment openSettings() {
        SDKsActivity activity = Robolectric.buildActivity(SDKsActivity.class).setup().get();
        MaiySDKManager manager = MaiySDKManager.getInstance();
        manager.menuPopup.findViewById(ResourceUtil.getId(activity, "iv_float_ball")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel = manager.drawerPopupView;
        panel.showTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        final MLMainMineFragment mine = panel.mineFragment;
        // The settings icon is tapped only after the mine tab's data has loaded, so settings opens
        // with the user's data.
        server.await(() -> mine.mineBean != null);
        mine.rootView.findViewById(ResourceUtil.getId(activity, "iv_setup")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MLSetUpFragment) top();
    }

    Object top() {
        return ListUtil.get(panel.fragments, 1);
    }

    View view(Object fragment, String id) {
        return ((android.app.Fragment) fragment).getView().findViewById(ResourceUtil.getId(panel.getActivity(), id));
    }

    /**
     * Sets text on the TextView, EditText included, that has this id inside the fragment's view.
     */
    void enter(Object fragment, String id, String text) {
        ((TextView) view(fragment, id)).setText(text);
    }

    @Test
    public void settingsOpenFromTheMineTabWithTheUsersData() {
        // The mobile is stored before opening, so settings shows the bound-phone state; the
        // expected label is awaited on bindPhoneText.
        server.store().getAsJsonObject("getMineData").addProperty("mobile", "13800000000");
        MLSetUpFragment setUp = openSettings();
        server.await(() -> "解绑手机号".equals(setUp.bindPhoneText.getText().toString()));
        assertEquals("版本号 1.0", setUp.versionText.getText().toString());
    }

    @Test
    public void passwordChangeEndsTheSessionAndOnlyTheNewPasswordLogsIn() {
        MLSetUpFragment setUp = openSettings();
        // The intent started when the panel opened is used to build the login activity, and its
        // auto-login page is awaited before the password change.
        MLLoginActivity start = Robolectric.buildActivity(MLLoginActivity.class,
                shadowOf(panel.getActivity()).getNextStartedActivity()).setup().get();
        server.await(() -> start.autoLoginFragment != null);
        setUp.changePasswordLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLChangePasswordFragment page = (MLChangePasswordFragment) top();
        enter(page, "et_oldPassword", "old123");
        enter(page, "et_newPassword", "new456");
        enter(page, "et_confirmPassword", "new456");
        page.submitButton.performClick();
        // Submitting empties both the stored token and the username, ending the session.
        server.await(() -> SPUtils.getSharedStringData(page.mContext, "sp_key_ssgo_login_token").isEmpty());
        assertEquals("", SPUtils.getSharedStringData(page.mContext, "sp_key_ssgo_login_username"));

        MaiySDKManager manager = MaiySDKManager.getInstance();
        // The panel is dropped and the float menu hidden once the session ends.
        assertTrue(manager.drawerPopupView == null && !manager.menuPopup.isShowing());
        MLLoginActivity login = Robolectric.buildActivity(MLLoginActivity.class,
                shadowOf(manager.getActivity()).getNextStartedActivity()).setup().get();
        // The next started intent builds a new login activity; input waits until its login page is
        // attached.
        server.await(() -> login.loginFragment != null && login.loginFragment.isAdded());
        View button = login.findViewById(ResourceUtil.getId(login, "tv_login"));
        TextView password = login.findViewById(ResourceUtil.getId(login, "et_password"));
        ((TextView) login.findViewById(ResourceUtil.getId(login, "et_account"))).setText("ann01");
        password.setText("old123");
        button.performClick();
        // The old password is refused with the expected toast.
        server.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Before the retry, the button's OnNoDoubleClickListener has its lastClickTime set to 0,
        // so the quick second tap is not dropped as a double click.
        password.setText("new456");
        ((OnNoDoubleClickListener) shadowOf(button).getOnClickListener()).lastClickTime = 0;
        button.performClick();
        // Logging in with the new password stores token tok again.
        server.await(() -> "tok".equals(SPUtils.getSharedStringData(login, "sp_key_ssgo_login_token")));
    }

    @Test
    public void bindingAPhoneWithAPickedAreaCodeSendsTheCodeAndCountsDown() {
        MLSetUpFragment setUp = openSettings();
        setUp.bindPhoneLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLBindPhoneFragment page = (MLBindPhoneFragment) top();
        // The page's mobile is set once the user's data has loaded.
        server.await(() -> page.mobile != null);
        page.areaCodeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLSelectAreaCodeFragment picker = (MLSelectAreaCodeFragment) top();
        server.await(() -> picker.keyListView.getAdapter() != null);
        // Row 1 of the key list is the +852 entry; picking it closes the picker and writes the
        // code into the bind page, which is on top again.
        picker.keyListView.getAdapter().getView(1, null, picker.keyListView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+852", page.areaCodeText.getText().toString());
        assertTrue(top() == page);

        enter(page, "et_phone", "51234567");
        page.sendCodeText.performClick();
        // The store gains smsCodes once a code is sent; the button then shows 60s and is disabled,
        // and one second of looper time later it shows 59s.
        server.await(() -> server.store().has("smsCodes"));
        server.await(() -> "60s".equals(page.sendCodeText.getText().toString()));
        assertFalse(page.sendCodeText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59s", page.sendCodeText.getText().toString());

        // Enters the code that the store keeps for this phone number.
        enter(page, "et_code", server.store().getAsJsonObject("smsCodes").get("51234567").getAsString());
        page.submitButton.performClick();
        // Submitting stores both the number and the picked area code.
        server.await(() -> "51234567".equals(server.store().getAsJsonObject("getMineData").get("mobile").getAsString()));
        assertEquals("+852", server.store().getAsJsonObject("getMineData").get("mobileCode").getAsString());
    }

    @Test
    public void rechargeRecordsStopLoadingMoreWhenThePagesCoverTheTotal() {
        MLSetUpFragment setUp = openSettings();
        setUp.rechargeRecordLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MLRechargeRecordFagment page = (MLRechargeRecordFagment) top();
        // The first page holds 20 of the 25 records; one drag brings all 25, and two more drags
        // leave the page at 2 because two pages cover the total.
        server.await(() -> page.adapter.getCount() == 20);
        dragUp(page.refreshLayout);
        server.await(() -> page.adapter.getCount() == 25);
        dragUp(page.refreshLayout);
        dragUp(page.refreshLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.pagination.page);
        assertEquals(25, page.adapter.getCount());
    }

    /** A finger drawn up over the list's end, far enough to load more. */
    static void dragUp(View view) {
        // All four events share one timestamp: the finger goes down at x 10, y 400, moves up
        // through 300 to 100 and lifts there, a 300 px upward drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100, 0));
    }
}
