/*
 * Lists messages with a title, formatted time, content and an unread dot. The adapter keeps its
 * own list: callers refill it with addAllData, append with addData, or empty it with clearData,
 * and each change rebinds every row. A tap passes the bound message object itself, not its index,
 * to the listener set through setOnItemClickLitener.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.MLMessageInfo;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MLMessageAdapter extends RecyclerView.Adapter<MLMessageAdapter.TypeHolder> {

    public Context context;
    /**
     * Owned by the adapter; addAll copies the incoming elements into it, so later changes to the
     * caller's list do not alter the rows.
     */
    public List<MLMessageInfo.ListBean> messages;

    public setOnItemClickListener itemClickListener = null;

    public MLMessageAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
    }

    public static Context getContext(MLMessageAdapter adapter) {
        return adapter.context;
    }

    public void addAllData(List<MLMessageInfo.ListBean> history) {
        // Clearing first makes a refresh replace the old messages instead of duplicating them;
        // clearData already notifies, so this path notifies twice.
        clearData();
        messages.addAll(history);
        notifyDataSetChanged();
    }

    public void addData(List<MLMessageInfo.ListBean> history) {
        messages.addAll(history);
        notifyDataSetChanged();
    }

    public void clearData() {
        messages.clear();
        notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context,"ml_item_message"), viewGroup, false);
        return new TypeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TypeHolder vh, final int i) {
        final MLMessageInfo.ListBean item = messages.get(i);
        vh.title.setText(item.getTitle());
        // The time string is parsed by Long.decode into a long and formatted with the
        // month-day-hour-minute pattern; text that is not a number throws NumberFormatException.
        vh.time.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(item.getMessageTime())));
        vh.content.setText(item.getContent());
        // Only a read tag of exactly "0" shows the dot; any other value, including null, hides it.
        if ("0".equals(item.getReadTag())) {
            vh.redDot.setVisibility(View.VISIBLE);
        } else {
            vh.redDot.setVisibility(View.GONE);
        }
        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the message object captured at bind time rather than a position.
                itemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * position must lie between 0 and size minus 1, or List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        messages.remove(position);
        notifyDataSetChanged();
    }

    public interface setOnItemClickListener {
        void onItemClick(MLMessageInfo.ListBean item);
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when rows are removed or reordered.
        return i;
    }

    /**
     * Non-static, so the constructor can reach the adapter's context through getContext when it
     * resolves view ids by name.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public TextView redDot;
        public LinearLayout itemLayout;

        public TypeHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(ResourceUtil.getId(getContext(MLMessageAdapter.this),"tv_qufu"));
            time = (TextView) view.findViewById(ResourceUtil.getId(getContext(MLMessageAdapter.this),"tv_time"));
            content = (TextView) view.findViewById(ResourceUtil.getId(getContext(MLMessageAdapter.this),"tv_content"));
            redDot = (TextView) view.findViewById(ResourceUtil.getId(getContext(MLMessageAdapter.this),"tv_weidu_red"));
            itemLayout = (LinearLayout) view.findViewById(ResourceUtil.getId(getContext(MLMessageAdapter.this),"ll_item"));
        }
    }

    public Object getItem(int i) {
        return messages.get(i);
    }
}
