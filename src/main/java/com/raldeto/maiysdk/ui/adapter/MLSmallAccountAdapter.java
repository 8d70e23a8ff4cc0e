/*
 * Binds a list of SmallAccountInfo.ListBean records to rows, one per sub-account, each showing an
 * alias, a status label, an optional content line and a default marker. getView inflates a row
 * once, caches its child views in an AccountViewHolder kept as the view's tag, and refills every
 * field on each call. Taps on three areas of the row go to three separate listener fields. Callers
 * set these through the three setOnItemClickLitener methods before any row is tapped, and each
 * listener gets values read from that row's account.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.SmallAccountInfo;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.ArrayList;
import java.util.List;

public class MLSmallAccountAdapter extends BaseAdapter {


    /**
     * Receives taps on the switch area (ll_qh) with the account's alt username and alias; set
     * through setOnItemClickLitener.
     */
    public setOnItemClickListener accountClickListener = null;
    /**
     * Receives taps on the default area with the alt username and the account's default flag as it
     * was at bind time; set through setOnItemClickLiteners.
     */
    public setOnItemClickListeners defaultClickListener = null;
    /**
     * Receives edit taps with the row position, alt username and alias; set through
     * setOnItemClickLitenera.
     */
    public setOnItemClickListenera editClickListener = null;
    /**
     * Row data; getCount, getItem and getView all index into this list, so its size is the row
     * count.
     */
    public List<SmallAccountInfo.ListBean> accounts = new ArrayList<>();
    public Context context;

    public MLSmallAccountAdapter(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Keeps the caller's list itself rather than a copy, so later clearData or removeItem calls
     * also change the caller's list.
     */
    public void addData(List<SmallAccountInfo.ListBean> mDatas) {
        accounts = mDatas;
        notifyDataSetChanged();
    }


    @Override
    public void clearData() {
        // Clears through BaseAdapter first, then empties the local list, after which getCount
        // returns 0.
        super.clearData();
        accounts.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    /**
     * The position doubles as the id, so ids shift when a row above is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException.
        accounts.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Reuses the holder from a recycled view's tag when there is one; otherwise inflates
     * ml_item_control_xhlist and looks up each child by resource name through ResourceUtil.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        AccountViewHolder holder = null;
        if (view == null) {
            holder = new AccountViewHolder();
            // layoutInflater and mContext are inherited from BaseAdapter; the row is inflated with
            // no parent view.
            view = layoutInflater.inflate(ResourceUtil.getLayoutId(mContext, "ml_item_control_xhlist"), null);
            holder.nameText = view.findViewById(ResourceUtil.getId(context, "tv_xhName"));
            holder.statusText = view.findViewById(ResourceUtil.getId(context, "tv_kh"));
            holder.serverText = view.findViewById(ResourceUtil.getId(context, "tv_qufu"));
            holder.defaultIcon = view.findViewById(ResourceUtil.getId(context, "img_xz"));
            holder.defaultLayout = view.findViewById(ResourceUtil.getId(context, "ll_default"));
            holder.switchLayout = view.findViewById(ResourceUtil.getId(context, "ll_qh"));
            holder.editLayout = view.findViewById(ResourceUtil.getId(context, "ll_bj"));
            holder.currentLoginLayout = view.findViewById(ResourceUtil.getId(context, "ll_dqdl"));
            holder.switchIcon = view.findViewById(ResourceUtil.getId(context, "img_qh"));
            holder.editIcon = view.findViewById(ResourceUtil.getId(context, "img_bj"));

            // Storing the holder as the tag lets later calls with this recycled view skip the
            // findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (AccountViewHolder) view.getTag();
        }
        // Icon tints are applied on every bind, for new and recycled rows alike.
        SetThemeColorUtil.setSwitchIcon(mContext, holder.switchIcon);
        SetThemeColorUtil.setEditIcon(mContext, holder.editIcon);
        if (null != accounts || accounts.size() > 0) {
            SmallAccountInfo.ListBean account = accounts.get(position);
            holder.nameText.setText(account.getAlias());
            // Status 1 splits on the last-login flag: the last-login account gets the
            // current-login label, shows ll_dqdl and hides the switch area, while any other shows
            // a blank label and the switch area. For example, status 1 with isLastLogin false
            // gives an empty label and a visible ll_qh.
            if (1 == account.getStatus()) {
                boolean isLastLogin = account.isIsLastLogin();
                if (true == isLastLogin) {
                    holder.statusText.setText("·当前登录");
                    holder.currentLoginLayout.setVisibility(View.VISIBLE);
                    holder.switchLayout.setVisibility(View.GONE);
                    SetThemeColorUtil.setTextThemeColor(mContext, holder.statusText);
                } else {
                    holder.statusText.setText("");
                    holder.currentLoginLayout.setVisibility(View.GONE);
                    holder.switchLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Any status other than 1 gets the on-sale label and shows ll_dqdl.
                holder.statusText.setText("出售中");
                holder.currentLoginLayout.setVisibility(View.VISIBLE);
                holder.defaultLayout.setBackground(mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "ml_botton_yuan_default")));
            }

            // The content line is GONE when StringUtil.isEmpty reports the content empty, so rows
            // without content take no space for it.
            if (!StringUtil.isEmpty(account.getContent())) {
                holder.serverText.setVisibility(View.VISIBLE);
                holder.serverText.setText(account.getContent());
            } else {
                holder.serverText.setVisibility(View.GONE);
            }
            // The default icon is set in both branches, so a recycled row never keeps the previous
            // account's icon.
            if (account.isIsDefault()) {
                holder.defaultIcon.setBackground(mContext.getResources().getDrawable(ResourceUtil.getMipapId(mContext, "ml_xh_xz")));
                SetThemeColorUtil.setBackgroundTrumpet(mContext, holder.defaultLayout);
            } else {
                holder.defaultIcon.setBackground(mContext.getResources().getDrawable(ResourceUtil.getMipapId(mContext, "ml_xh_no_xz")));
                holder.defaultLayout.setBackground(mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "ml_botton_yuan_default")));

            }
            SetThemeColorUtil.setTextThemeColor(mContext, holder.statusText);


            // Listeners are reattached on every bind and capture this call's account and position,
            // so a recycled view reports the account it now shows.
            holder.defaultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defaultClickListener.onItemClick(account.getAltUsername(), account.isIsDefault());


                }
            });
            holder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editClickListener.onItemClick(position, account.getAltUsername(), account.getAlias());

                }
            });
            // Only the switch area uses OnNoDoubleClickListener; the default and edit areas use
            // plain click listeners.
            holder.switchLayout.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    accountClickListener.onItemClick(account.getAltUsername(), account.getAlias());
                }
            });
        }

        return view;
    }


    /**
     * Caches one row's child views; one instance lives in the tag of each inflated row.
     */
    public class AccountViewHolder {
        public TextView nameText;
        public TextView statusText;
        public TextView serverText;
        public ImageView defaultIcon;
        public ImageView switchIcon;
        public ImageView editIcon;
        public LinearLayout defaultLayout;
        public LinearLayout currentLoginLayout;
        public LinearLayout switchLayout;
        public LinearLayout editLayout;

    }


    public void setOnItemClickLitener(setOnItemClickListener accountClickListener) {
        this.accountClickListener = accountClickListener;
    }
    public void setOnItemClickLitenera(setOnItemClickListenera editClickListener) {
        this.editClickListener = editClickListener;
    }
    public void setOnItemClickLiteners(setOnItemClickListeners defaultClickListener) {
        this.defaultClickListener = defaultClickListener;
    }
    /**
     * The three interfaces differ only in their parameters: switch taps get name and alias, edit
     * taps add the row position, and default taps get name and default flag.
     */
    public interface setOnItemClickListener {
        void onItemClick(String name, String maskName);
    }
    public interface setOnItemClickListenera {
        void onItemClick(int id, String name, String maskName);
    }
    public interface setOnItemClickListeners {
        void onItemClick(String name, boolean isDefault);
    }
}
