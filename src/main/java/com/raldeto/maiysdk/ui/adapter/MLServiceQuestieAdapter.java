/*
 * Shows a list of frequently asked questions, one question per row, with a divider line under
 * every row except the last. Rows are inflated from the layout named ml_item_service_questie, and
 * binding sets the question text from getQ. Tapping a row passes its position to the listener.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.ServiceBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MLServiceQuestieAdapter extends RecyclerView.Adapter<MLServiceQuestieAdapter.QuestieViewHolder> {

    /**
     * Replaced in the constructor by the caller's list, which must not be null.
     */
    public List<ServiceBean.FrequentlyQuestionDTO> items = new ArrayList<>();
    public Context context;
    public OnCallBackListener listener;

    public MLServiceQuestieAdapter(Context context, List<ServiceBean.FrequentlyQuestionDTO> items, OnCallBackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(QuestieViewHolder holder, int position) {
        ServiceBean.FrequentlyQuestionDTO item = items.get(position);
        holder.title.setText(item.getQ());
        // Example: with three questions, rows 0 and 1 show the divider and row 2 hides it. The
        // check uses the item count at bind time, so a row's divider changes only when that row is
        // rebound.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        // Passes the position captured at this bind to the listener.
        holder.container.setOnClickListener(v -> {
            listener.callBack(position);
        });
    }

    @Override
    public QuestieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtil.getLayoutId(context, "ml_item_service_questie"), parent, false);
        return new QuestieViewHolder(view, context);
    }

    public static class QuestieViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView title;
        public View line;

        /**
         * The names itemView, tv_title and v_line must match ids in the inflated layout.
         */
        public QuestieViewHolder(View itemView, Context context) {
            super(itemView);
            container = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            title = itemView.findViewById(ResourceUtil.getId(context, "tv_title"));
            line = itemView.findViewById(ResourceUtil.getId(context, "v_line"));
        }
    }
}
