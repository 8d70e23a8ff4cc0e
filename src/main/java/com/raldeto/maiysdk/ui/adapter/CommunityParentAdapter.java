/*
 * Shows one section per CommunityBean: a title above a nested two-column grid of that bean's
 * items, built with CommunityChildAdapter. A tap in a child grid passes through a wrapper callback
 * to this adapter's callback, so the creator only receives ItemsBean objects. A bottom view is
 * shown on the last section only.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommunityParentAdapter extends RecyclerView.Adapter<CommunityParentAdapter.ParentViewHolder> {
    public List<CommunityBean> beans = new ArrayList<>();
    public Context context;
    public OnCallBackListener callback;

    public CommunityParentAdapter(Context context, List<CommunityBean> beans, OnCallBackListener callback) {
        this.beans = beans;
        this.context = context;
        this.callback = callback;

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(ParentViewHolder holder, int position) {
        CommunityBean bean = beans.get(position);
        holder.title.setText(bean.getTitle());

        // A fresh two-column vertical GridLayoutManager is set on every bind, replacing whatever
        // the recycled holder had.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2
                , RecyclerView.VERTICAL, false));

        // A new child adapter is built per bind; the cast holds because CommunityChildAdapter only
        // ever passes ItemsBean objects to its callback.
        CommunityChildAdapter adapter = new CommunityChildAdapter(context, bean.getItems(), new OnCallBackListener() {
            @Override
            public void callBack(Object obj) {
                CommunityBean.ItemsBean bean = (CommunityBean.ItemsBean) obj;
                callback.callBack(bean);
            }
        });
        holder.recyclerView.setAdapter(adapter);
        // A recycled holder already carries its spacing decoration
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            // Span count 2 matches the layout manager, with 10 dp spacing in both directions
            // converted to pixels for the current display.
            holder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10), false));
        }

        // len is the last index; with 3 beans len is 2, so only position 2 shows the bottom view.
        int len = beans.size() - 1;
        View v = holder.bottomView;
        if (position == len) {
            v.setVisibility(View.VISIBLE);
        } else {
            // Set explicitly because a recycled holder may still carry VISIBLE from an earlier
            // last position.
            v.setVisibility(View.GONE);
        }

    }

    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtil.getLayoutId(context, "ml_item_community_parent"), parent, false);
        return new ParentViewHolder(view, context);
    }

    public static class ParentViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public RecyclerView recyclerView;
        public View bottomView;

        public ParentViewHolder(View itemView, Context context) {
            super(itemView);
            RelativeLayout itemLayout = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            this.title = itemView.findViewById(ResourceUtil.getId(context, "tv_title"));
            this.recyclerView = itemView.findViewById(ResourceUtil.getId(context, "rv"));
            this.bottomView = itemView.findViewById(ResourceUtil.getId(context, "view_bottom"));
        }
    }
}
