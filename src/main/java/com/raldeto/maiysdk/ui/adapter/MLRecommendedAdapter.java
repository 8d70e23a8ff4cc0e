/*
 * Shows recommended-game posts: the game icon and name, the post text, the poster's avatar and
 * name, like and reply counts, and up to two post images. Rows are inflated from the layout named
 * ml_item_recommended_game and bound from the ListDTO at the same index. A tap on the game area or
 * the comment area reaches the listener as a ClickBean holding the position and a type code. After
 * construction, update is the way to swap the data, and it redraws every row.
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

import com.raldeto.maiysdk.bean.RecommendedGamesBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.CircleImageView;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.RoundImageView;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.ArrayList;
import java.util.List;

public class MLRecommendedAdapter extends RecyclerView.Adapter<MLRecommendedAdapter.RecommendedViewHolder> {

    /**
     * Holds the caller's list object, not a copy. The constructor and update both replace it, and
     * neither may pass null because getItemCount calls size on it.
     */
    public List<RecommendedGamesBean.ListDTO> items = new ArrayList<>();
    public Context context;
    public OnCallBackListener listener;

    public MLRecommendedAdapter(Context context, List<RecommendedGamesBean.ListDTO> items, OnCallBackListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, int position) {
        RecommendedGamesBean.ListDTO item = items.get(position);
        ImageLoaderUtils.displayRound(context,holder.gameIcon,item.getGameImage().getThumb(), ResourceUtil.getMipapId(context,"ml_ic_zhan"));
        holder.gameName.setText(item.getGamename());
        // Removes every literal "&nbsp" from the text. getContent must not return null.
        holder.content.setText(item.getContent().replace("&nbsp",""));
        // The avatar uses the mipmap named ml_toux as its placeholder, while the game icon above
        // uses ml_ic_zhan.
        ImageLoaderUtils.displayRound(context,holder.userAvatar,item.getUserLogo(), ResourceUtil.getMipapId(context,"ml_toux"));
        holder.userName.setText(item.getNickName());
        holder.praiseNum.setText(item.getLikeCount());
        holder.commentNum.setText(item.getReplyCount());
        SetThemeColorUtil.setCircle(context, holder.download);

        // getContentImageUrls must not return null. Every branch below sets each visibility it
        // touches, so a recycled holder never shows images left over from an earlier row.
        List<String> images = item.getContentImageUrls();
        // With no images, both pictures and their container are set to GONE and take no space.
        if (images.size() == 0) {
            holder.pic1.setVisibility(View.GONE);
            holder.pic2.setVisibility(View.GONE);
            holder.picLayout.setVisibility(View.GONE);
        }else{
            if (images.size() == 1) {
                ImageLoaderUtils.displayRound(context,holder.pic1,images.get(0), ResourceUtil.getMipapId(context,"ml_ic_zhan_pic"));
                holder.pic1.setVisibility(View.VISIBLE);
                // With one image the second slot is INVISIBLE rather than GONE, so it still
                // occupies its space in the layout.
                holder.pic2.setVisibility(View.INVISIBLE);
            }else{
                ImageLoaderUtils.displayRound(context,holder.pic1,images.get(0), ResourceUtil.getMipapId(context,"ml_ic_zhan_pic"));
                ImageLoaderUtils.displayRound(context,holder.pic2,images.get(1), ResourceUtil.getMipapId(context,"ml_ic_zhan_pic"));
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
            }
            holder.picLayout.setVisibility(View.VISIBLE);
        }

        // Type 0 marks a tap on the game area and type 1 a tap on the comment area. The listener
        // tells them apart with getType.
        holder.gameLayout.setOnClickListener(v -> {
            listener.callBack(new ClickBean(position,0));
        });

        holder.commentLayout.setOnClickListener(v -> {
            listener.callBack(new ClickBean(position,1));
        });
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtil.getLayoutId(context, "ml_item_recommended_game"), parent, false);
        return new RecommendedViewHolder(view, context);
    }

    /**
     * Holds the row's views, each found once by its id name so every later bind can reuse them.
     */
    public static class RecommendedViewHolder extends RecyclerView.ViewHolder {
        public ImageView gameIcon;
        public RoundImageView pic1;
        public RoundImageView pic2;
        public CircleImageView userAvatar;
        public TextView gameName;
        public TextView content;
        public TextView userName;
        public TextView praiseNum;
        public TextView commentNum;
        public TextView download;
        public LinearLayout gameLayout;
        public LinearLayout commentLayout;
        public LinearLayout picLayout;

        public RecommendedViewHolder(View itemView, Context context) {
            super(itemView);
            ViewGroup container = itemView.findViewById(ResourceUtil.getId(context, "itemView"));
            gameIcon = itemView.findViewById(ResourceUtil.getId(context, "img_gameIcon"));
            pic1 = itemView.findViewById(ResourceUtil.getId(context, "img_pic01"));
            pic2 = itemView.findViewById(ResourceUtil.getId(context, "img_pic02"));
            userAvatar = itemView.findViewById(ResourceUtil.getId(context, "img_userPic"));
            gameName = itemView.findViewById(ResourceUtil.getId(context, "tv_gameName"));
            content = itemView.findViewById(ResourceUtil.getId(context, "tv_content"));
            userName = itemView.findViewById(ResourceUtil.getId(context, "tv_userName"));
            praiseNum = itemView.findViewById(ResourceUtil.getId(context, "tv_praiseNum"));
            commentNum = itemView.findViewById(ResourceUtil.getId(context, "tv_commentNum"));
            download = itemView.findViewById(ResourceUtil.getId(context, "tv_download"));
            gameLayout = itemView.findViewById(ResourceUtil.getId(context, "ll_game"));
            commentLayout = itemView.findViewById(ResourceUtil.getId(context, "ll_comment"));
            picLayout = itemView.findViewById(ResourceUtil.getId(context, "ll_pic"));
        }
    }

    /**
     * Click payload sent to the listener. pos is the position from the bind, and type is 0 for the
     * game area or 1 for the comment area. As a non-static inner class, each instance also holds a
     * reference to the adapter that created it.
     */
    public class ClickBean{
        public int pos;
        public int type;

        public ClickBean(int pos, int type) {
            this.pos = pos;
            this.type = type;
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

    /**
     * Replaces the stored list with the given one, which must not be null, then calls
     * notifyDataSetChanged so the RecyclerView rebinds every visible row from the new list.
     */
    public void update(List<RecommendedGamesBean.ListDTO> items){
        this.items = items;

        notifyDataSetChanged();
    }
}
