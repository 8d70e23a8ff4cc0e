/*
 * Renders a row of tab labels with one selected tab at checkedPos. The selected tab shows its line
 * view, 16 sp text in ml_mine_text_01 and a bolder look made by stroking the glyphs, while the
 * others use 15 sp, ml_mine_text_02 and plain fill. A tap moves the selection, rebinds every row,
 * then reports the tapped index to the callback.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityTabAdapter extends RecyclerView.Adapter<CommunityTabAdapter.TabViewHolder> {
    public List<String> tabs = new ArrayList<>();
    public Context context;
    public OnCallBackListener callback;
    /**
     * Starts at 0, so the first tab is selected before any tap; a value outside 0 to size minus 1
     * highlights no tab.
     */
    public int checkedPos = 0;

    public CommunityTabAdapter(Context context, List<String> tabs, OnCallBackListener callback) {
        this.tabs = tabs;
        this.context = context;
        this.callback = callback;
        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        Typeface typeface1 = Typeface.create("sans-serif-regular", Typeface.NORMAL);

    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        String tab = tabs.get(position);
        holder.tabText.setText(tab);

        if (checkedPos == position) {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.tabText.setTextSize(16);
            holder.tabText.setTextColor(context.getResources().getColor(ResourceUtil.getColorId(context, "ml_mine_text_01")));
            // The paint belongs to the TextView, so the stroke settings persist on a recycled
            // holder; the else branch must reset both width and style.
            TextPaint tp = holder.tabText.getPaint();
            tp.setStrokeWidth(1.2f);
            tp.setStyle(Paint.Style.FILL_AND_STROKE);

        } else {
            holder.lineView.setVisibility(View.GONE);
            holder.tabText.setTextSize(15);
            holder.tabText.setTextColor(context.getResources().getColor(ResourceUtil.getColorId(context, "ml_mine_text_02")));
            TextPaint tp = holder.tabText.getPaint();
            tp.setStrokeWidth(1);
            tp.setStyle(Paint.Style.FILL);


        }
        // The captured position stays correct because every selection change calls
        // notifyDataSetChanged, which rebinds all rows with fresh listeners.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated before the callback, so the callback already sees the
                // new checkedPos.
                updateCheckedPos(position);
                callback.callBack(position);
            }
        });

    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtil.getLayoutId(context, "ml_item_community_tab"), parent, false);
        return new TabViewHolder(view, context);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView tabText;
        public View lineView;

        public TabViewHolder(View itemView, Context context) {
            super(itemView);
            this.itemLayout = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            this.tabText = itemView.findViewById(ResourceUtil.getId(context, "tv_tab"));
            this.lineView = itemView.findViewById(ResourceUtil.getId(context, "v_line"));

        }
    }

    /**
     * A full notifyDataSetChanged clears the old tab's highlight and sets the new one in one pass;
     * pos is not range-checked.
     */
    public void updateCheckedPos(int pos) {
        this.checkedPos = pos;
        notifyDataSetChanged();
    }
}
