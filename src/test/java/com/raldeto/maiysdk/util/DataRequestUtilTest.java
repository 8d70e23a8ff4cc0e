/*
 * Checks that the game info request hands the parsed answer to its callback and stores it in
 * shared preferences, and that a failed request hands on null.
 */
package com.raldeto.maiysdk.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.raldeto.maiysdk.bean.GetGameInfo;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRequestUtilTest {

    @Rule
    public PlatformRule server = new PlatformRule("{\"getGameInfo\":{\"singleGame\":false,\"openCluster\":true}}");

    private GetGameInfo gameInfo;
    private boolean answered;

    private void requestGameInfo(Application context) {
        // Reset before each request so the wait covers only this call's answer, since the helper
        // runs twice in one test.
        answered = false;
        DataRequestUtil.getInstance(context).getGameInfo(info -> {
            gameInfo = info;
            answered = true;
        });
        server.await(() -> answered);
    }

    @Test
    public void gameInfoIsHandedOnAndStoredAndAFailureHandsOnNull() {
        Application context = RuntimeEnvironment.getApplication();
        requestGameInfo(context);
        assertTrue(gameInfo.openCluster);
        // The object stored under sp_key_getgeneral is read back and must carry the same
        // openCluster value.
        assertTrue(((GetGameInfo) SPUtils.getSharedObjectData(context, "sp_key_getgeneral")).openCluster);

        server.store().remove("getGameInfo");
        requestGameInfo(context);
        // With the answer removed, the request fails; the callback still runs and hands on null,
        // replacing the earlier info.
        assertNull(gameInfo);
    }
}
