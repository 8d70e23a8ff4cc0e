package com.raldeto.maiysdk.net;

import android.content.Context;

/**
 * Base of every contract's presenter; the base fragment sets the context and the view.
 */
public abstract class BasePresenter<V> {

    public Context mContext;
    public V mView;
    /**
     * Each presenter owns its requests; the fragment clears them on destroy, so no answer reaches
     * a dead view.
     */
    public RxManager mRxManage = new RxManager();
}
