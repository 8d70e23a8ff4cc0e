/*
 * Builds the letter bar: addData collects each area code's key once, in the order the keys first
 * appear, then redraws. The list is only added to, so a second call keeps the earlier letters and
 * appends new ones.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.AreaCodeBean;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter bar beside the area codes: each letter that the codes are listed under, once.
 */
public class MLSelectAreaCodeLetterNavigationAdapter extends BaseAdapter {
    public Context context;
    public List<String> letters = new ArrayList<>();

    public MLSelectAreaCodeLetterNavigationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keys A, A, B, A give the letters [A, B]. The contains check scans the letters on each item.
     */
    public void addData(List areaCodes) {
        for (Object areaCode : areaCodes) {
            String key = ((AreaCodeBean) areaCode).getKey();
            if (!letters.contains(key)) {
                letters.add(key);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of the inflated layout must itself be a TextView, since the view is cast to one
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "ml_item_area_code_letter"), parent, false);
        }
        ((TextView) convertView).setText(letters.get(position));
        return convertView;
    }
}
