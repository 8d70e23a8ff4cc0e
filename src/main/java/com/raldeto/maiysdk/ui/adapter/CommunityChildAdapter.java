/*
 * Binds a list of game items into cells that show a rounded-corner icon, the game name and a
 * label. Tapping a cell hands that cell's item to the callback supplied by the creator.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityChildAdapter extends RecyclerView.Adapter<CommunityChildAdapter.ChildViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, which the adapter reads
     * directly in getItemCount and onBindViewHolder.
     */
    public List<CommunityBean.ItemsBean> items = new ArrayList<>();
    public Context context;
    public OnCallBackListener callback;

    public CommunityChildAdapter(Context context, List<CommunityBean.ItemsBean> items, OnCallBackListener callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        // Each bind creates a new click listener that captures this bean, so a recycled holder
        // always reports the item it was last bound to.
        CommunityBean.ItemsBean bean = items.get(position);
        // The icon URL comes from the item's game_image thumb; ml_ic_zhan is resolved to a mipmap
        // id by name.
        ImageLoaderUtils.displayCorners(context, holder.gameIcon, bean.getGame_image().getThumb(), ResourceUtil.getMipapId(context, "ml_ic_zhan"));
        holder.gameName.setText(bean.getGame_name());
        holder.gameLabel.setText(bean.getLaunch_have_watched_type());
        holder.itemLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                callback.callBack(bean);
            }
        });

    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtil.getLayoutId(context, "item_community_child"), parent, false);
        return new ChildViewHolder(view, context);
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public ImageView gameIcon;
        public TextView gameName;
        public TextView gameLabel;

        /**
         * Views are found by resource names resolved at runtime through ResourceUtil with the
         * adapter's context.
         */
        public ChildViewHolder(View itemView, Context context) {
            super(itemView);
            this.itemLayout = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            this.gameIcon = itemView.findViewById(ResourceUtil.getId(context, "img_gameIcon"));
            this.gameName = itemView.findViewById(ResourceUtil.getId(context, "tv_gameName"));
            this.gameLabel = itemView.findViewById(ResourceUtil.getId(context, "tv_gameLabel"));

        }
    }
}
