/*
 * Shows question-and-answer rows that expand and collapse. Every row shows its question. A
 * position with a non-null entry in selected also shows its answer, a divider line and the
 * ic_cloud_afk_faq_top arrow; any other position hides the answer and line and shows the
 * ic_cloud_afk_faq_bottom arrow. A tap on the question strip only reports the position to the
 * listener. This class never writes to selected, so to change a row the map must be updated and
 * the adapter notified.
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

import com.raldeto.maiysdk.bean.QuickServiceDetailsBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MLServiceQuickServiceDetailsAdapter extends RecyclerView.Adapter<MLServiceQuickServiceDetailsAdapter.QuickServiceDetailsViewHolder> {
    public List<QuickServiceDetailsBean.DataDTO> items = new ArrayList<>();
    /**
     * Expanded rows, keyed by adapter position. Only a non-null value counts, so a key mapped to
     * false still means expanded and collapsing requires removing the key. Keys are positions, not
     * items, so they stop matching the data once rows are inserted or removed.
     */
    public HashMap<Integer, Boolean> selected = new HashMap<>();
    public Context context;
    public OnCallBackListener listener;
    public MLServiceQuickServiceDetailsAdapter(Context context, List<QuickServiceDetailsBean.DataDTO> items, OnCallBackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(QuickServiceDetailsViewHolder holder, int position) {
        QuickServiceDetailsBean.DataDTO item = items.get(position);
        // Both texts are set on every bind, so a later expand only needs a rebind, not new data.
        holder.key.setText(item.getQ());
        holder.value.setText(item.getA());
        // Example: if selected holds 2 mapped to true, row 2 shows its answer and the top arrow,
        // while rows 0 and 1 show only their questions and the bottom arrow.
        if (selected.get(position) != null) {
            holder.value.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(ResourceUtil.getMipapId(context,"ic_cloud_afk_faq_top"));
        }else{
            holder.value.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.arrow.setImageResource(ResourceUtil.getMipapId(context,"ic_cloud_afk_faq_bottom"));
        }
        // Only the question strip is clickable, so taps on the answer text reach no listener.
        holder.keyLayout.setOnClickListener(v -> {
            listener.callBack(position);
        });
    }

    @Override
    public QuickServiceDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtil.getLayoutId(context, "ml_item_service_quick_service_details"), parent, false);
        return new QuickServiceDetailsViewHolder(view, context);
    }


    public static class QuickServiceDetailsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout keyLayout;
        public ImageView arrow;
        public TextView key;
        public TextView value;
        public View line;

        /**
         * The id names must match the ids in ml_item_service_quick_service_details.
         */
        public QuickServiceDetailsViewHolder(View itemView, Context context) {
            super(itemView);
            ViewGroup container = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            keyLayout = itemView.findViewById(ResourceUtil.getId(context, "ll_key"));
            arrow = itemView.findViewById(ResourceUtil.getId(context, "img_arrow"));
            key = itemView.findViewById(ResourceUtil.getId(context, "tv_key"));
            value = itemView.findViewById(ResourceUtil.getId(context, "tv_value"));
            line = itemView.findViewById(ResourceUtil.getId(context, "v_line"));
        }
    }
}
