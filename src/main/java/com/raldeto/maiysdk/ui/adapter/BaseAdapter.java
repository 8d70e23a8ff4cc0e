package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Base of the SDK's list adapters: keeps the context and an inflater; subclasses keep their own
 * rows and clear or remove them after calling these.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    public Context mContext;
    public LayoutInflater layoutInflater;

    /**
     * The inflater is taken once from the given context, so subclasses can inflate rows without
     * looking it up again.
     */
    public BaseAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Does nothing here, so an override's call to super changes nothing.
     */
    public void clearData() {
    }

    public void removeItem(int position) {
    }
}
