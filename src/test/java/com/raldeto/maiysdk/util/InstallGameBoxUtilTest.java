/*
 * Checks that the game box counts as installed only when a package name is stored under
 * sp_key_game_box and that package is present on the device.
 */
package com.raldeto.maiysdk.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.net.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallGameBoxUtilTest {

    @Test
    public void gameBoxCountsAsInstalledOnlyOnceItsStoredPackageIsThere() {
        Application context = RuntimeEnvironment.getApplication();
        // With nothing stored yet, the result is false.
        assertFalse(InstallGameBoxUtil.isInstalledGameBox(context));
        GameBoxBean gameBox = new GameBoxBean();
        gameBox.packageName = "com.example.nobox";
        SPUtils.setSharedObjectData(context, "sp_key_game_box", gameBox);
        // A stored package that is not installed also gives false.
        assertFalse(InstallGameBoxUtil.isInstalledGameBox(context));
        // The app's own package is installed in the test environment, so storing its name gives
        // true.
        gameBox.packageName = context.getPackageName();
        SPUtils.setSharedObjectData(context, "sp_key_game_box", gameBox);
        assertTrue(InstallGameBoxUtil.isInstalledGameBox(context));
    }
}
