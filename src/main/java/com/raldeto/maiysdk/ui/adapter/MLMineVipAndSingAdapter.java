/*
 * Binds MineBean.VipAndSignBean entries with an icon, a title, a description and an optional
 * status badge, which appears only when the item has tips text. The list is the caller's reference
 * and is used as is. Taps pass the row position to the callback listener.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MLMineVipAndSingAdapter extends RecyclerView.Adapter<MLMineVipAndSingAdapter.VipSignViewHolder> {

    public List<MineBean.VipAndSignBean> items = new ArrayList<>();
    public OnCallBackListener listener;
    public Context context;

    /**
     * Stores the given list reference, so it must not be null, because getItemCount calls size on
     * it.
     */
    public MLMineVipAndSingAdapter(Context context, List<MineBean.VipAndSignBean> items, OnCallBackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VipSignViewHolder holder, final int position) {
        final MineBean.VipAndSignBean item = items.get(position);
        // StringUtil.isEmpty decides the badge. Empty tips hide it with GONE so it takes no space;
        // otherwise it is shown with the text. Both branches set the visibility, so a recycled
        // view never keeps the previous row's badge.
        if (StringUtil.isEmpty(item.getTipsText())) {
            holder.stateText.setVisibility(View.GONE);
        } else {
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setText(item.getTipsText());
        }
        holder.title.setText(item.getName());
        holder.description.setText(item.getDesc());
        ImageLoaderUtils.displayRounds(context,holder.icon,item.getIcon());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed; the receiver must index the same list to find the
                // tapped entry.
                listener.callBack(position);
            }
        });
    }

    @Override
    public VipSignViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceUtil.getLayoutId(context,"ml_item_mime_vip_sing"), viewGroup, false);
        return new VipSignViewHolder(view, context);
    }

    /**
     * Looks up the five views once per inflated row; stateText is the badge that onBindViewHolder
     * shows or hides.
     */
    public static class VipSignViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView icon;
        public TextView title;
        public TextView description;
        public TextView stateText;

        public VipSignViewHolder(View view, Context context) {
            super(view);
            container = (RelativeLayout) view.findViewById(ResourceUtil.getId(context,"itemView"));
            icon = (ImageView) view.findViewById(ResourceUtil.getId(context,"iv_icon"));
            title = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_title"));
            description = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_desc"));
            stateText = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_state"));
        }
    }
}
