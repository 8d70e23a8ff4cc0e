/*
 * Shows a list of picture strings in a RecyclerView, loading each into a RoundImageView with
 * Glide. The position of a tapped picture goes to the listener set through setOnItemClickLitener.
 * addData appends to the adapter's own list and redraws every row. Rows are inflated from
 * ml_item_trade_list_pic, and their image view is found by resource name through the adapter's
 * context.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TradeListPicAdapter extends RecyclerView.Adapter<TradeListPicAdapter.TypeHolder> {
    /**
     * Created empty in the constructor and grown only by addData; getItemCount returns its size.
     */
    public List<String> pictures;
    public setOnItemClickListener itemClickListener = null;
    public Context context;

    public TradeListPicAdapter(Context context) {
        this.context = context;
        pictures = new ArrayList<>();
    }

    /**
     * Static accessor that TypeHolder uses to reach the adapter's context when resolving its view
     * id.
     */
    public static Context getContext(TradeListPicAdapter adapter) {
        return adapter.context;
    }

    public Object getItem(int position) {
        return pictures.get(position);
    }

    /**
     * Copies the caller's strings in after the existing ones; nothing in this adapter removes
     * entries, so each call only grows the list.
     */
    public void addData(List<String> pictures) {
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return pictures.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "ml_item_trade_list_pic"), parent, false);
        return new TypeHolder(view);

    }

    @Override
    public void onBindViewHolder(TypeHolder holder, final int position) {
        // Each string is the Glide model for its picture; DiskCacheStrategy.ALL keeps both the
        // source data and the transformed image in the disk cache.
        Glide.with(context)
                .load(pictures.get(position))
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.picImage);

        // The listener is set anew on each bind and reports the position captured here, through
        // OnNoDoubleClickListener rather than a plain click listener.
        holder.picImage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickLitener(setOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface setOnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * An inner (non-static) class, so it can refer to the enclosing adapter as
     * TradeListPicAdapter.this.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        public RoundImageView picImage;

        public TypeHolder(View itemView) {
            super(itemView);
            picImage = itemView.findViewById(ResourceUtil.getId(getContext(TradeListPicAdapter.this), "img_pic"));

        }
    }

}
