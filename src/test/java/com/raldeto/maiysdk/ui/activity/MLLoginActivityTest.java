/*
 * Robolectric tests that drive the SDK's start through login. The game activity starts the SDK,
 * which records an intent for MLLoginActivity; each test builds that activity itself. Each test
 * then waits, through PlatformRule.await, on shared preferences, the activity's fragments, toasts
 * and the server's store. The server data holds one account, two small accounts (alt1 marked last
 * logged in, alt2 the default) and one test account.
 */
package com.raldeto.maiysdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.SDKsActivity;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;
import com.raldeto.maiysdk.ui.fragment.MLAutoLoginFragment;
import com.raldeto.maiysdk.ui.fragment.MLChooseTrumpetFragment;
import com.raldeto.maiysdk.util.ResourceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The start passes through login: saved login, the form, and the small-account page.
 */
@RunWith(RobolectricTestRunner.class)
public class MLLoginActivityTest {

    @Rule
    public PlatformRule server = new PlatformRule("{"
            + "\"accounts\":[{\"username\":\"player1\",\"password\":\"secret1\",\"token\":\"token-player1\"}],"
            + "\"getGameInfo\":{\"singleGame\":false,\"openCluster\":false},"
            + "\"getAltList\":{\"list\":["
            + "{\"altUsername\":\"alt1\",\"alias\":\"一号\",\"status\":1,\"isLastLogin\":true,\"isDefault\":false},"
            + "{\"altUsername\":\"alt2\",\"alias\":\"二号\",\"status\":1,\"isLastLogin\":false,\"isDefault\":true}]},"
            + "\"testXhList\":{\"list\":[{\"id\":\"9001\",\"serverName\":\"测试服\",\"altUsername\":\"test1\"}]}}");

    Context context = RuntimeEnvironment.getApplication();
    SDKsActivity game;

    @Before
    public void setUp() throws Exception {
        // The manager singleton lives in a static field that outlasts a test in the same JVM.
        // Clearing it by reflection makes each test build a fresh manager instead of reusing the
        // previous test's one.
        Field instance = MaiySDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Shortened so the one-second looper idle in the saved-login test is enough for the
        // auto-login page to move on.
        MLAutoLoginFragment.loginDelay = 100;
    }

    /** The game starts the SDK, which opens the login page. */
    MLLoginActivity startLogin() {
        game = Robolectric.buildActivity(SDKsActivity.class).setup().get();
        // Robolectric only records the started intent and does not launch it, so the login
        // activity is built here from that intent.
        Intent login = shadowOf(game).getNextStartedActivity();
        assertEquals(MLLoginActivity.class.getName(), login.getComponent().getClassName());
        MLLoginActivity activity = Robolectric.buildActivity(MLLoginActivity.class, login).setup().get();
        // Runs the tasks posted to the main looper during setup before the caller begins waiting.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    void type(MLLoginActivity activity, String id, String text) {
        ((EditText) activity.findViewById(ResourceUtil.getId(context, id))).setText(text);
    }

    MLLoginActivity loginWithForm(String password) {
        MLLoginActivity activity = startLogin();
        // The form fragment appears after the server answers, so typing earlier would find no
        // fields to fill.
        server.await(() -> activity.loginFragment != null && activity.loginFragment.isAdded());
        type(activity, "et_account", "player1");
        type(activity, "et_password", password);
        activity.findViewById(ResourceUtil.getId(context, "tv_login")).performClick();
        return activity;
    }

    boolean lastLogin(int index) {
        // Reads the server's live store, so this reflects the server's current isLastLogin flags:
        // index 0 is alt1 and index 1 is alt2.
        JsonObject account = server.store().getAsJsonObject("getAltList").getAsJsonArray("list").get(index).getAsJsonObject();
        return account.get("isLastLogin").getAsBoolean();
    }

    @Test
    public void savedLoginEntersTheDefaultSmallAccountThenTheStartGoesOn() {
        SPUtils.setSharedStringData(context, "sp_key_ssgo_login_username", "player1");
        SPUtils.setSharedStringData(context, "sp_key_ssgo_login_token", "token-player1");
        MLLoginActivity activity = startLogin();

        // The saved username and token match player1's account, so auto-login goes ahead. Entering
        // the default small account alt2 makes the server mark index 1 as last logged in, and the
        // assertion below checks that index 0 is no longer marked.
        server.await(() -> activity.autoLoginFragment != null && lastLogin(1));
        server.await(() -> "alt2".equals(SPUtils.getSharedStringData(context, "sp_key_string_altusername")));
        // Advances one second of main-looper time so the shortened auto-login delay passes. The
        // login activity then finishes and the guide activity's intent is recorded on the game.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(lastLogin(0));
        assertTrue(activity.isFinishing());
        assertEquals(MLGuideActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredSavedLoginShowsTheForm() {
        SPUtils.setSharedStringData(context, "sp_key_ssgo_login_username", "player1");
        // old-token differs from token-player1 in the server data, so the saved login is refused
        // and the form is shown instead of the auto-login page.
        SPUtils.setSharedStringData(context, "sp_key_ssgo_login_token", "old-token");
        MLLoginActivity activity = startLogin();

        server.await(() -> activity.loginFragment != null);
        assertEquals(null, activity.autoLoginFragment);
    }

    @Test
    public void aRefusedLoginShowsItsMessageAndStaysOnTheForm() {
        // An empty password does not match secret1, so the server refuses the login.
        MLLoginActivity activity = loginWithForm("");

        server.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the form fragment is present, the small-account page is never pushed, and no token
        // is saved.
        assertEquals(1, activity.fragments.size());
        assertTrue(activity.loginFragment.isVisible());
        assertEquals("", SPUtils.getSharedStringData(context, "sp_key_ssgo_login_token"));
    }

    @Test
    public void aNineCharacterSmallAccountNameIsRefusedBeforeAnyRequest() {
        MLLoginActivity activity = loginWithForm("secret1");
        // The right password pushes the small-account page as the second fragment. Waiting for its
        // list adapter means the small-account list has loaded before the test goes on.
        server.await(() -> activity.fragments.size() == 2 && ((MLChooseTrumpetFragment) activity.fragments.get(1)).trumpetList.getAdapter() != null);
        assertEquals("token-player1", SPUtils.getSharedStringData(context, "sp_key_ssgo_login_token"));

        activity.findViewById(ResourceUtil.getId(context, "tv_create")).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(ResourceUtil.getId(context, "et_name"))).setText("123456789");
        dialog.findViewById(ResourceUtil.getId(context, "tv_confirm")).performClick();
        // A request would be refused by the stand-in with a toast of its own.
        try {
            // A real sleep gives any request that was sent time to reach the server and come back
            // before the looper is idled. The local toast, the still-open dialog and the store's
            // list of two small accounts then show that no request was made.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();

        assertEquals("新小号的名称不能超过8个字符", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(2, server.store().getAsJsonObject("getAltList").getAsJsonArray("list").size());
    }

    @Test
    public void aTypedTestAccountIdEntersThatAccount() {
        MLLoginActivity activity = loginWithForm("secret1");
        server.await(() -> activity.fragments.size() == 2 && activity.fragments.get(1).isAdded());

        // 9001 is the id of the only entry in testXhList, whose altUsername is test1; the test
        // waits for that name to be saved.
        type(activity, "et_comment", "9001");
        activity.findViewById(ResourceUtil.getId(context, "tv_test_enter")).performClick();

        server.await(() -> "test1".equals(SPUtils.getSharedStringData(context, "sp_key_string_altusername")));
    }
}
