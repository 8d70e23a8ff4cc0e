/*
 * Lets a logged-in account pick which of its small accounts enters the game. initView wires the
 * create and test-entry buttons and the list tap, then asks the presenter for the list.
 * getXhListSuccess fills accounts and the visible names in the same order, adds test accounts when
 * present, and shows the alert popup at most once per fragment. A tap looks up accounts by list
 * position, calls getEnter, and on its callback hands the account name and alias to the hosting
 * MLLoginActivity. refreshAltList repeats the request and so rebuilds the lists.
 */
package com.raldeto.maiysdk.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.raldeto.maiysdk.bean.SmallAccountInfo;
import com.raldeto.maiysdk.bean.getXhList;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.interfaces.OnLoginListener;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.adapter.MLTestXhAdapter;
import com.raldeto.maiysdk.ui.contract.ChooseTrumpetContract;
import com.raldeto.maiysdk.ui.presenter.ChooseTrumpetPresenter;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import elvilia.CreateAltClickListener;
import elvilia.DialogDismissListener;
import elvilia.PopupCloseListener;
import elvilia.PopupJumpListener;
import elvilia.TestEnterCallback;
import elvilia.TrumpetFeelingClickListener;

/**
 * 选择小号: enter one of the account's small accounts, create one, or enter a test account; the
 * login popup shows once.
 */
public class MLChooseTrumpetFragment extends BasesFragment<ChooseTrumpetPresenter> implements ChooseTrumpetContract.View {

    public static OnLoginListener loginlistener;
    /**
     * Cast from the host in initView, so this fragment must live in an MLLoginActivity or initView
     * throws ClassCastException.
     */
    public MLLoginActivity loginActivity;
    public ListView trumpetList, testList;
    public List<SmallAccountInfo.ListBean> accounts = new ArrayList<>();
    /**
     * Set before the popup is shown, so later list results on the same instance skip it.
     */
    public boolean alertShown;

    /**
     * Re-fetches through the presenter; the result goes through getXhListSuccess again, where
     * alertShown keeps the popup from returning.
     */
    public static void refreshAltList(MLChooseTrumpetFragment fragment) {
        fragment.mPresenter.getXhList();
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_choose_trumpet"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        loginActivity = (MLLoginActivity) getActivity();
        trumpetList = rootView.findViewById(ResourceUtil.getId(mContext, "lv_trumpet"));
        testList = rootView.findViewById(ResourceUtil.getId(mContext, "lv_test"));
        EditText commentEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_comment"));
        rootView.findViewById(ResourceUtil.getId(mContext, "tv_test_enter")).setOnClickListener(new TrumpetFeelingClickListener(this, commentEdit));
        rootView.findViewById(ResourceUtil.getId(mContext, "tv_create")).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each tap builds a new dialog; the confirm listener gets both the name field and
                // the dialog, the cancel listener gets only the dialog.
                View view = LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "ml_dialog_create_trumpet"), null);
                AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
                EditText nameEdit = view.findViewById(ResourceUtil.getId(mContext, "et_name"));
                view.findViewById(ResourceUtil.getId(mContext, "tv_confirm")).setOnClickListener(new CreateAltClickListener(MLChooseTrumpetFragment.this, nameEdit, dialog));
                view.findViewById(ResourceUtil.getId(mContext, "tv_cancel")).setOnClickListener(new DialogDismissListener(MLChooseTrumpetFragment.this, dialog));
                dialog.show();
            }
        });
        trumpetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes accounts because getXhListSuccess builds the adapter's names
                // from accounts in the same order. The account is captured now, so the callback
                // enters it even if a refresh replaces accounts meanwhile.
                final SmallAccountInfo.ListBean account = accounts.get(position);
                DataRequestUtil.getInstance(mContext).getEnter(account.getAltUsername(), new ObjectCallBack() {
                    @Override
                    public void getCallBack(Object object) {
                        // The callback's object is not read; any answer enters the game with the
                        // tapped account's name and alias.
                        loginActivity.enterGame(account.getAltUsername(), account.getAlias());
                    }
                });
            }
        });
        mPresenter.getXhList();
    }

    @Override
    public void getXhListSuccess(getXhList xhList) {
        // Replaces the list the tap handler reads; a new adapter follows so rows and indexes stay
        // in step.
        accounts = xhList.getList();
        List<String> names = new ArrayList<>();
        for (SmallAccountInfo.ListBean account : accounts) {
            names.add(account.getAlias());
        }
        trumpetList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
        // With no test data the test list keeps whatever adapter it had.
        if (xhList.getTest() != null) {
            MLTestXhAdapter testAdapter = new MLTestXhAdapter(mContext, new TestEnterCallback(this, xhList.getTest()));
            testList.setAdapter(testAdapter);
            testAdapter.addData(xhList.getTest().getList());
        }
        if (xhList.getAlertInfo() != null && !alertShown) {
            alertShown = true;
            View view = LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "ml_dialog_login_alert"), null);
            AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
            view.findViewById(ResourceUtil.getId(mContext, "tv_go")).setOnClickListener(new PopupJumpListener(this, xhList, mContext, dialog));
            view.findViewById(ResourceUtil.getId(mContext, "img_close")).setOnClickListener(new PopupCloseListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Nothing is cleared, so both lists keep their last content.
     */
    @Override
    public void getXhListFail() {
    }
}
