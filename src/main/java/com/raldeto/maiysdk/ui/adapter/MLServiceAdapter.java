/*
 * Shows a list of entries, each with an icon, a title and an optional value line, from a list of
 * KefuDataDTO. Rows are inflated from the layout named ml_item_service. Binding fills the views,
 * hides the value line when it is empty, and sends the tapped row's position to the listener. The
 * adapter stores the caller's list as given, and that list must not be null.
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
import com.raldeto.maiysdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MLServiceAdapter  extends RecyclerView.Adapter<MLServiceAdapter.ServiceViewHolder>{

    /**
     * The constructor overwrites this empty default, so it is never used once an instance exists.
     */
    public List<ServiceBean.KefuDataDTO> items = new ArrayList<>();
    public Context context;
    public OnCallBackListener listener;

    public MLServiceAdapter(Context context, List<ServiceBean.KefuDataDTO> items, OnCallBackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        ServiceBean.KefuDataDTO item = items.get(position);
        // The icon is loaded through displayCorners, with the mipmap named game_icon as the
        // placeholder.
        ImageLoaderUtils.displayCorners(context,holder.icon,item.getIcon(), ResourceUtil.getMipapId(context,"game_icon"));
        holder.title.setText(item.getTitle());
        holder.value.setText(item.getValue());
        // Visibility is set in both branches. A recycled holder that hid the value for an empty
        // entry therefore shows it again when bound to a filled one.
        if (StringUtil.isEmpty(item.getValue())) {
            holder.value.setVisibility(View.GONE);
        }else{
            holder.value.setVisibility(View.VISIBLE);
        }
        // Passes the position captured at this bind to the listener.
        holder.container.setOnClickListener(v -> {
            listener.callBack(position);
        });
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtil.getLayoutId(context, "ml_item_service"), parent, false);
        return new ServiceViewHolder(view, context);
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public ImageView icon;
        public TextView title;
        public TextView value;

        /**
         * Each id is resolved from its name, so these names must match the ids in ml_item_service.
         */
        public ServiceViewHolder(View itemView, Context context) {
            super(itemView);
            container = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            icon = itemView.findViewById(ResourceUtil.getId(context, "img"));
            title = itemView.findViewById(ResourceUtil.getId(context, "tv_title"));
            value = itemView.findViewById(ResourceUtil.getId(context, "tv_value"));
        }
    }
}
