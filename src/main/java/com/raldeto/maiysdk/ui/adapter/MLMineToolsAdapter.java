/*
 * Binds tool cards, each with a title, remark text and a rounded background image loaded from the
 * item's bgImg. The list passed to the constructor is used as is and is not replaced later. A tap
 * on a card passes its position to the callback listener.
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

import java.util.ArrayList;
import java.util.List;

public class MLMineToolsAdapter extends RecyclerView.Adapter<MLMineToolsAdapter.ToolsViewHolder> {

    public List<MineBean.ToolsDTO> items = new ArrayList<>();
    public OnCallBackListener listener;
    public Context context;

    public MLMineToolsAdapter(Context context, List<MineBean.ToolsDTO> items, OnCallBackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ToolsViewHolder holder, final int position) {
        final MineBean.ToolsDTO item = items.get(position);
        holder.title.setText(item.getName());
        // The title and description are set on every bind, so a recycled card never keeps the
        // earlier item's text.
        holder.description.setText(item.getRemark());
        ImageLoaderUtils.displayRounds(context,holder.backgroundImage,item.getBgImg());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is reported; the receiver needs the same list to know which
                // tool was tapped.
                listener.callBack(position);
            }
        });
    }

    @Override
    public ToolsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceUtil.getLayoutId(context,"ml_item_mime_tools"), viewGroup, false);
        return new ToolsViewHolder(view, context);
    }

    /**
     * The root container is cast to RelativeLayout, so the itemView id in the item layout must
     * name a RelativeLayout or the cast throws ClassCastException.
     */
    public static class ToolsViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView backgroundImage;
        public TextView title;
        public TextView description;

        public ToolsViewHolder(View view, Context context) {
            super(view);
            container = (RelativeLayout) view.findViewById(ResourceUtil.getId(context,"itemView"));
            backgroundImage = (ImageView) view.findViewById(ResourceUtil.getId(context,"img_bg"));
            title = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_title"));
            description = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_desc"));
        }
    }
}
