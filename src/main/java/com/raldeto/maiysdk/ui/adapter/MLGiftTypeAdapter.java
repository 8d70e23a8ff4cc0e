/*
 * Shows a row of gift group tabs in which the row at index pos is drawn as selected, with
 * theme-colored text and a visible indicator. onBindViewHolder picks the style by comparing pos
 * with each row's position. A tap stores the new index, rebinds every row so the earlier tab loses
 * its highlight, then passes the index to the listener. The list given to the constructor or to
 * update is used as that same reference and is not copied.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.GiftBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.ArrayList;
import java.util.List;

public class MLGiftTypeAdapter extends RecyclerView.Adapter<MLGiftTypeAdapter.GiftTypeViewHolder> {

    public List<GiftBean.GroupDTO> groups = new ArrayList<>();
    public OnCallBackListener listener;
    public Context context;
    /**
     * Index of the selected tab; it starts at 0, so the first group is highlighted before any tap,
     * and update leaves it unchanged.
     */
    public int pos = 0;

    public MLGiftTypeAdapter(Context context, List<GiftBean.GroupDTO> groups, OnCallBackListener listener) {
        this.groups = groups;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(final GiftTypeViewHolder holder, final int position) {
        final GiftBean.GroupDTO group = groups.get(position);
        holder.text.setText(group.getName());
        // The indicator color is parsed from the theme string on every bind, including rows where
        // the indicator is then hidden.
        holder.indicator.setBackgroundColor(Color.parseColor(SetThemeColorUtil.getThemeColorStr(context)));
        if (pos == position) {
            SetThemeColorUtil.setTextThemeColor(context, holder.text);
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the text color and the indicator visibility, so a recycled view
            // that was once selected is fully reset.
            holder.text.setTextColor(context.getResources().getColor(ResourceUtil.getColorId(context,"ml_mine_text_03")));
            holder.indicator.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                pos = position;
                // A full rebind is needed because the previously selected row must also be redrawn
                // unselected; the listener is told only after pos holds the new index.
                notifyDataSetChanged();
                listener.callBack(pos);
            }
        });
    }

    @Override
    public GiftTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceUtil.getLayoutId(context,"ml_item_gift_type"), viewGroup, false);
        return new GiftTypeViewHolder(view, context);
    }

    public static class GiftTypeViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView text;
        public View indicator;

        public GiftTypeViewHolder(View view, Context context) {
            super(view);
            container = (ViewGroup) view.findViewById(ResourceUtil.getId(context,"itemView"));
            text = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_type"));
            indicator = view.findViewById(ResourceUtil.getId(context,"v"));
        }
    }

    public void update(List<GiftBean.GroupDTO> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }
}
