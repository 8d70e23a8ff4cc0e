/*
 * Shows a list of welfare entries, each with a round icon, a title, a description and button text,
 * and reports a click on a row to the listener passed in. The adapter draws from whatever list it
 * currently holds; update swaps in a new list and redraws every row.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.ActiveWelfareBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MLActiveWelfareAdapter extends RecyclerView.Adapter<MLActiveWelfareAdapter.WelfareHolder> {
    public Context context;

    /**
     * The constructor assigns the caller's list here, and update later swaps the reference.
     */
    public List<ActiveWelfareBean> welfareList = new ArrayList<>();
    /**
     * Receives the position of a clicked row.
     */
    public OnCallBackListener listener;

    public MLActiveWelfareAdapter(Context context, List<ActiveWelfareBean> welfareList, OnCallBackListener listener) {
        this.welfareList = welfareList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return welfareList.size();
    }

    @Override
    public WelfareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context, while its resource id is resolved
        // through the adapter's context.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceUtil.getLayoutId(context,"ml_item_active_welfare"), parent, false);
        return new WelfareHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull WelfareHolder holder, final int position) {
        ActiveWelfareBean data = welfareList.get(position);
        ImageLoaderUtils.displayRound(context,holder.iconView,data.getIcon(),ResourceUtil.getMipapId(context,"ml_ic_zhan"));
        holder.titleView.setText(data.getName());
        holder.descView.setText(data.getDesc());
        holder.buttonView.setText(data.getBtnText());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                listener.callBack(position);
            }
        });
    }

    /**
     * Takes the list by reference and refreshes all rows; no diffing is done.
     */
    public void update(List<ActiveWelfareBean> welfareList){
        this.welfareList = welfareList;
        notifyDataSetChanged();
    }

    /**
     * A static class, so the context for id lookups is passed in rather than taken from the
     * adapter.
     */
    public static class WelfareHolder extends RecyclerView.ViewHolder{
        public ViewGroup itemLayout;
        public ImageView iconView;
        public TextView titleView,descView,buttonView;

        public WelfareHolder(View view,Context context){
            super(view);
            itemLayout = view.findViewById(ResourceUtil.getId(context,"itemView"));
            iconView = view.findViewById(ResourceUtil.getId(context,"img_icon"));
            titleView = view.findViewById(ResourceUtil.getId(context,"tv_title"));
            descView = view.findViewById(ResourceUtil.getId(context,"tv_desc"));
            buttonView = view.findViewById(ResourceUtil.getId(context,"tv_btn"));
        }
    }
}
