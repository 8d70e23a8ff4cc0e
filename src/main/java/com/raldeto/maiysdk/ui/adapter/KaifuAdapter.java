/*
 * Lists game servers with their opening times in a RecyclerView, and for servers that are not yet
 * open it offers a button that adds or removes a calendar reminder. Each bind parses the item's
 * opening time in seconds and picks one of three looks: no fixed time, already open, or upcoming.
 * For an upcoming row, the button's first label depends on whether a calendar event is stored for
 * the item's id. Clicks go to ReminderClickListener, which later flips the same holder's button
 * through CalendarPermissionCallback. The item list is held by reference and edited in place.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.OpenServiceChartBean;
import com.raldeto.maiysdk.util.CalendarReminderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.List;

public class KaifuAdapter extends RecyclerView.Adapter<KaifuAdapter.TypeHolder> {
    public Context context;
    /**
     * This is the list given to the constructor, not a copy; addData, addAllData and clearData
     * mutate it, so the caller sees the same changes.
     */
    public List<OpenServiceChartBean.ItemsDTO> items;

    public KaifuAdapter(Context context,List<OpenServiceChartBean.ItemsDTO> items){
        this.items = items;
        this.context = context;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents: clearData empties the list and then the new items are appended. For
     * example, 10 old items and 3 new ones leave 3.
     */
    public void addAllData(List<OpenServiceChartBean.ItemsDTO> list) {
        clearData();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<OpenServiceChartBean.ItemsDTO> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply row positions.
        return position;
    }

    @NonNull
    @Override
    public KaifuAdapter.TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(ResourceUtil.getLayoutId(this.context, "item_game_new_kaifu"), parent, false);
        return new KaifuAdapter.TypeHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull KaifuAdapter.TypeHolder holder, int position) {
        OpenServiceChartBean.ItemsDTO dto = items.get(position);
        holder.nameView.setText(dto.getName());
        // Opening time in seconds; Long.decode throws NumberFormatException for a value that is
        // not a number.
        Long time = Long.decode(dto.getTime());
        // Zero means there is no fixed opening time; that case is handled in the else branch.
        if (time != 0){
            holder.hintButton.setVisibility(View.VISIBLE);
            holder.dateView.setText(dto.getContent());
            // Compared with the current time in seconds. At or before now, the server counts as
            // open, so the button becomes a label that can't be clicked and has no background.
            if (time <= System.currentTimeMillis() / 1000) {
                holder.hintButton.setText("已开服");
                holder.hintButton.setClickable(false);
                holder.hintButton.setBackground(null);
                holder.hintButton.setTextColor(this.context.getResources().getColor(ResourceUtil.getColorId(this.context, "ml_mine_text_03")));
            }else {
                // Clickable is set again because a recycled holder may come from a row that was
                // already open.
                holder.hintButton.setClickable(true);
                long eventid = CalendarReminderUtils.getEventid(this.context,dto.getId());
                // The label follows whether a calendar event is already stored for this item, so a
                // reminder's state survives scrolling and reloads.
                if (CalendarReminderUtils.checkCalendarEvent(this.context,eventid)){
                    holder.hintButton.setText("取消");
                    holder.hintButton.setBackground(this.context.getResources().getDrawable(ResourceUtil.getDrawableId(this.context,"bg_redius_999999_line_4dp")));
                    holder.hintButton.setTextColor(this.context.getResources().getColor(ResourceUtil.getColorId(this.context, "ml_mine_text_03")));
                }else {
                    holder.hintButton.setText("提醒");
                    SetThemeColorUtil.setTextThemeColor(this.context,holder.hintButton);
                    SetThemeColorUtil.setBackgroundWarn(this.context,holder.hintButton);
                }
                // A new listener is made on every bind and carries this row's item, holder and
                // time on to the permission callback.
                holder.hintButton.setOnClickListener(new ReminderClickListener(KaifuAdapter.this, dto, holder, time));
            }
        }else {
            // With no opening time, the button is hidden and the name moves to the date slot, and
            // a fixed message replaces the name set above.
            holder.hintButton.setVisibility(View.GONE);
            holder.dateView.setText(dto.getName());
            holder.nameView.setText("上个服满会自动开启新服");
        }
    }

    /**
     * An inner (non-static) class so it can resolve view ids through the adapter's context.
     */
    public class TypeHolder extends RecyclerView.ViewHolder{
        public TextView dateView;
        public TextView nameView;
        //开服提醒按钮
        public TextView hintButton;


        public TypeHolder(View view ){
            super(view);
            dateView = view.findViewById(ResourceUtil.getId(KaifuAdapter.this.context,"kf_date"));
            nameView = view.findViewById(ResourceUtil.getId(KaifuAdapter.this.context,"kf_name"));
            hintButton = view.findViewById(ResourceUtil.getId(KaifuAdapter.this.context, "kf_hint_btn"));
        }
    }
}
