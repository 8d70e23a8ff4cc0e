/*
 * Checks that game box jumps of a link type do not throw, either when no installed app handles the
 * link or when the jump is called with an application context instead of an activity.
 */
package com.raldeto.maiysdk.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.net.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class JumpGameBoxUtilTest {

    @Test
    public void aLinkNoAppOpensOrAJumpOutsideAnActivityDoesNotCrash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameBoxBean gameBox = new GameBoxBean();
        gameBox.packageName = activity.getPackageName();
        SPUtils.setSharedObjectData(activity, "sp_key_game_box", gameBox);
        // checkActivities makes starting an activity that nothing resolves throw, so the jumps
        // below fail unless the helper deals with the missing target.
        shadowOf(activity.getApplication()).checkActivities(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", "https://example.com/event");
        JumpGameBoxUtil.jumpGameBox(activity, "url_jump", "", params);
        JumpGameBoxUtil.jumpGameBox(activity, "enterprise_wechat", "", params);
        // The test has no assertions and passes as long as no exception escapes any of the three
        // jumps.
        JumpGameBoxUtil.jumpGameBox(RuntimeEnvironment.getApplication(), "url_jump", "", params);
    }
}
