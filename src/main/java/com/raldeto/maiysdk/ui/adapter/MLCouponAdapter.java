/*
 * Binds a list of CouponBean into rows showing the amount, name and description. A received coupon
 * gets a grey "已领取" button with no click action. Any other coupon gets a themed "领取" button that
 * reports its position through receiveListener, guarded against double taps. update swaps in a new
 * list and rebinds every row.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.CouponBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.List;

/**
 * Coupon rows; the receive button of a coupon not yet received reports its position.
 */
public class MLCouponAdapter extends RecyclerView.Adapter<MLCouponAdapter.CouponHolder> {
    public Context context;
    public List<CouponBean> coupons;
    public OnCallBackListener receiveListener;

    /**
     * The list is kept by reference, so changes the caller makes show only after update or another
     * notify.
     */
    public MLCouponAdapter(Context context, List<CouponBean> coupons, OnCallBackListener receiveListener) {
        this.context = context;
        this.coupons = coupons;
        this.receiveListener = receiveListener;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceUtil.getLayoutId(context, "ml_item_coupon"), parent, false);
        return new CouponHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, final int position) {
        CouponBean coupon = coupons.get(position);
        // The yuan sign comes before the amount: an amount of 5 shows as ¥5.
        holder.amountView.setText("¥" + coupon.getAmount());
        holder.nameView.setText(coupon.getName());
        holder.descView.setText(coupon.getDesc());
        if (coupon.isReceived()) {
            holder.receiveButton.setText("已领取");
            holder.receiveButton.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, "bg_redius_eeeeee")));
            // Holders are recycled, so the listener is cleared; otherwise a row that last showed
            // an unreceived coupon would keep its click.
            holder.receiveButton.setOnClickListener(null);
        } else {
            holder.receiveButton.setText("领取");
            // Sets the themed background in place of the grey one, which a recycled holder may
            // still carry.
            SetThemeColorUtil.setCircle(context, holder.receiveButton);
            holder.receiveButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The position is captured at bind time. update rebinds all rows, so a changed
                    // list never leaves a stale position behind.
                    receiveListener.callBack(position);
                }
            });
        }
    }

    public void update(List<CouponBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views by resource name once per row view.
     */
    public static class CouponHolder extends RecyclerView.ViewHolder {
        public TextView amountView, nameView, descView, receiveButton;

        public CouponHolder(View view, Context context) {
            super(view);
            amountView = view.findViewById(ResourceUtil.getId(context, "tv_amount"));
            nameView = view.findViewById(ResourceUtil.getId(context, "tv_name"));
            descView = view.findViewById(ResourceUtil.getId(context, "tv_desc"));
            receiveButton = view.findViewById(ResourceUtil.getId(context, "tv_receive"));
        }
    }
}
