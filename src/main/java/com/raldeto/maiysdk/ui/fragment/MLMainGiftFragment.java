/*
 * Builds the gift centre from one presenter response: a horizontal row of sign-in rewards, a
 * horizontal row of group tabs, and a vertical list of gifts filtered by the selected tab.
 * getGiftListSuccess stores the GiftBean and refills the sign-in and tab adapters, then showGroup
 * filters giftBean's list by the selected group's key. Tapping a gift either copies its key or
 * claims it through DataRequestUtil. A successful claim, a receive-all success and the
 * "refreshReceivedGift" event all call refresh, which fetches the list again. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.EventBus;
import elvilia.GiftFragmentCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.GiftBean;
import com.raldeto.maiysdk.bean.MemberInfo;
import com.raldeto.maiysdk.interfaces.ActivitysCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.adapter.MLGiftAdapter;
import com.raldeto.maiysdk.ui.adapter.MLGiftSignRecordAdapter;
import com.raldeto.maiysdk.ui.adapter.MLGiftTypeAdapter;
import com.raldeto.maiysdk.ui.contract.MLGiftContract;
import com.raldeto.maiysdk.ui.presenter.MLGiftPresenter;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Gifts: sign-in rewards, gift groups as tabs, the gifts of the chosen group (claim or copy a key,
 * open the details) and "receive all".
 */
public class MLMainGiftFragment extends BasesFragment<MLGiftPresenter> implements MLGiftContract.View, View.OnClickListener {
    public static int LOG_LEVEL;
    public View rootView, backButton, receiveAllButton, noDataView;
    public RecyclerView signList, typeList, giftList;
    public MLGiftSignRecordAdapter signAdapter;
    public MLGiftTypeAdapter typeAdapter;
    public MLGiftAdapter giftAdapter;
    public GiftBean giftBean;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_main_gift"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        receiveAllButton = rootView.findViewById(ResourceUtil.getId(mContext, "tv_receiveAll"));
        noDataView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_noData"));
        signList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_sign"));
        typeList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_type"));
        giftList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_gift"));
        backButton.setOnClickListener(this);
        receiveAllButton.setOnClickListener(this);
        // Sign-in rewards and group tabs scroll horizontally; the gift list uses the default
        // vertical layout.
        signList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        typeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        giftList.setLayoutManager(new LinearLayoutManager(mContext));
        signAdapter = new MLGiftSignRecordAdapter(mContext, new ArrayList<GiftBean.SignGiftDTO>(), new GiftFragmentCallback(this));
        typeAdapter = new MLGiftTypeAdapter(mContext, new ArrayList<GiftBean.GroupDTO>(), new OnCallBackListener() {
            @Override
            public void callBack(Object position) {
                // The tab adapter passes the tapped position as an Object, which is unboxed here
                // to an index into typeAdapter.groups.
                showGroup((Integer) position);
            }
        });
        giftAdapter = new MLGiftAdapter(mContext, new ArrayList<GiftBean.ListDTO>(), new OnCallBackListener() {
            @Override
            public void callBack(Object position) {
                // The position indexes giftAdapter.gifts, the filtered list currently shown, not
                // giftBean's full list.
                claimOrCopy(giftAdapter.gifts.get((Integer) position));
            }
        }, new OnCallBackListener() {
            @Override
            public void callBack(Object position) {
                // Opens the tapped gift's details page, by its id, on top of the panel's stack.
                MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLGiftDetailsFragment(giftAdapter.gifts.get((Integer) position).getId()));
            }
        });
        signList.setAdapter(signAdapter);
        typeList.setAdapter(typeAdapter);
        giftList.setAdapter(giftAdapter);
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // true on the first load, false from refresh; the flag is passed straight to the
        // presenter.
        mPresenter.getGiftList(true);
    }

    public void refresh() {
        mPresenter.getGiftList(false);
    }

    /** "refreshReceivedGift": a gift was claimed on its details page. */
    public void onEventMainThread(String msg) {
        if ("refreshReceivedGift".equals(msg)) {
            refresh();
        }
    }

    /** Shows the gifts of the group at this tab; a group without a key shows them all. */
    public void showGroup(int position) {
        List<GiftBean.ListDTO> gifts = new ArrayList<>();
        // A position past the end of the tab list gives a null key, which shows every gift. For
        // example, position 0 does this when the server sends no groups.
        String key = position < typeAdapter.groups.size() ? typeAdapter.groups.get(position).getKey() : null;
        // giftBean must already be set by getGiftListSuccess. A null list is treated as empty, so
        // the loop runs zero times and the no-data view shows.
        for (GiftBean.ListDTO gift : giftBean.getList() == null ? new ArrayList<GiftBean.ListDTO>() : giftBean.getList()) {
            // A gift passes when its type equals the group key, e.g. key A keeps only gifts whose
            // type is A.
            if (StringUtil.isEmpty(key) || key.equals(gift.getType())) {
                gifts.add(gift);
            }
        }
        giftAdapter.update(gifts);
        noDataView.setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A gift without a key is claimed; one with a key has it copied. */
    public void claimOrCopy(GiftBean.ListDTO gift) {
        // No request is made when a key is present; copying shows its own toast text.
        if (!StringUtil.isEmpty(gift.getGiftKey())) {
            StringUtil.copyContents(mContext, gift.getGiftKey(), "礼包码已复制");
            return;
        }
        DataRequestUtil.getInstance(mContext).receiveGift(gift.getId(), new ActivitysCallBack() {
            @Override
            public void getCallBack(MemberInfo user) {
                // A null user means no key came back; then nothing is copied and the list is not
                // refreshed.
                if (user != null) {
                    StringUtil.copyContents(mContext, user.getGiftKey(), "领取成功，礼包码已复制");
                    // Refetching replaces giftBean, so the rows reflect the claim.
                    refresh();
                }
            }
        });
    }

    @Override
    public void getGiftListSuccess(GiftBean giftBean) {
        this.giftBean = giftBean;
        // Null sign-in or group lists are replaced with empty lists, so the adapters always
        // receive a list.
        signAdapter.update(giftBean.getSignGift() == null ? new ArrayList<GiftBean.SignGiftDTO>() : giftBean.getSignGift());
        typeAdapter.update(giftBean.getGroup() == null ? new ArrayList<GiftBean.GroupDTO>() : giftBean.getGroup());
        // Reapplies the selected tab (typeAdapter.pos) to the new data, so a refresh keeps the
        // same group on screen.
        showGroup(typeAdapter.pos);
    }

    @Override
    public void getGiftListFail() {
        // The rows already in giftAdapter are left as they are; only the no-data view changes.
        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void receiveAllSuccess() {
        Toast.makeText(mContext, "领取成功", Toast.LENGTH_SHORT).show();
        refresh();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id; the back button pops this page off the panel's stack.
        if (v.getId() == backButton.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        } else if (v.getId() == receiveAllButton.getId()) {
            mPresenter.receiveAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
