/*
 * Checks that installing GmLifecycleInitializer as a content provider ties GmtTool to the
 * application's activity lifecycle. A resumed activity becomes the current one, GmConfig holds the
 * application, and a pause clears the current activity.
 */
package com.fennono.gminputdetection.lifecycle;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.fennono.gminputdetection.GmtTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import _gmid.a.GmConfig;

@RunWith(RobolectricTestRunner.class)
public class GmLifecycleInitializerTest {

    @Test
    public void registersGmtToolForTheApplicationsActivities() {
        // Creating the provider runs its onCreate, so the lifecycle hooks are in place before any
        // activity is built.
        Robolectric.setupContentProvider(GmLifecycleInitializer.class, "com.raldeto.maiysdk.gmlifecycleinitializer");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), GmtTool.getCurrentActivity());
        assertSame(controller.get().getApplication(), GmConfig.application);
        // After the pause the tool reports no current activity.
        controller.pause();
        assertNull(GmtTool.getCurrentActivity());
    }
}
