/*
 * Lists messages in a paged RecyclerView and routes a tapped message to a detail screen. initView
 * reads altUsername from shared preferences, builds the page state, wires the adapter, click
 * handlers and refresh listeners, and asks the presenter for the first page. The presenter answers
 * through getMessageListSuccess or getMessageListFail. The per-item messageOperate call and the
 * messageOperateAll call both go through DataRequestUtil, and their callbacks reset to page 1 and
 * reload. Opened screens are pushed onto the drawer through MaiySDKManager, and destroying the
 * fragment posts "refreshMine" on EventBus.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.EventBus;
import elvilia.MessageRefreshListener;
import elvilia.MessageLoadMoreListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.MLMessageInfo;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.adapter.MLMessageAdapter;
import com.raldeto.maiysdk.ui.contract.MLMessageContract;
import com.raldeto.maiysdk.ui.presenter.MLMessagePresenter;
import com.raldeto.maiysdk.util.ClickUtils;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 消息列表的Fragment
 */
public class MLMessageFragment extends BasesFragment<MLMessagePresenter> implements MLMessageContract.View, View.OnClickListener {


    public RecyclerView recyclerView;
    public MLMessageAdapter adapter;
    public ImageView backButton;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout noDataLayout;
    public TextView noDataText, cleanButton;
    /**
     * Shared page state passed to the presenter; page is set back to 1 before each full reload.
     */
    public Pagination pagination;
    /**
     * Read from shared preferences in initView and sent with every list request.
     */
    public String altUsername;
    /**
     * Last successful response, overwritten on each load.
     */
    public MLMessageInfo messageInfo;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and reused, while the isPrepared, isVisible and
        // isFirstLoad flags are set true on every call.
        if (rootView == null) {
            rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_messaget"), container, false);
        }
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        altUsername =SPUtils.getSharedStringData(mContext,"sp_key_string_altusername");
        recyclerView = (RecyclerView) rootView.findViewById(ResourceUtil.getId(mContext, "rlv_messagr"));
        backButton = (ImageView) rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        cleanButton = (TextView) rootView.findViewById(ResourceUtil.getId(mContext, "tv_clean"));
        noDataText = (TextView) rootView.findViewById(ResourceUtil.getId(mContext, "tv_noData"));
        noDataLayout = (LinearLayout) rootView.findViewById(ResourceUtil.getId(mContext, "ll_noData"));
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(ResourceUtil.getId(mContext, "srl"));
        // Starts at page 1, which getMessageListSuccess treats as a fresh list.
        pagination = new Pagination(1, 20);

        backButton.setOnClickListener(this);
        // The list itself matches neither branch in onClick, so a click on it does nothing there.
        recyclerView.setOnClickListener(this);
        cleanButton.setOnClickListener(this);

        noDataText.setText("暂无消息");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MLMessageAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new MLMessageAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(MLMessageInfo.ListBean item) {
                // Only items whose read tag is "0" trigger messageOperate. Its callback reloads
                // page 1 without a dialog, rebuilding the list from the start, while the
                // navigation below proceeds at once.
                if("0".equals(item.getReadTag())){
                    DataRequestUtil.getInstance(mContext).messageOperate(item.getMessageMixid(), new OnCallBackListener() {
                        @Override
                        public void callBack(Object result) {
                            pagination.page=1;
                            reloadMessages(MLMessageFragment.this, false);
                        }
                    });
                }
                // Event types other than "msg" and "box" match no case, so the tap only runs the
                // messageOperate step above.
                switch (item.getEventType()){
                    // A "msg" item opens its text page; only "box" items go by message type.
                    case "msg" :
                        MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLMessageTextFragment(item.getTitle(),item.getContent()));
                        break;
                    case "box":
                        // Box messages branch by type. "0" opens an activity detail when the route
                        // is news_info and a trade detail in the game box otherwise, and "1" shows
                        // the text page. "3", "5", "18" and "19" open game box screens, passing
                        // the link value or a fixed type. Any other type does nothing.
                        switch (item.getMessageType()){
                            case "0":
                                if(item.getLinkRoute().equals("news_info")){
                                    MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLActivityDetailsFragment(0, "5",
                                            item.getLinkValue()));
                                }else {
                                    HashMap<String, Object> values = new HashMap<>();
                                    values.put("tradeId", item.getLinkValue());
                                    JumpGameBoxUtil.jumpGameBox(mContext, "trade_detail", "com.gznb.game.ui.main.activity.TradeDetailActivity", values);
                                }
                                break;
                            case "1":
                                MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLMessageTextFragment(item.getTitle(),item.getContent()));
                                break;
                            case "3"://返利申请
                                HashMap<String, Object> values = new HashMap<>();
                                values.put("rebateId", item.getLinkValue());
                                JumpGameBoxUtil.jumpGameBox(mContext, "flsq_detail", "com.gznb.game.ui.manager.activity.FlsqDetailActivity", values);
                                break;
                            case "5":
                                HashMap<String, Object> cardValues = new HashMap<>();
                                cardValues.put("type", 4);
                                JumpGameBoxUtil.jumpGameBox(mContext, "game_money_card", "com.gznb.game.ui.manager.activity.NewFuliWebViewActivity",cardValues);
                                break;
                            case "18"://有人出价
                                HashMap<String, Object> values2 = new HashMap<>();
                                values2.put("trade_id", item.getLinkValue());
                                JumpGameBoxUtil.jumpGameBox(mContext, "received_bid", "com.gznb.game.ui.main.activity.ReceivedBidListActivity", values2);
                                break;
                            case "19":
                                HashMap<String, Object> values3 = new HashMap<>();
                                values3.put("tradeId", item.getLinkValue());
                                values3.put("gameName", "");
                                JumpGameBoxUtil.jumpGameBox(mContext, "trade_detail", "com.gznb.game.ui.main.activity.TradeDetailActivity", values3);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });


        //刷新
        refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
        //加载
        refreshLayout.setOnLoadMoreListener(new MessageLoadMoreListener(this));

        // The first request passes true for showDialog; the reloads triggered by callbacks pass
        // false.
        mPresenter.getMessageList(altUsername,pagination, true);
    }


    @Override
    public void getMessageListSuccess( MLMessageInfo messages) {
        this.messageInfo = messages;
        // On page 1 the adapter is emptied, and the no-data layout is shown only when the response
        // has no items. Later pages are appended without touching that layout. Example: page 1
        // with 0 items shows the layout; page 2 with 0 items adds nothing and leaves the layout as
        // it was.
        if (pagination.page == 1) {
            adapter.clearData();
            noDataLayout.setVisibility(messages == null || messages.getList().size()== 0 ? View.VISIBLE : View.GONE);
        }
        adapter.addData(messages.getList());
    }


    @Override
    public void getMessageListFail() {
        // A failure shows the no-data layout but leaves any items already in the adapter.
        noDataLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // The click is dropped when isFastClick returns false.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == backButton.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        } else if (v.getId() == cleanButton.getId()) {
            // After messageOperateAll calls back, a toast reports success and the list reloads
            // from page 1 without a dialog.
            DataRequestUtil.getInstance(mContext).messageOperateAll(new OnCallBackListener() {
                @Override
                public void callBack(Object result) {
                    Toast.makeText(mContext,"操作成功",Toast.LENGTH_SHORT).show();
                    pagination.page=1;
                    reloadMessages(MLMessageFragment.this, false);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        backButton = null;
        recyclerView = null;
        cleanButton=null;
        rootView = null;
        // Posts "refreshMine" on the default bus each time this fragment is destroyed, after its
        // views are cleared.
        EventBus.getDefault().post("refreshMine");
    }


    /**
     * Requests the page currently held in the fragment's pagination, so callers set
     * pagination.page first; both reload paths in this class set it to 1.
     */
    public static void reloadMessages(MLMessageFragment fragment, boolean showDialog) {
        fragment.mPresenter.getMessageList(fragment.altUsername, fragment.pagination, showDialog);
    }


}
