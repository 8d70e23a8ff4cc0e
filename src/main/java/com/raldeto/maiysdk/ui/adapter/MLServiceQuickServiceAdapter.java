/*
 * Shows quick-service shortcuts as rows of an icon and a title, one per QuickServiceDTO. Rows are
 * inflated from the layout named ml_item_service_quick_service and bound one-to-one with the list.
 * A tap on a row hands its position to the listener. The list object is stored as given, not
 * copied, so it must not be null.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.ServiceBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MLServiceQuickServiceAdapter extends RecyclerView.Adapter<MLServiceQuickServiceAdapter.QuickServiceViewHolder> {
    /**
     * This empty default lasts only until the constructor replaces it with the caller's list.
     */
    public List<ServiceBean.QuickServiceDTO> items = new ArrayList<>();
    public Context context;
    public OnCallBackListener listener;

    public MLServiceQuickServiceAdapter(Context context, List<ServiceBean.QuickServiceDTO> items, OnCallBackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(QuickServiceViewHolder holder, int position) {
        ServiceBean.QuickServiceDTO item = items.get(position);
        // Loads the icon URL through displayCorners, with the mipmap named game_icon as the
        // placeholder.
        ImageLoaderUtils.displayCorners(context,holder.icon,item.getIcon(), ResourceUtil.getMipapId(context,"game_icon"));
        holder.title.setText(item.getTitle());
        // The lambda captures this bind's position. If the list changes, the row must be rebound
        // for the reported position to match the data again.
        holder.container.setOnClickListener(v -> {
            listener.callBack(position);
        });
    }

    @Override
    public QuickServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtil.getLayoutId(context, "ml_item_service_quick_service"), parent, false);
        return new QuickServiceViewHolder(view, context);
    }

    public static class QuickServiceViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public ImageView icon;
        public TextView title;

        /**
         * The id names must match the ids in ml_item_service_quick_service.
         */
        public QuickServiceViewHolder(View itemView, Context context) {
            super(itemView);
            container = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            icon = itemView.findViewById(ResourceUtil.getId(context, "img"));
            title = itemView.findViewById(ResourceUtil.getId(context, "tv_title"));
        }
    }
}
