/*
 * A ListView adapter that reuses row views. Each row shows the area code's name and code, plus its
 * letter only when the letter differs from the row above. This gives section headers when codes
 * with the same letter sit next to each other. A tap reports the row position through the
 * listener.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.AreaCodeBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.List;

/**
 * Area codes in their letters' order; the first code of a letter shows the letter above it.
 * A tap reports the position through OnCallBackListener.
 */
public class MLSelectAreaCodeKeyAdapter extends BaseAdapter {
    public Context context;
    public List<AreaCodeBean> areaCodes;
    public OnCallBackListener listener;

    /**
     * The raw list must hold only AreaCodeBean items; it is read through that type when each row
     * binds.
     */
    public MLSelectAreaCodeKeyAdapter(Context context, List areaCodes, OnCallBackListener listener) {
        this.context = context;
        this.areaCodes = areaCodes;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return areaCodes.size();
    }

    @Override
    public Object getItem(int position) {
        return areaCodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list order does.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its old contents, so every field, the letter's visibility and the
        // listener are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "ml_item_area_code"), parent, false);
        }
        AreaCodeBean item = areaCodes.get(position);
        TextView keyText = convertView.findViewById(ResourceUtil.getId(context, "tv_key"));
        keyText.setText(item.getKey());
        // With keys A, A, B, rows 0 and 2 show their letter and row 1 hides it. Keys must not be
        // null, and same-letter codes must be adjacent, or a letter shows again.
        keyText.setVisibility(position == 0 || !item.getKey().equals(areaCodes.get(position - 1).getKey()) ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(ResourceUtil.getId(context, "tv_name"))).setText(item.getName());
        ((TextView) convertView.findViewById(ResourceUtil.getId(context, "tv_code"))).setText(item.getCode());
        // Each bind replaces the listener, so a recycled row reports its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.callBack(position);
            }
        });
        return convertView;
    }
}
