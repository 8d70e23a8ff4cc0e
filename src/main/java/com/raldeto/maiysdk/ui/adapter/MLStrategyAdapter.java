/*
 * Shows game activity entries, each a ListDTO, as rows with a title and a content line. addData
 * appends to the adapter's own list, and clearData and removeItem shrink it. Each of these calls
 * notifyDataSetChanged so the view redraws. getView recycles rows through a StrategyViewHolder
 * kept in the view's tag.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.GetGameActivityListInfo;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MLStrategyAdapter extends BaseAdapter {

    public List<GetGameActivityListInfo.ListDTO> mDatas = new ArrayList<>();
    public Context context;

    public MLStrategyAdapter(Context context) {
        super(context);
        this.context = context;

    }

    public void addData(List<GetGameActivityListInfo.ListDTO> mData) {

        // Appends rather than replaces, so passing the same entries twice shows them twice; call
        // clearData first to reload.
        mDatas.addAll(mData);
        notifyDataSetChanged();
    }


    @Override
    public void clearData() {
        super.clearData();
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        StrategyViewHolder holder = null;
        if (view == null) {
            holder = new StrategyViewHolder();
            // Inflated only for new rows; recycled rows take the holder from their tag instead.
            view = layoutInflater.inflate(ResourceUtil.getLayoutId(context, "ml_item_sstrategy"), null);
            holder.titleText = view.findViewById(ResourceUtil.getId(context, "tv_title"));
            holder.contentText = view.findViewById(ResourceUtil.getId(context, "tv_content"));
            view.setTag(holder);
        } else {
            holder = (StrategyViewHolder) view.getTag();
        }
        GetGameActivityListInfo.ListDTO listDTO = mDatas.get(position);
        holder.titleText.setText(listDTO.getTitle());

        // The content line is filled from getLeft.
        holder.contentText.setText(listDTO.getLeft());


        return view;
    }

    public class StrategyViewHolder {
        public TextView titleText;
        public TextView contentText;

    }


}
