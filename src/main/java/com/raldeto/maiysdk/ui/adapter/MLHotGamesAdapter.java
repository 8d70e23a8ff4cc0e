/*
 * Binds hot-game rows: an icon, the name, a version line with an optional remark, a discount
 * badge, and a row of label views built in code on each bind. Each label's look is chosen by its
 * type. Types 1 and 2 get an icon and a tinted background, type 3 a padded chip, and type 4 plain
 * single-line text; any other type keeps the defaults set before the switch. Taps report the row
 * position through the callback listener.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.HotGamesBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MLHotGamesAdapter extends RecyclerView.Adapter<MLHotGamesAdapter.HotGameViewHolder> {

    public List<HotGamesBean.ListDTO> games = new ArrayList<>();
    public OnCallBackListener listener;
    public Context context;

    public MLHotGamesAdapter(Context context, List<HotGamesBean.ListDTO> games, OnCallBackListener listener) {
        this.games = games;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(final HotGameViewHolder holder, final int position) {
        final HotGamesBean.ListDTO game = games.get(position);
        ImageLoaderUtils.displayRound(this.context, holder.icon, game.getGameImage().getThumb(), ResourceUtil.getMipapId(context,"ml_ic_zhan"));
        holder.gameName.setText(game.getGameName());
        if(StringUtil.isEmpty(game.getNameRemark())){
            // Without a remark the description is just the trimmed version string; with one, a
            // version " 1.2 " and a remark "hot" read "1.2 · hot".
            holder.gameDesc.setText(game.getVersioncode().trim());
        }else {
            holder.gameDesc.setText(game.getVersioncode().trim() + " · " + game.getNameRemark());
        }
        // A discount of exactly 1 hides the badge; INVISIBLE rather than GONE keeps its space, so
        // neighbouring views keep their positions.
        if (game.getDiscount() == 1) {
            holder.discount.setText("0");
            holder.discountLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.discountLayout.setVisibility(View.VISIBLE);
            // Other values are scaled by ten before formatting, so a discount of 0.8 becomes 8 and
            // is passed as text to StringUtil.getSingleDouble2.
            holder.discount.setText(StringUtil.getSingleDouble2(game.getDiscount() * 10 + ""));
        }
        if (game.getDynamic_label_classifity() != null && game.getDynamic_label_classifity().size() > 0) {
            holder.welfareLayout.setVisibility(View.VISIBLE);
            // Rows are recycled, so labels from an earlier bind are removed first; without this
            // each rebind would append another full set.
            holder.welfareLayout.removeAllViews();
            for (int i = 0; i < game.getDynamic_label_classifity().size(); i++) {
                TextView tv1 = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each label starts with a 5dp right margin, 10px of right padding and 10dp text
                // converted to pixels; the cases below may override the padding and the size.
                params.setMargins(0, 0, DisplayUtil.dip2px(context, 5), 0);
                tv1.setLayoutParams(params);
                tv1.setPadding(0, 0, 10, 0);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(context, 10));
                tv1.setText(game.getDynamic_label_classifity().get(i).getName());
                tv1.setGravity(Gravity.CENTER);
                switch (game.getDynamic_label_classifity().get(i).getType()) {
                    case 1://限时领资格
                        Drawable drawable = context.getResources().getDrawable(ResourceUtil.getMipapId(context,"ml_xslz_icon"));
                        // Compound drawables need explicit bounds; the drawable's own minimum
                        // width and height make the icon show at its natural size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv1.setCompoundDrawables(drawable, null, null, null);
                        tv1.setTextColor(Color.parseColor("#F4692B"));
                        tv1.setCompoundDrawablePadding(8);
                        tv1.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context,"bg_redius_ff8_3")));
                        break;
                    case 2://精品游戏
                        drawable = context.getResources().getDrawable(ResourceUtil.getMipapId(context,"ml_jpyx_icon"));
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv1.setCompoundDrawables(drawable, null, null, null);
                        tv1.setCompoundDrawablePadding(8);
                        tv1.setTextColor(Color.parseColor("#FC2727"));
                        tv1.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context,"bg_redius_fff_3")));
                        break;
                    case 3:
                        tv1.setTextColor(Color.parseColor("#999999"));
                        // Chip labels replace the default padding with padding on all four sides.
                        tv1.setPadding(10, 4, 10, 4);
                        tv1.setBackground(context.getResources().getDrawable(ResourceUtil.getDrawableId(context,"bg_redius_f7f_3")));
                        break;
                    case 4:
                        tv1.setTextColor(Color.parseColor("#999999"));
                        // Type 4 drops all padding, stays on one line ending in an ellipsis when
                        // too long, and uses 11dp text instead of 10dp.
                        tv1.setBackground(context.getResources().getDrawable(ResourceUtil.getColorId(context,"milu_transparent")));
                        tv1.setPadding(0, 0, 0, 0);
                        tv1.setSingleLine();
                        tv1.setEllipsize(TextUtils.TruncateAt.END);
                        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(context, 11));
                        break;
                }

                holder.welfareLayout.addView(tv1);
            }
        } else {
            // With no labels the whole layout is hidden; any old child views stay in it but are
            // not shown.
            holder.welfareLayout.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(position);
            }
        });
    }

    @Override
    public HotGameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceUtil.getLayoutId(context,"ml_item_hot_game"), viewGroup, false);
        return new HotGameViewHolder(view, context);
    }

    /**
     * Holds the views found once per inflated row by resource name, so a bind only sets values on
     * them.
     */
    public static class HotGameViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public ImageView icon;
        public LinearLayout welfareLayout;
        public LinearLayout discountLayout;
        public TextView gameName;
        public TextView gameDesc;
        public TextView discount;

        public HotGameViewHolder(View view, Context context) {
            super(view);
            container = (ViewGroup) view.findViewById(ResourceUtil.getId(context,"itemView"));
            icon = (ImageView) view.findViewById(ResourceUtil.getId(context,"img_gameIcon"));
            gameName = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_gameName"));
            TextView remark = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_remark"));
            gameDesc = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_gameDesc"));
            discount = (TextView) view.findViewById(ResourceUtil.getId(context,"tv_discount"));
            discountLayout = (LinearLayout) view.findViewById(ResourceUtil.getId(context,"ll_discount"));
            welfareLayout = (LinearLayout) view.findViewById(ResourceUtil.getId(context,"ll_welfare"));
        }
    }

    /**
     * Replaces the list reference and rebinds every row; the adapter keeps no copy, so later
     * changes to the passed list show on the next bind.
     */
    public void update(List<HotGamesBean.ListDTO> games) {
        this.games = games;
        notifyDataSetChanged();
    }
}
