/*
 * Checks that buffered events are uploaded as one batch once the tenth event arrives, and that the
 * stored event count is reset to 0 after the upload.
 */
package com.raldeto.maiysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.server.PlatformRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UploadEventUtilTest {

    @Rule
    public PlatformRule server = new PlatformRule("{}");

    @Test
    public void tenthEventSendsTheBatchAndEmptiesTheBuffer() {
        Application context = RuntimeEnvironment.getApplication();
        // Nine events stay buffered; even after the looper runs all posted work, the store has no
        // uploadedEvents key.
        for (int i = 1; i <= 9; i++) {
            UploadEventUtil.getInstance(context).createEvents("e" + i);
        }
        ShadowLooper.idleMainLooper();
        assertFalse(server.store().has("uploadedEvents"));

        // The tenth event goes through DataRequestUtil.getEvent; it must join the same buffer and
        // trigger the send.
        DataRequestUtil.getInstance(context).getEvent("e10");
        server.await(() -> SPUtils.getSharedIntData(context, UploadEventUtil.SP_KEY_EVENT_NUM) == 0);
        JsonArray batches = server.store().getAsJsonArray("uploadedEvents");
        assertEquals(1, batches.size());
        JsonArray events = ((JsonObject) batches.get(0)).getAsJsonArray("events");
        assertEquals(10, events.size());
        // The batch keeps arrival order, so e10 is last, at index 9.
        assertEquals("e10", events.get(9).getAsJsonObject().get("event_id").getAsString());
    }
}
