/*
 * Shows game rows, each with an icon, a name, a description, an optional discount badge and an
 * opening description. onCreateViewHolder inflates the row layout named ml_item_open_service_game
 * through ResourceUtil, and GameViewHolder finds its views by id name the same way.
 * onBindViewHolder fills those views from the RecentlyGameDTO at the same index and wires the row
 * click. The only state is the caller's list, the context used for resource and image lookups, and
 * the click listener.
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

import com.raldeto.maiysdk.bean.OpenServiceChartBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MLOpenServiceGameAdapter extends RecyclerView.Adapter<MLOpenServiceGameAdapter.GameViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's list object, not a copy. That
     * list must not be null, or getItemCount throws.
     */
    public List<OpenServiceChartBean.RecentlyGameDTO> items = new ArrayList<>();
    public Context context;
    public OnCallBackListener listener;

    public MLOpenServiceGameAdapter(Context context, List<OpenServiceChartBean.RecentlyGameDTO> items, OnCallBackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        OpenServiceChartBean.RecentlyGameDTO item = items.get(position);
        // Loads the game thumbnail, with the mipmap named ml_ic_zhan as the placeholder;
        // getGameImage must not return null.
        ImageLoaderUtils.displayRound(context,holder.icon,item.getGameImage().getThumb(), ResourceUtil.getMipapId(context,"ml_ic_zhan"));
        holder.name.setText(item.getGamename());
        // Both branches set the text, so a recycled holder never keeps an earlier row's
        // description. Example: version code " S1 " and remark "new" give "S1 · new", and an empty
        // remark gives just "S1". getVersioncode must not return null.
        if (StringUtil.isEmpty(item.getNameRemark())) {
            holder.desc.setText(item.getVersioncode().trim());
        }else{
            holder.desc.setText(item.getVersioncode().trim()+" \u00b7 "+item.getNameRemark());
        }
        // Only a discount of exactly 1.0 hides the badge. Any other value is shown multiplied by
        // ten, so 0.5 becomes the string "5.0" before StringUtil.getSingleDouble2 formats it.
        if (item.getDiscount() == 1.0) {
            holder.discountLayout.setVisibility(View.GONE);
        }else{
            holder.discountLayout.setVisibility(View.VISIBLE);
            holder.discount.setText(StringUtil.getSingleDouble2(""+item.getDiscount() * 10.0));
        }
        holder.openTime.setText(item.getOpendesc());
        // The lambda captures the position from this bind and passes it to the listener as the
        // row's index into the list.
        holder.container.setOnClickListener(v -> {
            listener.callBack(position);
        });
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtil.getLayoutId(context, "ml_item_open_service_game"), parent, false);
        return new GameViewHolder(view, context);
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public ImageView icon;
        public TextView name;
        public TextView desc;
        public TextView openTime;
        public TextView discount;
        public LinearLayout discountLayout;

        public GameViewHolder(View itemView, Context context) {
            super(itemView);
            // Each id is resolved from its name at runtime, so these names must match ids in the
            // inflated row layout.
            container = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            icon = itemView.findViewById(ResourceUtil.getId(context, "img_gameIcon"));
            name = itemView.findViewById(ResourceUtil.getId(context, "tv_gameName"));
            desc = itemView.findViewById(ResourceUtil.getId(context, "tv_gameDesc"));
            discount = itemView.findViewById(ResourceUtil.getId(context, "tv_discount"));
            openTime = itemView.findViewById(ResourceUtil.getId(context, "tv_openTime"));
            discountLayout = itemView.findViewById(ResourceUtil.getId(context, "ll_discount"));
        }
    }
}
