/*
 * Reacts to a year change on the lunar date picker. It rebuilds the month wheel for the chosen
 * year and moves the month selection past any leap month. It then rebuilds the day wheel with that
 * month's length and clamps the selected day. It works directly on the WheelTime's wheels and
 * notifies the time-change callback only after both wheels are updated.
 */
package elvilia;

import com.raldeto.maiysdk.util.pickerview.adapter.ArrayWheelAdapter;
import com.raldeto.maiysdk.util.pickerview.listener.ISelectTimeCallback;
import com.raldeto.maiysdk.util.pickerview.listener.OnItemSelectedListener;
import com.raldeto.maiysdk.util.pickerview.utils.ChinaDate;
import com.raldeto.maiysdk.util.pickerview.view.WheelTime;

public  class WheelTimeSelectedListener implements OnItemSelectedListener {

    public final WheelTime wheelTime;

    public WheelTimeSelectedListener(WheelTime wheelTime){
        super();
        this.wheelTime = wheelTime;
    }

    @Override
    public void onItemSelected(int index) {
        // The wheel index is an offset from startYear. Example: startYear 1900 and index 120 give
        // year 2020.
        int year_num = index + this.wheelTime.startYear;
        wheelTime.monthWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getMonths(year_num)));
        // 若切换了年份，判断当前月份 如果是闰月
        if (ChinaDate.leapMonth(year_num) != 0 && this.wheelTime.monthWheel.getCurrentItem() > (ChinaDate.leapMonth(year_num) - 1)) {
            // A leap year's month list has one extra entry, so a selection at or after the leap
            // position moves down one slot. Example: with leap month 4, item 5 becomes 6.
            this.wheelTime.monthWheel.setCurrentItem(this.wheelTime.monthWheel.getCurrentItem() + 1);
        } else {
            this.wheelTime.monthWheel.setCurrentItem(this.wheelTime.monthWheel.getCurrentItem());
        }
        //当前日在currentItem.
        int currentItem = this.wheelTime.dayWheel.getCurrentItem();
        int days;
        // 若如果是闰月
        if (ChinaDate.leapMonth(year_num) != 0 && this.wheelTime.monthWheel.getCurrentItem() > (ChinaDate.leapMonth(year_num) - 1)) {
            // When the item equals leapMonth + 1, the leap month's day count is used; otherwise
            // monthDays receives the item unchanged. Example: with leap month 4, item 5 uses
            // leapDays and item 6 uses monthDays(year, 6).
            if (this.wheelTime.monthWheel.getCurrentItem() == (ChinaDate.leapMonth(year_num) + 1)) {
                wheelTime.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.leapDays(year_num))));
                days = ChinaDate.leapDays(year_num);
            } else {
                wheelTime.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, this.wheelTime.monthWheel.getCurrentItem()))));
                days = ChinaDate.monthDays(year_num, this.wheelTime.monthWheel.getCurrentItem());
            }
        } else {
            // Without a leap shift the item is zero-based, so 1 is added to get the month number
            // passed to monthDays.
            wheelTime.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, this.wheelTime.monthWheel.getCurrentItem() + 1))));
            days = ChinaDate.monthDays(year_num, this.wheelTime.monthWheel.getCurrentItem() + 1);
        }
        // Example: day item 29 in a 29-day month is clamped to 28, the last valid index.
        if (currentItem > days - 1) {
            this.wheelTime.dayWheel.setCurrentItem(days - 1);
        }
        // The callback may be null, in which case the change is not reported.
        ISelectTimeCallback iSelectTimeCallback = this.wheelTime.selectChangeCallback;
        if (iSelectTimeCallback != null) {
            iSelectTimeCallback.onTimeSelectChanged();
        }
    }
}
