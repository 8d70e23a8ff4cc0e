/*
 * Lists MLTestBean.TestxhList entries as single-line rows and reports a tapped row's position to
 * the ObjectCallBack given at construction. addData swaps in a fresh copy of the data. getView
 * builds each row's text from the entry's id, server name and alt username, and rebinds the click
 * listener on every call. Rows are recycled through a TestXhViewHolder kept as the view's tag.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.MLTestBean;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MLTestXhAdapter extends BaseAdapter {

    public List<MLTestBean.TestxhList> mDatas = new ArrayList<>();
    public Context context;
    /**
     * Receives the position of each tapped row; onClick calls it directly, so it must be set
     * whenever rows can be tapped.
     */
    public ObjectCallBack callback;

    public MLTestXhAdapter(Context context, ObjectCallBack callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    /**
     * Keeps a copy of the caller's list, so clearData empties only the adapter's own rows, also
     * when the caller passes the same list again.
     */
    public void addData(List<MLTestBean.TestxhList> mData) {
        // clearData runs on the old list before it is replaced, so the base adapter's state is
        // reset too; each addData call therefore sends two change notifications.
        clearData();
        mDatas = new ArrayList<>(mData);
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
        return position;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // position must be within 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        TestXhViewHolder holder = null;
        if (view == null) {
            holder = new TestXhViewHolder();
            view = layoutInflater.inflate(ResourceUtil.getLayoutId(context, "ml_item_test_xhlist"), null);
            holder.layout = view.findViewById(ResourceUtil.getId(context, "ll_item"));
            holder.contentText = view.findViewById(ResourceUtil.getId(context, "tv_content"));

            view.setTag(holder);
        } else {
            holder = (TestXhViewHolder) view.getTag();
        }

        MLTestBean.TestxhList testxhList = mDatas.get(position);
        // For example, id 7, server S1 and alt username abc give "ID:7  区服:S1  小号:abc", with two
        // spaces between fields.
        String text = "ID:" + testxhList.getId() + "  区服:" + testxhList.getServerName() + "  小号:" + testxhList.getAltUsername();
        holder.contentText.setText(text);
        // The listener is replaced on every bind and captures this call's position, so a recycled
        // row reports the row it now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getCallBack(position);
            }
        });


        return view;
    }

    public class TestXhViewHolder {
        public LinearLayout layout;
        public TextView contentText;

    }


}
