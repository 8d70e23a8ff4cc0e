/*
 * Backs a list of guide entries, each a numbered title whose content opens and closes on tap.
 * guideList holds the entries and expandedItems records which are open. getView reads both, so the
 * open state follows the entry and not the reused row. addData appends, addAllData replaces, and
 * removeItem and clearData call the superclass versions before changing guideList.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.GuideInfo;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GuideAdapter extends BaseAdapter {

    /**
     * Source of every row; getCount, getItem and getView all index into this list.
     */
    public List<GuideInfo.GuideListBean> guideList;
    // the items whose content is open
    public Set<GuideInfo.GuideListBean> expandedItems = new HashSet<>();

    public GuideAdapter(Context context) {
        super(context);
        guideList = new ArrayList<>();
    }
    public class GuideViewHolder {
        public TextView guideName, guideContent, indexText;
        public ImageView arrowIcon;
        public LinearLayout contentParent, contentLayout;
    }

    public void addData(List<GuideInfo.GuideListBean> onBeans) {
        guideList.addAll(onBeans);
        notifyDataSetChanged();
    }

    /**
     * Replaces the entries: clearData runs first, then the new list is appended.
     */
    public void addAllData(List<GuideInfo.GuideListBean> onBeans) {
        clearData();
        guideList.addAll(onBeans);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // The superclass runs first, then the entry is dropped; guideList.remove throws for a
        // position outside 0..size-1.
        super.removeItem(position);
        guideList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        guideList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return guideList.size();
    }

    @Override
    public Object getItem(int position) {
        return guideList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GuideViewHolder viewHolder = null;
        // A new row is inflated and its views looked up once, with the holder kept as the tag; a
        // reused row gets its holder back from the tag.
        if (convertView == null) {
            viewHolder = new GuideViewHolder();
            // Inflated with a null root, so the item root's layout params are not resolved against
            // the list.
            convertView = layoutInflater.inflate(ResourceUtil.getLayoutId(mContext, "ml_item_guide"), null);
            viewHolder.contentParent = (LinearLayout) convertView.findViewById(ResourceUtil.getId(mContext, "content_parent"));
            viewHolder.indexText = (TextView) convertView.findViewById(ResourceUtil.getId(mContext, "index_text"));
            viewHolder.guideName = (TextView) convertView.findViewById(ResourceUtil.getId(mContext, "guide_name"));
            viewHolder.arrowIcon = (ImageView) convertView.findViewById(ResourceUtil.getId(mContext, "arrow_icon"));
            viewHolder.guideContent = (TextView) convertView.findViewById(ResourceUtil.getId(mContext, "guide_content"));
            viewHolder.contentLayout = (LinearLayout) convertView.findViewById(ResourceUtil.getId(mContext, "ll_neirong"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GuideViewHolder) convertView.getTag();
        }
        GuideInfo.GuideListBean guideListBean = guideList.get(position);
        // Numbering is 1-based: position 0 shows "1." and position 4 shows "5.".
        viewHolder.indexText.setText((position + 1) + ".");
        viewHolder.guideName.setText(guideListBean.getGuide_title());
        viewHolder.guideContent.setText(guideListBean.getGuide_content());
        boolean expanded = expandedItems.contains(guideListBean);
        // Both the expanded and collapsed cases set visibility and the arrow, so no state from an
        // earlier binding survives.
        viewHolder.contentLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        viewHolder.arrowIcon.setImageResource(ResourceUtil.getMipapId(mContext, expanded ? "bottom_icon" : "right_cion"));

        // The anonymous listener needs a final reference to the holder.
        final GuideViewHolder finalViewHolder = viewHolder;
        viewHolder.contentParent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The expanded state is kept per item, so a recycled convertView shows the state of
                // the item it is bound to.
                if (finalViewHolder.contentLayout.getVisibility() == View.GONE) {
                    // The set is updated along with the views, so the next getView keeps the same
                    // state.
                    expandedItems.add(guideListBean);
                    finalViewHolder.contentLayout.setVisibility(View.VISIBLE);
                    finalViewHolder.arrowIcon.setImageResource(ResourceUtil.getMipapId(mContext, "bottom_icon"));
                } else {
                    expandedItems.remove(guideListBean);
                    finalViewHolder.contentLayout.setVisibility(View.GONE);
                    finalViewHolder.arrowIcon.setImageResource(ResourceUtil.getMipapId(mContext, "right_cion"));
                }
                // Redraws the list so every row rebinds from expandedItems.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

}
