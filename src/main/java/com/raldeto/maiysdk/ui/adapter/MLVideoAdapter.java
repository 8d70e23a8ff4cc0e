/*
 * Shows video files in a RecyclerView, each row with a thumbnail bitmap, the file name and its
 * last-modified time, and reports clicks and long presses through one OnCallBackListener. files
 * drives the row count, and bitmaps supplies thumbnails by the same index. The constructor and
 * updata keep the caller's lists as they are, so binding reads whatever those lists hold at that
 * moment. Each callback carries a VideoCallBackBean whose type tells a click from a long press and
 * whose pos is the row.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MLVideoAdapter extends RecyclerView.Adapter<MLVideoAdapter.VideoViewHolder> {

    /**
     * Sets the row count; each row shows the file at its own index.
     */
    public List<File> files = new ArrayList<>();
    /**
     * Parallel to files by index. It may be shorter; rows past its end show no thumbnail.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    public OnCallBackListener callBack;
    public Context context;

    /**
     * Stores the caller's lists themselves, not copies; neither may be null, since getItemCount
     * and onBindViewHolder call size on them.
     */
    public MLVideoAdapter(Context context, List<File> files, List<Bitmap> bitmaps, OnCallBackListener callBack) {
        this.files = files;
        this.bitmaps = bitmaps;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        File file = files.get(position);
        // Only indexes that have a bitmap load one; for example, with 5 files and 3 bitmaps,
        // positions 3 and 4 take the clear branch.
        if (position < bitmaps.size()) {
            Glide.with(context)
                    .load(bitmaps.get(position))
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.imageView);
        } else {
            // Clearing cancels any load left from the row's earlier binding and empties the view,
            // so a recycled row does not show another file's thumbnail.
            Glide.with(context).clear(holder.imageView);
        }
        holder.nameText.setText(file.getName());
        // lastModified is in milliseconds and is 0 when the file does not exist or cannot be read;
        // TimeUtil formats it with its dateFormat pattern.
        holder.timeText.setText(TimeUtil.formatData(TimeUtil.dateFormat, file.lastModified()));
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 marks a click; the position is the one captured at this bind.
                callBack.callBack(new VideoCallBackBean(0, position));
            }
        });
        holder.itemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the release does not also click.
                callBack.callBack(new VideoCallBackBean(1, position));
                return true;
            }
        });
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes the parent's layout params without attaching
        // the view, since RecyclerView attaches it itself.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(ResourceUtil.getLayoutId(context, "ml_item_video"), parent, false);
        return new VideoViewHolder(itemview, context);
    }

    /**
     * Being static, it gets the context passed in to resolve its view ids by resource name.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup itemContainer;
        public ImageView imageView;
        public TextView nameText;
        public TextView timeText;

        public VideoViewHolder(View itemView, Context context) {
            super(itemView);
            itemContainer = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            imageView = itemView.findViewById(ResourceUtil.getId(context, "img"));
            nameText = itemView.findViewById(ResourceUtil.getId(context, "tv_name"));
            timeText = itemView.findViewById(ResourceUtil.getId(context, "tv_time"));
        }

    }

    /**
     * Replaces both lists and redraws every row; bitmaps must follow the same order as files,
     * since they are matched by index.
     */
    public void updata(List<File> files, List<Bitmap> bitmaps) {
        this.files = files;
        this.bitmaps = bitmaps;
        notifyDataSetChanged();

    }


    /**
     * The event passed to callBack; type and pos are public fields and also have getters and
     * setters.
     */
    public class VideoCallBackBean {
        public int type = 0; //0点击 1长按
        public int pos = 0;

        public VideoCallBackBean(int type, int pos) {
            this.type = type;
            this.pos = pos;
        }


        public int getPos() {
            return pos;
        }

        public int getType() {
            return type;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
