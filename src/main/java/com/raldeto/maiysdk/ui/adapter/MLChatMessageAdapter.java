/*
 * Binds chat messages (sender icon, nickname in the theme colour, and body text) into a
 * RecyclerView and lets the caller resize the name and content text. The first bind records the
 * layout's text sizes, which a caller can read back through the getters to base new sizes on.
 * update(float, float) stores override sizes in pixels and redraws all rows, and every later bind
 * applies them. Messages are appended one at a time with update(ListBean), which adds to whatever
 * list addData last installed.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.MlChatMessage;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.CircleImageView;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页消息 adapter
 */
public class MLChatMessageAdapter extends RecyclerView.Adapter<MLChatMessageAdapter.ChatMessageHolder> {
    public Context  context;
    public List<MlChatMessage.ListBean> messages = new ArrayList<>();
    /**
     * Text sizes in pixels, captured from the first bound row; 0 means nothing has been bound yet.
     */
    public float nameTextSize = 0;
    public float contentTextSize = 0;

    /**
     * Override sizes in pixels; 0 means the layout's own sizes are used.
     */
    public float newNameSize = 0;
    public float newContentSize = 0;
    public OnCallBackListener listener;

    public float getNameTextSize() {
        return nameTextSize;
    }

    public float getContentTextSize() {
        return contentTextSize;
    }

    public MLChatMessageAdapter(Context context, OnCallBackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Swaps in the given list as the backing store without notifying; later update(message) calls
     * append to this same list object.
     */
    public void addData(List<MlChatMessage.ListBean> listBeans) {
        this.messages = listBeans;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public ChatMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceUtil.getLayoutId(context, "ml_item_chat_message"), parent, false);
        return new ChatMessageHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatMessageHolder holder, int position) {
        MlChatMessage.ListBean data = messages.get(position);
        ImageLoaderUtils.displayRound(context, holder.iconView, data.getIcon(), ResourceUtil.getMipapId(context, "ml_ic_zhan"));
        holder.nameView.setText(data.getFrom_nick());
        holder.nameView.setTextColor(SetThemeColorUtil.getThemeColor16(context));
        holder.contentView.setText(data.getBody());
        // This runs before the capture below, so if overrides were set before the first bind, the
        // captured sizes equal the overrides.
        if (newNameSize > 0) {
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newNameSize);
            holder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newContentSize);
        }
        // The capture happens only once, while nameTextSize is still 0.
        if (nameTextSize == 0) {
            nameTextSize = holder.nameView.getTextSize();
            contentTextSize = holder.contentView.getTextSize();
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                listener.callBack(position);
            }
        });
    }

    public void update(MlChatMessage.ListBean message) {
        messages.add(message);
        // After the append, the new message sits at size minus 1: 5 messages become 6, and index 5
        // is inserted.
        notifyItemInserted(messages.size() - 1);
    }
    public void update(float nameSize,float contentSize) {
        // Only nameSize is checked. A zero or negative nameSize makes the whole call do nothing,
        // contentSize included.
        if(nameSize>0){
            newNameSize = nameSize;
            newContentSize = contentSize;
            notifyDataSetChanged();
        }
    }


    public static class ChatMessageHolder extends RecyclerView.ViewHolder {
        public ViewGroup itemLayout;
        public CircleImageView iconView;
        public TextView nameView, contentView;

        public ChatMessageHolder(View view, Context context) {
            super(view);
            itemLayout = view.findViewById(ResourceUtil.getId(context, "itemView"));
            iconView = view.findViewById(ResourceUtil.getId(context, "img_icon"));
            nameView = view.findViewById(ResourceUtil.getId(context, "tv_name"));
            contentView = view.findViewById(ResourceUtil.getId(context, "tv_content"));
        }
    }
}
