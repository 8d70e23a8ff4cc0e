/*
 * Checks that the game-box download dialog's policy, limits and download links do nothing when no
 * game box is stored or the stored one is empty, and that its dismiss button closes it.
 */
package com.raldeto.maiysdk.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.net.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadGameBoxDialogTest {

    @Test
    public void linksWithoutAStoredGameBoxOrItsAddressesDoNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadGameBoxDialog dialog = new DownloadGameBoxDialog(activity);
        dialog.show();
        dialog.policyText.performClick();
        dialog.limitsText.performClick();
        // With nothing stored under sp_key_game_box, all three clicks must leave the dialog
        // showing rather than throw or close it.
        dialog.downloadButton.performClick();
        assertTrue(dialog.isShowing());

        // A default GameBoxBean carries no addresses, so a dialog built after it is stored must
        // start no activity from either link.
        SPUtils.setSharedObjectData(activity, "sp_key_game_box", new GameBoxBean());
        dialog = new DownloadGameBoxDialog(activity);
        dialog.show();
        dialog.policyText.performClick();
        dialog.limitsText.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.dismissButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
