package com.raldeto.maiysdk.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs a request on the io threads, hands its answer to the subscriber on the main thread and
 * keeps the subscription until {@link #clear()}.
 */
public class RxManager {

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void addSubscription(Observable<?> observable, RxSubscriber subscriber) {
        // Kept in the composite, so clear() can unsubscribe it.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void clear() {
        // clear() unsubscribes everything but leaves the manager usable. unsubscribe() would
        // instead cancel every later add at once.
        mCompositeSubscription.clear();
    }
}
