/*
 * Creates, checks, updates and deletes reminder events in the device calendar through the calendar
 * content provider, and keeps a shared-preferences list that pairs game ids with event ids.
 * addCalendarEvent finds the first calendar (creating a local one if there is none), inserts the
 * event, then inserts an alert reminder for it. setStoreData appends a pair to the stored list,
 * getEventid looks one up by game id, and deleteCalendarEvent removes it. The add, check, update
 * and delete methods return 0, false or nothing unless both calendar permissions are granted. The
 * two permission helpers share the static permissions array: calendarPermission fills it and
 * applyPermission requests it.
 */
package com.raldeto.maiysdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.raldeto.maiysdk.bean.CalendarReminderInfo;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CalendarReminderUtils {
    /**
     * Set by calendarPermission and requested by applyPermission; it starts empty and keeps its
     * last value when the title is not recognised, so calendarPermission has to run before
     * applyPermission.
     */
    public static String[] permissions = new String[]{};
    /** What the calendar's events need, whatever permissions asked for last. */
    static final String[] CALENDAR_PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /**
     * 查询日历 id，取第一条日历记录
     *
     * @param context
     * @return 日历 id，没有或出错时返回 -1
     */
    public static int queryCalendarId(Context context) {
        // Takes the _ID of the first calendar row; a null cursor, an empty result or any exception
        // gives -1, and the finally block closes the cursor once it is non-null.
        Cursor cursor = context.getContentResolver()
                .query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            int idIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID);
            //存在就获取calendarId
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(idIndex);
            }
            return -1;
        } catch (Exception e) {
            return -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns 0 when nothing matches; a missing list (null) or a null gameid throws inside the try
     * and the catch also yields 0. The stored list can hold several entries for one game id
     * because setStoreData only appends.
     */
    public static long getEventid(Context context, String gameid) {
        try {
            ArrayList<CalendarReminderInfo> datas = new ArrayList<>();
            datas = (ArrayList<CalendarReminderInfo>) SPUtils.getSharedObjectData(context, "sp_key_calendar_from");
            // The latest stored event wins over one the user removed from the calendar before.
            for (int i = datas.size() - 1; i >= 0; i--) {
                if (gameid.equals(datas.get(i).getGameid())) {
                    return datas.get(i).getEventid();
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * Reads the whole list, appends one entry and writes the whole list back, with no check for an
     * existing entry with the same game id or event id.
     */
    public static void setStoreData(Context context, Long eventid, String gameid) {
        CalendarReminderInfo info = new CalendarReminderInfo();
        info.setEventid(eventid);
        info.setGameid(gameid);

        ArrayList<CalendarReminderInfo> datas = new ArrayList<>();
        datas = (ArrayList<CalendarReminderInfo>) SPUtils.getSharedObjectData(context, "sp_key_calendar_from");
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.add(info);
        SPUtils.setSharedObjectData(context, "sp_key_calendar_from", datas);

    }

    /**
     * 添加日历事件
     *
     * @param context
     * @param map
     * @return
     */
    public static long addCalendarEvent(Context context, Map<String, Object> map) {
        //获取日历账户
        if (context == null) {
            return 0;
        }
        // Returns 0 for a null context, missing permissions, no usable calendar or a failed event
        // insert, otherwise the new event id; start_time is compared with
        // System.currentTimeMillis, so it is epoch milliseconds.
        if (!XXPermissions.isGranted(context, CALENDAR_PERMISSIONS)) {
            return 0;
        }
        int calId = queryCalendarId(context);
        // The calendar provider lets only sync adapters insert calendars, which is why the insert
        // URI carries CALLER_IS_SYNCADAPTER plus the account name and type.
        if (calId < 0) {
            TimeZone timeZone = TimeZone.getDefault();
            ContentValues value = new ContentValues();
            value.put(CalendarContract.Calendars.NAME, "新游预约");
            value.put(CalendarContract.Calendars.ACCOUNT_NAME, "咪噜游戏提醒");
            //仅本地帐户
            value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
            value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "账户");
            value.put(CalendarContract.Calendars.VISIBLE, 1);
            value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
            value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
            value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
            value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "咪噜游戏提醒");
            value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

            Uri calendarUri = Uri.parse("content://com.android.calendar/calendars");
            calendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "咪噜游戏提醒")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                    .build();
            Uri result = context.getContentResolver().insert(calendarUri, value);
            long resultLong = result == null ? -1 : ContentUris.parseId(result);

            // calId is re-read with queryCalendarId rather than taken from resultLong; a failed
            // insert leaves -1, which returns 0 below.
            if (resultLong >= 0) {
                calId = queryCalendarId(context);
            } else {
                calId = -1;
            }
        }
        Log.e("aaaaaaaaaaaaaa", "addCalendarEvent checkAndAddCalendarAccount calId=" + calId);

        if (calId < 0) {
            return 0;
        }
        //添加日历事件
        String title = (String) map.get("title");
        String description = (String) map.get("description");
        long startTime = 0;
        long advanceTime = 0;
        long endTime = 0;
        // Anything but a Long under start_time leaves start, end and advance at 0. Example: a
        // start 10 minutes away gives dif 600000, below 1200000, so the alert fires at the start
        // and the event has no length; a start 1 hour away gives a 20-minute advance and an end
        // 15000 ms after the start.
        Object st = map.get("start_time");
        if (st instanceof Long) {
            startTime = (long) st;
            long dif = startTime - System.currentTimeMillis();
            // 距开始不足20分钟时不提前提醒，事件也不设时长
            if (dif < 20 * 60 * 1000) {
                advanceTime = 0;
                endTime = startTime;
            } else {
                advanceTime = 20;
                endTime = startTime + 1000 * 15;
            }

        }
        String rule = (String) map.get("rule");

        //插入日历事件
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Events.TITLE, title);
        value.put(CalendarContract.Events.DESCRIPTION, description);
        value.put(CalendarContract.Events.CALENDAR_ID, calId);
        value.put(CalendarContract.Events.DTSTART, startTime);
        value.put(CalendarContract.Events.DTEND, endTime);
        value.put(CalendarContract.Events.HAS_ALARM, 1);
        value.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        //添加日历事件
        Uri newEvent = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), value);
        if (newEvent == null) {
            Log.e("aaaaaaaaaaaaaa", "addCalendarEvent2 newEvent 添加日历事件失败直接返回");
            return 0;
        }

        // 事件提醒的设定
        ContentValues reminder = new ContentValues();
        // MINUTES is how long before DTSTART the alert fires, 0 or 20 from above.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        reminder.put(CalendarContract.Reminders.MINUTES, advanceTime);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // 插入提醒
        Uri uri = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), reminder);
        // A failed reminder insert is only logged; the event stays and its id is still returned.
        if (uri == null) {
            Log.e("aaaaaaaaaaaaaa", "addCalendarEvent2 reminderEvent 添加日历事件失败直接返回");
        }

        Log.e("aaaaaaaaaaaaaa", "addCalendarEvent 事件id=" + Long.parseLong(newEvent.getLastPathSegment()));
        // The last path segment of the inserted-event URI is the same row id that
        // ContentUris.parseId read above.
        return Long.parseLong(newEvent.getLastPathSegment());
    }


    /**
     * 添加日历事件
     *
     * @param context
     * @param title       事件标题
     * @param description 事件描述
     * @param startTime   提醒时间
     * @return 事件id
     */
    public static long addCalendarFromSleepAlarm(Context context, String title, String description, Long startTime) {
        // A null startTime is stored as a null value, fails the Long check in addCalendarEvent and
        // gives a start time of 0. Any exception there is logged and becomes 0, the same failure
        // value.
        Map<String, Object> calendarData = new ArrayMap<>();
        calendarData.put("title", title);
        calendarData.put("description", description);
        calendarData.put("start_time", startTime);
        try {
            return addCalendarEvent(context, calendarData);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("aaaaaaaaaaaaaa", "Exception  =" + e.toString());
        }

        return 0;
    }


    /**
     * 删除日历事件
     *
     * @param context
     * @param eventId
     */
    public static void deleteCalendarEvent(Context context, long eventId) {
        // The stored entry is dropped before the calendar is checked, so it goes even when the
        // event no longer exists in the calendar. A missing list is passed back to
        // setSharedObjectData as null.
        if (context == null) {
            return;
        }
        if (eventId <= 0) {
            return;
        }
        if (!XXPermissions.isGranted(context, CALENDAR_PERMISSIONS)) {
            return;
        }

        //删除存储的eventid
        ArrayList<CalendarReminderInfo> datas = new ArrayList<>();
        datas = (ArrayList<CalendarReminderInfo>) SPUtils.getSharedObjectData(context, "sp_key_calendar_from");
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getEventid() == eventId) {
                    datas.remove(i);
                }
            }
        }
        SPUtils.setSharedObjectData(context, "sp_key_calendar_from", datas);
        // The provider delete runs only when the event row still exists; its row count is only
        // logged, and exceptions are printed and swallowed.
        if (!checkCalendarEvent(context, eventId)) {
            return;
        }

        //删除日历中的事件

        try {
            //删除地址
            Uri eventUri = ContentUris.withAppendedId(Uri.parse(CalendarContract.Events.CONTENT_URI.toString()), eventId);
            //apply
            int rows = context.getContentResolver().delete(eventUri, null, null);
            Log.e("aaaaaaaaaaaaaa", "deleteCalendarEventById rows=" + rows);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新日历事件
     *
     * @param context
     * @param eventId 事件id
     */
    public static void updateCalendarEvent(Context context, long eventId) {
        // Same guards as the delete, then only the event title is overwritten with a fixed string;
        // the reminder and the stored list stay as they are.
        if (context == null) {
            return;
        }
        if (eventId <= 0) {
            return;
        }
        if (!XXPermissions.isGranted(context, CALENDAR_PERMISSIONS)) {
            return;
        }
        if (!checkCalendarEvent(context, eventId)) {
            return;
        }

        try {
            //更新提醒事件地址
            Uri updateUri = ContentUris.withAppendedId(Uri.parse(CalendarContract.Events.CONTENT_URI.toString()), eventId);
            //更新提醒事件
            ContentValues value = new ContentValues();
            //更新事件标题
            value.put(CalendarContract.Events.TITLE, "XXXX");
            //更新事件
            int updateNum = context.getContentResolver().update(updateUri, value, null, null);
            Log.e("aaaaaaaaaaaaaa", "updateCalendarEvent rows=" + updateNum);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询日历事件
     *
     * @param context
     * @param eventId
     * @return
     */
    public static boolean checkCalendarEvent(Context context, long eventId) {
        if (context == null) {
            return false;
        }
        if (eventId <= 0) {
            return false;
        }
        if (!XXPermissions.isGranted(context, CALENDAR_PERMISSIONS)) {
            return false;
        }
        boolean result = false;

        // One row or more for the event URI means the event exists, and a null cursor counts as
        // absent.
        Uri eventUri = ContentUris.withAppendedId(Uri.parse(CalendarContract.Events.CONTENT_URI.toString()), eventId);
        //查询事件
        Cursor eventCursor = context.getContentResolver().query(eventUri, null, null, null, null);
        if (eventCursor == null) {
            return false;
        }
        if (eventCursor.getCount() > 0) {
            result = true;
        }
        Log.e("aaaaaaaaaaaaaa", "checkCalendarEvent eventCursor=" + eventCursor.getCount() + ",result=" + result);
        eventCursor.close();
        return result;
    }

    /**
     * 管理动态权限申请
     */
    public static void calendarPermission(Activity host, String title, String prompt, ObjectCallBack objectCallBack) {
        // The title picks the permission pair. If it is already granted, the callback gets 1 at
        // once. Otherwise an explanation dialog runs: a result of 1 goes on to applyPermission,
        // and any other result opens a second dialog whose result of 1 opens the app's permission
        // settings. On that second path objectCallBack is never called.
        switch (title) {
            case "日历":
                permissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
                break;
            case "存储":
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                break;
        }
        if (XXPermissions.isGranted(host, permissions)) {
            objectCallBack.getCallBack(1);
        } else {
            DialogUtil.ApplyPermissionsPop(host, "权限申请提示", prompt, new OnCallBackListener() {
                @Override
                public void callBack(Object data) {
                    if (1 == (int) data) {
                        applyPermission(host, objectCallBack);
                    } else {
                        DialogUtil.SpacePermissionsPop(host, new OnCallBackListener() {
                            @Override
                            public void callBack(Object data) {
                                if (1 == (int) data)
                                    XXPermissions.startPermissionActivity(host, permissions);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 权限申请处理
     */
    public static void applyPermission(Activity activity, ObjectCallBack objectCallBack) {
        // The callback gets 1 only when every requested permission is granted, and a partial grant
        // calls nothing. A permanent denial offers the settings dialog and any other denial shows
        // a toast; neither calls objectCallBack.
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        if (all) {
                            objectCallBack.getCallBack(1);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        if (never) {
                            DialogUtil.SpacePermissionsPop(activity, new OnCallBackListener() {
                                @Override
                                public void callBack(Object data) {
                                    if (1 == (int) data)
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                }
                            });
                        } else {
                            Toast.makeText(activity, "权限获取失败！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
