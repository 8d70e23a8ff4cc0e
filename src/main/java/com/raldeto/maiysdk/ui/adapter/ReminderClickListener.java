/*
 * Click handler for a server row's reminder button. It logs a statistics event, then requests
 * calendar permission and hands the result to CalendarPermissionCallback. The callback reads this
 * listener's fields to get the row's adapter, item, holder and opening time.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.raldeto.maiysdk.bean.OpenServiceChartBean;
import com.raldeto.maiysdk.util.CalendarReminderUtils;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.UploadEventUtil;

public class ReminderClickListener extends OnNoDoubleClickListener {
    public final KaifuAdapter adapter;
    public final OpenServiceChartBean.ItemsDTO dto;
    public final KaifuAdapter.TypeHolder holder;
    /**
     * Opening time in seconds, as parsed by KaifuAdapter.
     */
    public final Long time;

    public ReminderClickListener(KaifuAdapter kaifuAdapter, OpenServiceChartBean.ItemsDTO itemsDTO, KaifuAdapter.TypeHolder typeHolder, Long openTime) {
        adapter = kaifuAdapter;
        dto = itemsDTO;
        holder = typeHolder;
        time = openTime;
    }

    @Override
    public void onNoDoubleClick(View view) {
        //统计
        UploadEventUtil.getInstance(adapter.context).createEvents("E-3-2");
        // The cast requires the adapter's context to be an Activity.
        CalendarReminderUtils.calendarPermission((Activity) adapter.context,"日历","需要获取日历权限才能使用该功能",new CalendarPermissionCallback(this));
    }
}
