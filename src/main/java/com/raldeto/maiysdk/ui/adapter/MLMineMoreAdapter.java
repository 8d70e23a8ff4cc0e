/*
 * Binds the "more" navigation entries with an icon and a name. The first entry gets its own
 * background and text color, and every other entry gets a second pair. The list is the caller's
 * reference and is never replaced, since the adapter has no update method. Taps report the row
 * position through the callback listener.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MLMineMoreAdapter extends RecyclerView.Adapter<MLMineMoreAdapter.MoreViewHolder> {

    public List<MineBean.MoreBean.NavsBean> items = new ArrayList<>();
    public OnCallBackListener listener;
    public Context context;

    public MLMineMoreAdapter(Context context, List<MineBean.MoreBean.NavsBean> items, OnCallBackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MoreViewHolder holder, final int position) {
        final MineBean.MoreBean.NavsBean item = items.get(position);
        // Position 0 is highlighted. Both branches set the background and the text color, so a
        // recycled view moved off row 0 loses that style.
        if (position == 0) {
            holder.background.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context,"botton_yuan_fef7")));
            holder.description.setTextColor(context.getResources().getColor(ResourceUtil.getColorId(context,"ml_5e3")));
        } else {
            holder.background.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context,"botton_yuan_f5f7")));
            holder.description.setTextColor(context.getResources().getColor(ResourceUtil.getColorId(context,"ml_345")));
        }
        holder.description.setText(item.getName());
        // Image loading goes through ImageLoaderUtils on every bind, so a recycled view is given
        // the current entry's icon.
        ImageLoaderUtils.displayRounds(context,holder.icon,item.getIcon());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed, so the receiver needs the same list to find the
                // tapped entry.
                listener.callBack(position);
            }
        });
    }

    @Override
    public MoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceUtil.getLayoutId(context,"ml_item_mime_more"), viewGroup, false);
        return new MoreViewHolder(view, context);
    }

    /**
     * Views are found once per inflated row by names resolved through ResourceUtil. The root must
     * be a RelativeLayout, or the cast throws ClassCastException.
     */
    public static class MoreViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public LinearLayout background;
        public ImageView icon;
        public TextView description;


        public MoreViewHolder(View view, Context context) {
            super(view);
            container = (RelativeLayout) view.findViewById(ResourceUtil.getId(context,"itemView"));
            background = (LinearLayout) view.findViewById(ResourceUtil.getId(context,"ll_bg"));
            icon = (ImageView) view.findViewById(ResourceUtil.getId(context,"iv_icon"));
            description = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_desc"));
        }
    }
}
