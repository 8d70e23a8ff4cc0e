/*
 * Covers the calendar reminder helper in three areas: asking for calendar permission behind an
 * explanation dialog, adding and tracking reminder events against a test calendar provider, and
 * answering a denied request. The tests set the static CalendarReminderUtils.permissions array
 * themselves, so each one fixes which permissions the helper asks for. Granted permissions come
 * from Robolectric's shadow application, and denials are fed by hand to the pending request
 * fragment.
 */
package com.raldeto.maiysdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.hjq.permissions.XXPermissions;
import com.raldeto.maiysdk.ui.fragment.TestCalendarProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarReminderUtilsTest {

    @Test
    public void asksForCalendarPermissionOnlyWhenItIsNotGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        // Read and write calendar permissions, in the order the request intent must carry them.
        String[] calendar = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

        // With neither permission granted, the helper shows a dialog with the given title and
        // message instead of answering.
        CalendarReminderUtils.calendarPermission(activity, "日历", "提醒需要日历权限", answers::add);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Confirming the dialog starts the platform permission request, whose intent extra lists
        // the requested names.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(calendar, shadowOf(activity).getNextStartedActivity()
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // The callback stays uncalled while the request is pending.
        assertTrue(answers.isEmpty());

        shadowOf(activity.getApplication()).grantPermissions(calendar);
        CalendarReminderUtils.calendarPermission(activity, "日历", "提醒需要日历权限", answers::add);
        // Once both are granted, a second call skips the dialog and answers at once with 1.
        assertEquals(List.of(1), answers);
    }

    @Test
    public void remindersNeedOnlyTheCalendarPermissionAndForgetEventsGoneFromTheCalendar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers the test provider under the calendar authority, so the helper's inserts and
        // queries reach its tables.
        TestCalendarProvider calendar = Robolectric.setupContentProvider(TestCalendarProvider.class, "com.android.calendar");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The permission list is set to storage while only calendar access is granted; adding
        // events must still work.
        CalendarReminderUtils.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Returns the new event id, which checkCalendarEvent then finds in the provider.
        long first = CalendarReminderUtils.addCalendarFromSleepAlarm(activity, "开服", "", System.currentTimeMillis());
        assertTrue(CalendarReminderUtils.checkCalendarEvent(activity, first));
        // setStoreData links the event id to the key 77.
        CalendarReminderUtils.setStoreData(activity, first, "77");

        // Empties the events table, removing the first event from the calendar without the helper
        // knowing.
        calendar.tables.get("events").clear();
        long second = CalendarReminderUtils.addCalendarFromSleepAlarm(activity, "开服", "", System.currentTimeMillis());
        CalendarReminderUtils.setStoreData(activity, second, "77");
        // After the key is linked again, getEventid returns the second id.
        assertEquals(second, CalendarReminderUtils.getEventid(activity, "77"));
        calendar.tables.get("events").clear();
        // Both events are already gone from the calendar; deleting them must also drop the stored
        // link, so getEventid falls back to 0.
        CalendarReminderUtils.deleteCalendarEvent(activity, first);
        CalendarReminderUtils.deleteCalendarEvent(activity, second);
        assertEquals(0, CalendarReminderUtils.getEventid(activity, "77"));
    }

    /** Answers the pending permission request with a denial. */
    private static void deny(Activity activity) {
        // Idles first so the request fragment has been added and can be fetched as the activity's
        // first fragment.
        shadowOf(Looper.getMainLooper()).idle();
        XXPermissions.RequestFragment request = (XXPermissions.RequestFragment) activity.getFragmentManager().getFragments().get(0);
        request.onRequestPermissionsResult(1025, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void aRefusalOffersTheSettingsOnlyWhenTheUserWillNotBeAskedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarReminderUtils.permissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

        // With a rationale allowed for both permissions the user can still be asked again, so a
        // denial only shows the failure toast.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR, true);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR, true);
        CalendarReminderUtils.applyPermission(activity, answer -> { });
        deny(activity);
        assertEquals("权限获取失败！", ShadowToast.getTextOfLatestToast());

        // Turning off the rationale for one permission is enough for the denial to bring up the
        // settings dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR, false);
        CalendarReminderUtils.applyPermission(activity, answer -> { });
        deny(activity);
        AlertDialog settings = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Clearing earlier started activities makes the next read return the settings intent
        // rather than the permission request.
        shadowOf(activity).clearNextStartedActivities();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
