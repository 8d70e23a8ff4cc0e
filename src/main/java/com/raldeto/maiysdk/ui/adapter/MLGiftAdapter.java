/*
 * Shows gift packs in a RecyclerView: name, an optional annotation tag, content, gift code, VIP
 * badge, validity range and an action button. Whether the item already has a gift key decides the
 * button. With a key, the code row is shown and the button reads 复制; without one, the code row is
 * hidden and the button reads 领取. Button clicks and row clicks go to two separate listeners, both
 * guarded by OnNoDoubleClickListener and both given the row position.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.GiftBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MLGiftAdapter extends RecyclerView.Adapter<MLGiftAdapter.GiftHolder> {
    public Context context;

    public List<GiftBean.ListDTO> gifts = new ArrayList<>();



    /**
     * Called with the position when the action button is tapped, whether it reads 复制 or 领取.
     */
    public OnCallBackListener copyListener;
    /**
     * Called with the position when the row itself is tapped.
     */
    public OnCallBackListener itemListener;

    public MLGiftAdapter(Context context, List<GiftBean.ListDTO> gift, OnCallBackListener copyListener,OnCallBackListener itemListener) {
        this.gifts = gift;
        this.context = context;
        this.copyListener = copyListener;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceUtil.getLayoutId(context,"ml_item_gift"), parent, false);
        return new GiftHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftHolder holder, final int position) {
        GiftBean.ListDTO data = gifts.get(position);
        holder.nameView.setText(data.getName());
        // Both branches set visibility because holders are recycled and would otherwise keep a
        // previous row's state.
        if(!StringUtil.isEmpty(data.getAnnotatedText())){
            holder.exclusiveView.setText(data.getAnnotatedText());
            holder.exclusiveView.setVisibility(View.VISIBLE);
        }else {
            holder.exclusiveView.setVisibility(View.GONE);
        }
        holder.contentView.setText(data.getContent());

        holder.codeView.setText(data.getGiftKey());
        SetThemeColorUtil.setTextThemeColor(context,holder.codeView);
        // With the constant first in equals, a null type simply hides the badge.
        if ("vip".equals(data.getType())){
            holder.vipIcon.setVisibility(View.VISIBLE);
        }else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // With no key, the code row is hidden and the button shows 领取 on the theme circle. With a
        // key, the code is shown and the button shows 复制 on the copy drawable.
        if (StringUtil.isEmpty(data.getGiftKey())){
            holder.codeLayout.setVisibility(View.GONE);
            holder.copyButton.setText("领取");
            SetThemeColorUtil.setCircle(context,holder.copyButton);
        }else {
            holder.codeLayout.setVisibility(View.VISIBLE);
            holder.copyButton.setText("复制");
            holder.copyButton.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context,"ml_btn_copy")));
        }
        // Start and end are in seconds. Multiplying by 1000L makes the product a long, so
        // 1,700,000,000 seconds becomes 1,700,000,000,000 ms without int overflow.
        holder.endTimeView.setText("有效期："+ TimeUtil.formatData(TimeUtil.dateFormatYMD,data.getStartTime()*1000L)+" 至 "+TimeUtil.formatData(TimeUtil.dateFormatYMD,data.getEndTime()*1000L));
        holder.copyButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Uses the position captured when this row was bound; the row listener below does
                // the same.
                copyListener.callBack(position);
            }
        });
        holder.itemLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                itemListener.callBack(position);
            }
        });
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void update(List<GiftBean.ListDTO> gifts){
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    /**
     * A static class, so the adapter's context is passed in for resolving view ids.
     */
    public static class GiftHolder extends RecyclerView.ViewHolder{
        public ViewGroup itemLayout;
        public LinearLayout codeLayout;
        public TextView nameView,exclusiveView,codeView,contentView, copyButton, endTimeView;
        public ImageView vipIcon;

        public GiftHolder(View view, Context context){
            super(view);
            itemLayout = view.findViewById(ResourceUtil.getId(context,"itemView"));
            codeLayout = view.findViewById(ResourceUtil.getId(context,"ll_giftCode"));
            nameView = view.findViewById(ResourceUtil.getId(context,"tv_giftName"));
            exclusiveView = view.findViewById(ResourceUtil.getId(context,"tv_exclusivel"));
            codeView = view.findViewById(ResourceUtil.getId(context,"tv_giftCode"));
            contentView = view.findViewById(ResourceUtil.getId(context,"tv_giftContent"));
            copyButton = view.findViewById(ResourceUtil.getId(context,"tv_copy"));
            endTimeView = view.findViewById(ResourceUtil.getId(context,"tv_endTime"));
            vipIcon = view.findViewById(ResourceUtil.getId(context, "img_vip"));
        }
    }
}
