/*
 * Checks that tab icons and theme colours follow the agent flag and the theme colour stored in
 * shared preferences, and that each has a default when nothing is stored. Icons are compared by
 * resource id, looked up by name.
 */
package com.raldeto.maiysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.raldeto.maiysdk.net.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetThemeColorUtilTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void themeFollowsTheStoredAgentFlag() {
        ImageView tab = new ImageView(context);
        // With no flag stored, the default set is used: the default welfare icon and the colour
        // #FFC000.
        SetThemeColorUtil.setMainIcon(context, tab, 1, true);
        assertEquals(mipmap("ml_ic_nav_milu_welfare"), shadowOf(tab.getDrawable()).getCreatedFromResId());
        assertEquals("#FFC000", SetThemeColorUtil.getThemeColorStr(context));

        // Storing flag 4 switches to the ml_ic_nav_005 icons and the colour #0096FB.
        SPUtils.setSharedIntData(context, "sp_key_agent_flag", 4);
        SetThemeColorUtil.setMainIcon(context, tab, 1, true);
        assertEquals(mipmap("ml_ic_nav_005_welfare"), shadowOf(tab.getDrawable()).getCreatedFromResId());
        assertEquals("#0096FB", SetThemeColorUtil.getThemeColorStr(context));
        // getThemeColor16 returns the same colour as an ARGB int with full alpha: 0xFF placed
        // before 0096FB.
        assertEquals(0xFF0096FB, SetThemeColorUtil.getThemeColor16(context));
    }

    private int mipmap(String name) {
        // An id of 0 means no mipmap has that name, so asserting here fails on a misspelled name
        // rather than on a confusing id mismatch.
        int id = ResourceUtil.getMipapId(context, name);
        assertNotEquals(0, id);
        return id;
    }

    @Test
    public void backgroundThemeColorHasAColourBeforeAnyIsStored() {
        View view = new View(context);
        SetThemeColorUtil.setBackgroundThemeColor(context, view);
        // Before any colour is stored, the background is the opaque default 0xFFFFC000; a stored
        // #123456 is parsed with full alpha to 0xFF123456.
        assertEquals(0xFFFFC000, ((ColorDrawable) view.getBackground()).getColor());
        SPUtils.setSharedStringData(context, "sp_key_theme_color", "#123456");
        SetThemeColorUtil.setBackgroundThemeColor(context, view);
        assertEquals(0xFF123456, ((ColorDrawable) view.getBackground()).getColor());
    }
}
