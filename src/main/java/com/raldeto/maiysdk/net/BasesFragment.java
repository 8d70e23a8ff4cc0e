package com.raldeto.maiysdk.net;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the panel's pages: makes the presenter named by the type argument (none when raw),
 * hands it the activity and this view, and calls {@link #initView()} once the subclass's view is
 * prepared, visible and loaded for the first time.
 */
public abstract class BasesFragment<P extends BasePresenter> extends Fragment {

    public Context mContext;
    public P mPresenter;
    public View rootView;
    public boolean isPrepared;
    public boolean isVisible;
    public boolean isFirstLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Made in onCreate, before any view exists, so view code can use it. It is null when the
        // class extends this raw.
        mPresenter = (P) newPresenter(this, BasesFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createRootView(inflater, container, savedInstanceState);
        // All three flags start false and nothing in this class sets them. Subclasses must set
        // them before the view is created, or initView never runs.
        if (isPrepared && isVisible && isFirstLoad) {
            // Cleared first, so initView runs only once even when the view is created again.
            isFirstLoad = false;
            initView();
        }
        return view;
    }

    /**
     * Hook for wrapping the subclass's view; by default it returns that view unchanged.
     */
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null means the page has no UI of its own.
        return null;
    }

    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Drops pending requests, so no answer is handed to a destroyed page.
            mPresenter.mRxManage.clear();
        }
    }

    /**
     * The presenter of the type argument given to {@code base} by the fragment's class, wired to
     * the fragment; null when the class extends {@code base} raw.
     */
    static BasePresenter newPresenter(Fragment fragment, Class<?> base) {
        Class<?> type = fragment.getClass();
        // Walks up to the class that extends base directly. Example: Page extends Mid, and Mid
        // extends BasesFragment<P>, so the walk stops at Mid and reads P there. The fragment must
        // descend from base.
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        Type superType = type.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        try {
            // The type argument must be a plain class with a no-argument constructor; reflective
            // failures become IllegalStateException.
            Class<?> presenterClass = (Class<?>) ((ParameterizedType) superType).getActualTypeArguments()[0];
            BasePresenter presenter = (BasePresenter) presenterClass.getDeclaredConstructor().newInstance();
            // Called from onCreate, when the fragment is attached, so the activity is set.
            presenter.mContext = fragment.getActivity();
            presenter.mView = fragment;
            return presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
