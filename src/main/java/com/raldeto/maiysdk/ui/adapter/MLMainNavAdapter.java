/*
 * Renders the tab names in a layout chosen by orientation, which is fixed at construction. Each
 * row's icon and text colour depend on whether its position equals selected. A tap only reports
 * the position to the listener; the highlight moves only when updata is called, and updata
 * repaints every row.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.List;

/**
 * The panel's four tabs (0 mine, 1 welfare, 2 communication, 3 activities): a side column in
 * landscape, a bottom row in portrait. A tap reports the tab's position; updata marks the chosen
 * one, welfare at first.
 */
public class MLMainNavAdapter extends RecyclerView.Adapter<MLMainNavAdapter.NavViewHolder> {
    public Context context;
    public List<String> tabs;
    public boolean landscape;
    public OnCallBackListener listener;
    /**
     * Starts at 1, so welfare is highlighted before any call to updata. A value outside the list
     * highlights no tab.
     */
    public int selected = 1;

    public MLMainNavAdapter(Context context, List<String> tabs, boolean landscape, OnCallBackListener listener) {
        this.context = context;
        this.tabs = tabs;
        this.landscape = landscape;
        this.listener = listener;
    }

    /**
     * Rebinds every row so that both the old and the new tab repaint.
     */
    public void updata(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // landscape never changes after construction, so an orientation change needs a new adapter
        // to get the other layout.
        View view = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context,
                landscape ? "ml_item_main_nav_land" : "ml_item_main_nav"), parent, false);
        return new NavViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, final int position) {
        // With selected set to 2, row 2 gets the themed icon and text and the other rows go grey.
        boolean isSelected = position == selected;
        holder.name.setText(tabs.get(position));
        SetThemeColorUtil.setMainIcon(context, holder.icon, position, isSelected);
        if (isSelected) {
            SetThemeColorUtil.setTextThemeColor(context, holder.name);
        } else {
            // Unselected rows set their colour explicitly because a recycled holder may still
            // carry the theme colour.
            holder.name.setTextColor(context.getResources().getColor(ResourceUtil.getColorId(context, "ml_mine_text_02")));
        }
        // The tap does not change selected itself; the highlight stays until updata is called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.callBack(position);
            }
        });
    }

    public static class NavViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public NavViewHolder(View view, Context context) {
            super(view);
            icon = view.findViewById(ResourceUtil.getId(context, "iv_icon"));
            name = view.findViewById(ResourceUtil.getId(context, "tv_name"));
        }
    }
}
