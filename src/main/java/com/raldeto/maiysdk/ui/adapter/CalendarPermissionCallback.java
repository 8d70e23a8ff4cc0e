/*
 * Handles the result of the calendar-permission request that ReminderClickListener starts, and
 * turns a server-opening reminder on or off for one KaifuAdapter row. It reads that row's item,
 * holder and opening time through the listener it was built with. It then looks up the calendar
 * event id stored for the item's id and either creates an event and records its id, or deletes the
 * event. The button's text and styling are switched to match the new state.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.widget.Toast;

import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.util.CalendarReminderUtils;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

public class CalendarPermissionCallback implements ObjectCallBack {
    /**
     * Source of the adapter context, the item, the holder and the opening time that every step
     * below uses.
     */
    public final ReminderClickListener listener;

    public CalendarPermissionCallback(ReminderClickListener reminderClickListener) {
        this.listener = reminderClickListener;
    }


    @Override
    public void getCallBack(Object object) {
        // Acts only when the permission result unboxes to 1; any other value leaves the row
        // untouched.
        if (1 == (int) object) {
            String description = "《" + DisplayUtil.getAppName(listener.adapter.context) + "》" + listener.dto.getContent() + "点" + listener.dto.getName() + "即将开服，快来看看吧！";
            long eventid = CalendarReminderUtils.getEventid(listener.adapter.context, listener.dto.getId());
            // If no event exists for the stored id, one is created, but only while the label still
            // reads 提醒. If the label and the calendar disagree, neither branch runs and the click
            // has no effect.
            if (!CalendarReminderUtils.checkCalendarEvent(listener.adapter.context, eventid)) {
                if (listener.holder.hintButton.getText().equals("提醒")) {
                    //添加闹钟提醒
                    long newEventid = CalendarReminderUtils.addCalendarFromSleepAlarm(listener.adapter.context, description, "", listener.time * 1000);
                    // Stores the new event id against the item id, so getEventid can find it again
                    // on the next bind or click.
                    CalendarReminderUtils.setStoreData(listener.adapter.context, newEventid, listener.dto.getId());
                    listener.holder.hintButton.setText("取消");
                    listener.holder.hintButton.setBackground(listener.adapter.context.getResources().getDrawable(ResourceUtil.getDrawableId(listener.adapter.context, "bg_redius_999999_line_4dp")));
                    listener.holder.hintButton.setTextColor(listener.adapter.context.getResources().getColor(ResourceUtil.getColorId(listener.adapter.context, "ml_mine_text_03")));
                    Toast.makeText(listener.adapter.context, "开服提醒设置成功", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (listener.holder.hintButton.getText().equals("取消")) {
                    //取消提醒
                    long eventid2 = CalendarReminderUtils.getEventid(listener.adapter.context, listener.dto.getId());
                    // Deletes the event only if it still exists. It then restores the themed 提醒
                    // look that KaifuAdapter gives rows that have no reminder.
                    if (CalendarReminderUtils.checkCalendarEvent(listener.adapter.context, eventid2)) {
                        CalendarReminderUtils.deleteCalendarEvent(listener.adapter.context, eventid2);
                    }
                    listener.holder.hintButton.setText("提醒");
                    SetThemeColorUtil.setTextThemeColor(listener.adapter.context, listener.holder.hintButton);
                    SetThemeColorUtil.setBackgroundWarn(listener.adapter.context, listener.holder.hintButton);
                    Toast.makeText(listener.adapter.context, "已取消提醒", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
