/*
 * Lists the game's coupons in a RecyclerView and lets the player receive one. initView sets an
 * empty adapter and calls refreshCouponList, which posts an empty JSON body, fills the adapter
 * from the response and toggles the no-data text. A coupon tap passes the row position to the
 * adapter callback, which sends that coupon's id to receiveCoupon with a callback holding this
 * fragment.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.CouponReceiveCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.CouponBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.RxManager;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.adapter.MLCouponAdapter;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Coupons of the game; receiving one refreshes the list.
 */
public class MLCouponListFragment extends BasesFragment implements View.OnClickListener {
    public View rootView, backButton, noDataView;
    public RecyclerView recyclerView;
    public MLCouponAdapter adapter;
    /**
     * Holds this fragment's list subscriptions; refreshCouponList adds to it through its fragment
     * argument.
     */
    public RxManager rxManager = new RxManager();

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_coupon_list"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        noDataView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_noData"));
        recyclerView = rootView.findViewById(ResourceUtil.getId(mContext, "rv"));
        backButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MLCouponAdapter(mContext, new ArrayList<CouponBean>(), new OnCallBackListener() {
            @Override
            public void callBack(Object position) {
                // position arrives as an Integer row index into adapter.coupons, the same list the
                // rows are drawn from.
                DataRequestUtil.getInstance(mContext).receiveCoupon(adapter.coupons.get((Integer) position).getId(), new CouponReceiveCallback(MLCouponListFragment.this));
            }
        });
        recyclerView.setAdapter(adapter);
        refreshCouponList(this, true);
    }

    /**
     * Static and taking the fragment, so a callback holding the fragment can refresh it;
     * showLoading goes to RxSubscriber and is true for the first load.
     */
    public static void refreshCouponList(final MLCouponListFragment fragment, boolean showLoading) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        fragment.rxManager.addSubscription(Api.getDefault().getCouponList(body), new RxSubscriber(fragment.mContext, showLoading) {
            @Override
            public void onSuccess(Object data) {
                List<CouponBean> coupons = ((BaseResponse<List<CouponBean>>) data).data;
                // A null data field becomes an empty list, so the adapter is never given null.
                fragment.adapter.update(coupons == null ? new ArrayList<CouponBean>() : coupons);
                // Read back from the adapter after update: no coupons shows the no-data text,
                // three coupons hide it.
                fragment.noDataView.setVisibility(fragment.adapter.coupons.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String msg) {
                // The rows already shown stay in place; only the no-data text appears.
                fragment.noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button uses this listener.
        if (v.getId() == backButton.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        }
    }
}
