/*
 * Shows sign-in reward days as tiles with an image, a day count and a signed-in mark, and forwards
 * any tile tap to a single listener. Each bind chooses the signed or unsigned look from the item's
 * status. update replaces the list and redraws everything.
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

import com.raldeto.maiysdk.bean.GiftBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.ArrayList;
import java.util.List;

public class MLGiftSignRecordAdapter extends RecyclerView.Adapter<MLGiftSignRecordAdapter.SignRecordHolder> {
    public Context context;

    /**
     * The constructor assigns the caller's list here, and update swaps it again.
     */
    public List<GiftBean.SignGiftDTO> signGifts = new ArrayList<>();

    /**
     * Called with null on every tile tap.
     */
    public OnCallBackListener listener;

    public MLGiftSignRecordAdapter(Context context, List<GiftBean.SignGiftDTO> signRecord,OnCallBackListener listener) {
        this.signGifts = signRecord;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return signGifts.size();
    }

    @Override
    public SignRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceUtil.getLayoutId(context,"ml_item_gift_signin_records"), parent, false);
        return new SignRecordHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull SignRecordHolder holder, int position) {
        GiftBean.SignGiftDTO data = signGifts.get(position);

        ImageLoaderUtils.displayRound(context, holder.picView,data.getImg(),ResourceUtil.getMipapId(context,"ml_ic_zhan"));
        // The day count followed by 天; for example, 3 becomes 3天.
        holder.dayView.setText(data.getDays()+"天");
        // Signed days get the themed mark, white text and the themed circle. Unsigned days hide
        // the mark and use grey text on the bg_redius_eeeeee drawable. Each branch sets both
        // colour and background, so a recycled tile never keeps the other look.
        if(data.isStatus()){
            SetThemeColorUtil.setGiftGameSignIcon(context,holder.signedIcon);
            holder.signedIcon.setVisibility(View.VISIBLE);
            holder.dayView.setTextColor(context.getResources().getColor(ResourceUtil.getColorId(context,"ml_white")));
            SetThemeColorUtil.setCircle(context,holder.dayView);
        }else {
            holder.signedIcon.setVisibility(View.GONE);
            holder.dayView.setTextColor(context.getResources().getColor(ResourceUtil.getColorId(context,"ml_mine_text_03")));
            holder.dayView.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context,"bg_redius_eeeeee")));

        }

        holder.itemLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Passes null, so the listener learns that a tile was tapped but not which one.
                listener.callBack(null);
            }
        });
    }

    /**
     * Takes the new list by reference and redraws every tile.
     */
    public void update(List<GiftBean.SignGiftDTO> signGifts){
        this.signGifts = signGifts;
        notifyDataSetChanged();
    }

    public static class SignRecordHolder extends RecyclerView.ViewHolder{
        public ViewGroup itemLayout;
        public TextView dayView;
        public ImageView picView,signedIcon;

        public SignRecordHolder(View view, Context context){
            super(view);
            itemLayout = view.findViewById(ResourceUtil.getId(context,"itemView"));
            dayView = view.findViewById(ResourceUtil.getId(context,"tv_text"));
            picView = view.findViewById(ResourceUtil.getId(context,"img_pic"));
            signedIcon = view.findViewById(ResourceUtil.getId(context,"img_isSignIn"));
        }
    }
}
