/*
 * Binds a list of game community posts into RecyclerView rows, inflating one layout per row.
 * Callers fill communityList with addData, which replaces it, or with addDataAll and update, which
 * append; each call redraws the whole list. onBindViewHolder reads one bean and fills the author
 * line, title and content. It then styles the row by tagid as a comment, guide or Q&A post, and
 * picks a banner image from the video cover or the first content image. Taps on the content or
 * details area pass the bean to callBackListener, and titleType decides whether a post type label
 * is shown.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.GameCommunityBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.RelativeTimeUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：---游戏社区
 */
public class GameCommunityAdapter extends RecyclerView.Adapter<GameCommunityAdapter.ViewHolder>{
    /**
     * Context for every ResourceUtil lookup, image load and color read in both the holder and the
     * binder.
     */
    public Activity activity;
    /**
     * Backing list owned by the adapter; it starts empty, so getItemCount returns 0 until data is
     * added.
     */
    public List<GameCommunityBean.CommunityListBean> communityList;
    /**
     * Receives the bound bean when a row is tapped; the click listeners call it without a null
     * check.
     */
    public OnCallBackListener callBackListener;
    /**
     * Stays 0 unless setTitleType is called; only the value -1 makes onBindViewHolder show a type
     * label such as "#评论".
     */
    public int titleType;

    public GameCommunityAdapter(Activity activity, OnCallBackListener callBackListener) {
        this.activity = activity;
        this.callBackListener = callBackListener;
        communityList = new ArrayList<>();
    }

    /**
     * Affects only later binds and does not notify, so rows already on screen keep their label
     * until they are rebound.
     */
    public void setTitleType(int type){
        titleType = type;
    }

    /**
     * An inner, non-static class, so its constructor can read the outer activity to resolve view
     * ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText,tipsText,titleText,commentNum,incomeText,ipText,commentType,
        userNameText,userCommentNum,likeNum,rewardNumHint;

        public ImageView logoImage,bannerImage;
        public LinearLayout rewardParent,detailsLayout,bottomPlan;
        public RelativeLayout bottomWd;

        /**
         * Each view is found by resource name through ResourceUtil, so the item layout must
         * contain these ids; a view not found in the row leaves its field null, and the bind step
         * that touches it then throws.
         */
        public ViewHolder(View view) {
            super(view);
            commentNum = (TextView)view.findViewById(ResourceUtil.getId(activity,"comment_num"));
            bannerImage = (ImageView)view.findViewById(ResourceUtil.getId(activity,"banner_img"));
            commentType = (TextView)view.findViewById(ResourceUtil.getId(activity,"comment_type"));
            incomeText = (TextView)view.findViewById(ResourceUtil.getId(activity,"tv_icome"));
            tipsText = (TextView)view.findViewById(ResourceUtil.getId(activity,"tv_tips"));
            rewardParent = (LinearLayout)view.findViewById(ResourceUtil.getId(activity,"reward_parent"));
            bottomWd = (RelativeLayout)view.findViewById(ResourceUtil.getId(activity,"ll_bottom_wd"));
            bottomPlan = (LinearLayout)view.findViewById(ResourceUtil.getId(activity,"ll_bottom_plandgl"));
            LinearLayout likeParent = (LinearLayout)view.findViewById(ResourceUtil.getId(activity,"comment_item_like_parent"));
            ipText = (TextView)view.findViewById(ResourceUtil.getId(activity,"tv_ip"));
            logoImage = (ImageView)view.findViewById(ResourceUtil.getId(activity,"comment_item_logo"));
            likeNum = (TextView)view.findViewById(ResourceUtil.getId(activity,"comment_item_like_num"));
            contentText = (TextView)view.findViewById(ResourceUtil.getId(activity,"comment_item_content"));
            ImageView commentMix = (ImageView)view.findViewById(ResourceUtil.getId(activity,"comment_item_like"));
            userNameText = (TextView)view.findViewById(ResourceUtil.getId(activity,"comment_item_userName"));
            userCommentNum = (TextView)view.findViewById(ResourceUtil.getId(activity,"user_comment_num"));
            titleText = (TextView)view.findViewById(ResourceUtil.getId(activity,"comment_item_title"));
            rewardNumHint = (TextView)view.findViewById(ResourceUtil.getId(activity,"reward_num_hint"));
            detailsLayout = (LinearLayout)view.findViewById(ResourceUtil.getId(activity,"ll_details"));

            // Stores the holder on the row view so code that has only the view can get it back
            // with getTag.
            itemView.setTag(this);
        }
    }

    /**
     * Replaces the contents: clearData empties the list and notifies, then the new items are added
     * and notified again; a null argument throws from addAll after the list has already been
     * cleared.
     */
    public void addData(List<GameCommunityBean.CommunityListBean> onBeans) {
        clearData();
        communityList.addAll(onBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current items, for example a next page; every row is redrawn, not only the
     * new range.
     */
    public void addDataAll(List<GameCommunityBean.CommunityListBean> onBeans) {
        communityList.addAll(onBeans);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        communityList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return communityList.size();
    }

    /**
     * Returns the video of the item at position, or an empty string when the list is empty; when
     * items exist, position must be within 0..size-1 or get throws.
     */
    public String getStringVideo(int position) {
        if (communityList.size() > 0) {
            return communityList.get(position).getVideo();
        } else {
            return "";
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so its layout params apply, with attachToRoot false because
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ResourceUtil.getLayoutId(activity,"ml_item_game_community"), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The whole bind sits in one try, so a bad field such as a non-numeric time or reward
        // stops binding at that step; the row keeps whatever earlier steps set, and views not yet
        // reached keep their previous values.
        try {
            final GameCommunityBean.CommunityListBean bean = communityList.get(position);
            ImageLoaderUtils.displayRound(activity, viewHolder.logoImage, bean.getUser_icon(), ResourceUtil.getMipapId(activity,"ml_ic_zhan"));
            viewHolder.userNameText.setText(bean.getUser_nickname());
            // The server time is in seconds and is turned into milliseconds, e.g. "1700000000"
            // becomes 1700000000000. Long.decode also reads a leading "0x" as hex and a leading
            // "0" as octal. An empty time, which the Q&A branch below also allows, leaves the
            // date out.
            String date = TextUtils.isEmpty(bean.getTime()) ? "" : RelativeTimeUtil.formatDateStr(Long.decode(bean.getTime()) * 1000) + "·";
            // Example: time "1700000000" and a count of 12 give "<relative date>·共发表12条游戏评论"; with
            // no time the text starts at "共发表".
            viewHolder.userCommentNum.setText(date + "共发表" + bean.getUser_community_count() + "条游戏评论");
            // The title row is hidden when there is no title and made visible again otherwise,
            // since holders are reused across beans.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText(bean.getTitle());
            } else {
                viewHolder.titleText.setVisibility(View.GONE);
            }
            viewHolder.contentText.setText(bean.getContent());
            // Both the content text and the details area pass the same bean to callBackListener;
            // these bodies run on tap, outside the try, so the listener must be non-null by then.
            viewHolder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBackListener.callBack(bean);
                }
            });
            viewHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBackListener.callBack(bean);
                }
            });
            // Switches on the tagid string: "1" is comment, "2" is guide and "3" is Q&A, per the
            // labels. Any other value matches no case and leaves the tag-specific views as they
            // were, and a null tagid throws into the catch.
            switch (bean.getTagid()) {
                case "1"://评论
                    // The reward shows only for an amount above zero after trimming. For example,
                    // " 5 " parses to 5.0 and shows "奖励 5 金币", because the untrimmed string goes
                    // into the text; "0" hides it, and a non-number throws NumberFormatException
                    // into the catch.
                    if (!TextUtils.isEmpty(bean.getReward_intergral_amount()) && Double.parseDouble(bean.getReward_intergral_amount().trim()) > 0) {
                        viewHolder.rewardParent.setVisibility(View.VISIBLE);
                        viewHolder.rewardParent.setBackgroundResource(ResourceUtil.getMipapId(activity, "community_good"));
                        viewHolder.rewardNumHint.setText("奖励" + bean.getReward_intergral_amount() + "金币");
                        viewHolder.rewardNumHint.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity,"ml_color_8b4")));
                    } else {
                        viewHolder.rewardParent.setVisibility(View.GONE);
                    }
                    // Comment rows use the plan bottom bar and hide the Q&A bar.
                    viewHolder.bottomWd.setVisibility(View.GONE);
                    viewHolder.bottomPlan.setVisibility(View.VISIBLE);
                    // The province comes from ip_location; a missing location shows "未知".
                    if (bean.getIp_location() != null) {
                        viewHolder.ipText.setText("IP · " + bean.getIp_location().getProvince());
                    } else {
                        viewHolder.ipText.setText("IP · " + "未知");
                    }
                    // Compares the int as text, so this is true only when titleType is -1; any
                    // other value, including the default 0, hides the label.
                    if("-1".equals(""+titleType)){
                        viewHolder.commentType.setText("#评论");
                        viewHolder.commentType.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.commentType.setVisibility(View.GONE);
                    }
                    // Label color and background are set whether or not the label is visible.
                    viewHolder.commentType.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity,"ml_color_7ea")));
                    viewHolder.commentType.setBackgroundResource(ResourceUtil.getDrawableId(activity, "bg_redius_f2f6ea_3dp"));
                    // Like and reply counts are strings passed straight to setText.
                    viewHolder.likeNum.setText(bean.getLike_count());
                    viewHolder.commentNum.setText(bean.getReply_count());

                    break;
                case "2"://攻略
                    // Same reward rule as the comment case but with the guide background and
                    // color; for example "10" shows "奖励10金币".
                    if (!TextUtils.isEmpty(bean.getReward_intergral_amount()) && Double.parseDouble(bean.getReward_intergral_amount().trim()) > 0) {
                        viewHolder.rewardParent.setVisibility(View.VISIBLE);
                        viewHolder.rewardParent.setBackgroundResource(ResourceUtil.getMipapId(activity, "community_gl_good"));
                        viewHolder.rewardNumHint.setText("奖励" + bean.getReward_intergral_amount() + "金币");
                        viewHolder.rewardNumHint.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity,"ml_color_489")));
                    } else {
                        viewHolder.rewardParent.setVisibility(View.GONE);
                    }
                    viewHolder.bottomWd.setVisibility(View.GONE);
                    viewHolder.bottomPlan.setVisibility(View.VISIBLE);
                    if (bean.getIp_location() != null) {
                        viewHolder.ipText.setText("IP · " + bean.getIp_location().getProvince());
                    } else {
                        viewHolder.ipText.setText("IP · " + "未知");
                    }
                    if("-1".equals(""+titleType)){
                        viewHolder.commentType.setText("#攻略");
                        viewHolder.commentType.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.commentType.setVisibility(View.GONE);
                    }
                    viewHolder.commentType.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity, "ml_color_eb4")));
                    viewHolder.commentType.setBackgroundResource(ResourceUtil.getDrawableId(activity, "bg_redius_fdecef_3dp"));
                    viewHolder.likeNum.setText(bean.getLike_count());
                    viewHolder.commentNum.setText(bean.getReply_count());


                    break;
                case "3"://问答
                    // Q&A rows put the IP into the author line instead of into ipText.
                    String ipLocation;
                    if (bean.getIp_location() != null) {
                        ipLocation = "IP · " + bean.getIp_location().getProvince();
                    } else {
                        ipLocation = "IP · " + "未知";
                    }
                    // Overwrites the author line set above and appends the IP, e.g. "<relative
                    // date>·共发表12条游戏评论·IP · 未知"; with no time, the earlier text without a date
                    // stays.
                    if (!TextUtils.isEmpty(bean.getTime())) {
                        Long postTime = Long.decode(bean.getTime()) * 1000;
                        viewHolder.userCommentNum.setText(RelativeTimeUtil.formatDateStr(postTime) + "·共发表" + bean.getUser_community_count() +
                                "条游戏评论" + "·" + ipLocation);
                    }

                    viewHolder.bottomWd.setVisibility(View.VISIBLE);
                    // Example: latest_time "1700000000" and reply_count "3" give "<relative
                    // date>最后回答·共3条回答". Without a latest time, the text is set only when the reply
                    // count is exactly "0".
                    if (!TextUtils.isEmpty(bean.getLatest_time())) {
                        Long latestTime = Long.decode(bean.getLatest_time()) * 1000;
                        viewHolder.tipsText.setText(RelativeTimeUtil.formatDateStr(latestTime) + "最后回答" + "·共" + bean.getReply_count() + "条回答");
                    } else {
                        if ("0".equals(bean.getReply_count()))
                            viewHolder.tipsText.setText("共0条回答");
                    }
                    viewHolder.bottomWd.setVisibility(View.VISIBLE);
                    // Q&A rows swap the bottom bars and hide the reward whatever its amount.
                    viewHolder.bottomPlan.setVisibility(View.GONE);
                    viewHolder.rewardParent.setVisibility(View.GONE);
                    // Styles incomeText with the theme helpers from SetThemeColorUtil.
                    SetThemeColorUtil.setHollowCircle(activity, viewHolder.incomeText);
                    SetThemeColorUtil.setTextThemeColor(activity, viewHolder.incomeText);
                    break;
            }

            // Picks the banner source. With a non-empty video only its cover is used, and a
            // missing cover hides the banner even if content images exist. Without a video, the
            // first content image is shown. getContentImageUrls must return a list, or the size
            // call throws into the catch.
            String video = bean.getVideo();
            if (video != null && !TextUtils.isEmpty(video)) {
                //显示宽泛轮播图
                if (!TextUtils.isEmpty(bean.getVideo_img_url())) {
                    viewHolder.bannerImage.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayRounds(activity, viewHolder.bannerImage, bean.getVideo_img_url(),
                            ResourceUtil.getMipapId(activity, "ml_ic_zhan_banner"), 13);
                } else {
                    viewHolder.bannerImage.setVisibility(View.GONE);
                }
            } else {
                if (bean.getContentImageUrls().size() > 0) {
                    viewHolder.bannerImage.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayRounds(activity, viewHolder.bannerImage, bean.getContentImageUrls().get(0),
                            ResourceUtil.getMipapId(activity, "ml_ic_zhan_banner"), 13);
                } else {
                    viewHolder.bannerImage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Appends exactly like addDataAll: it adds the items and then redraws every row.
     */
    public void update(List<GameCommunityBean.CommunityListBean> bean) {
        communityList.addAll(bean);
        notifyDataSetChanged();
    }
}
