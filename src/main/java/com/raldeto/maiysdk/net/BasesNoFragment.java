/*
 * The non-lazy twin of BasesFragment. It builds its presenter the same way in onCreate and calls
 * initViews right after createView on every view creation. onDestroy clears the presenter's
 * subscriptions.
 */
package com.raldeto.maiysdk.net;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of a page without lazy loading: {@link #initViews()} runs as soon as its view exists.
 */
public abstract class BasesNoFragment<P extends BasePresenter> extends Fragment {

    public Context mContext;
    public P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Passing this class as the base stops the superclass walk here. A subclass that extends
        // it raw gets a null presenter.
        mPresenter = (P) BasesFragment.newPresenter(this, BasesNoFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // Runs again each time the view is rebuilt, for example on return from the back stack, so
        // initViews must cope with being called more than once.
        initViews();
        return view;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initViews();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers raw subclasses, which have no presenter.
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
    }
}
