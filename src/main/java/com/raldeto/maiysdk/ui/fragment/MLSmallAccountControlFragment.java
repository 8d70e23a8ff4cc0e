/*
 * Shows the signed-in account's sub-accounts and lets the user mark one as the default login,
 * rename one, switch to one, or add one, up to ten in total. initView wires three adapter
 * callbacks and four buttons, then asks the presenter for the list. Each successful change calls
 * Refresh, which requests the list again. TABListSuccess then refills the adapter, stores the
 * default entry in shared preferences and greys the add button once there are ten entries. A
 * rename sets isModif and position before Refresh, so the next TABListSuccess can check that one
 * entry a single time.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.SdkMessageBus;
import elvilia.SmallAccountDialogCallBack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.SmallAccountInfo;
import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.interfaces.PersonalCenterCallBack;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.adapter.MLSmallAccountAdapter;
import com.raldeto.maiysdk.ui.contract.SmallAccountContract;
import com.raldeto.maiysdk.ui.presenter.SmallAccountPresenter;
import com.raldeto.maiysdk.util.ClickUtils;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.DialogUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.widget.ExpandListView;

/**
 * 小号管理
 */
public class MLSmallAccountControlFragment extends BasesFragment<SmallAccountPresenter> implements SmallAccountContract.View, View.OnClickListener {

    public ExpandListView listView;
    public ImageView backImage;
    public TextView csText, editText, addAccountText;
    public MLSmallAccountAdapter adapter;
    /**
     * Set only by the rename callback and cleared by TABListSuccess, so just the first list result
     * after a rename looks at position.
     */
    public boolean isModif = false;
    /**
     * Index of the renamed row as the adapter showed it, which TABListSuccess uses to index the
     * freshly loaded list.
     */
    public int position = 0;
    /**
     * Static, so it is shared by every instance; while it is null, a confirmed switch does
     * nothing.
     */
    public static PersonalCenterCallBack personalCenterCallBack_logoff;
    /**
     * Latest list result; until the first load arrives, the add button returns without acting.
     */
    public SmallAccountInfo smallAccountInfo;
    /**
     * Only sends the request through the presenter; the result arrives later in TABListSuccess or
     * TABListFail.
     */
    public static void Refresh(MLSmallAccountControlFragment mlSmallAccountControlFragment) {
        mlSmallAccountControlFragment.mPresenter.TABList();
    }

    @Override
    public void initView() {
        /*统计*/
        DataRequestUtil.getInstance(mContext).getEvent("SmallAccountLoginPageAppear");

        // Ids are resolved by resource name through ResourceUtil, so the layout must contain views
        // with these exact names.
        listView = rootView.findViewById(ResourceUtil.getId(mContext, "newListView"));
        backImage = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        csText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_cs"));
        editText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_bj"));
        addAccountText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_zjxh"));
        backImage.setOnClickListener(this);
        editText.setOnClickListener(this);
        csText.setOnClickListener(this);
        addAccountText.setOnClickListener(this);
        SetThemeColorUtil.setCircle6(mContext, addAccountText);
        SetThemeColorUtil.setCircle6(mContext, csText);
        SetThemeColorUtil.setCircle6(mContext, editText);
        adapter = new MLSmallAccountAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.setOnItemClickLiteners(new MLSmallAccountAdapter.setOnItemClickListeners() {
            @Override
            public void onItemClick(String altUsername, boolean isDefault) {
                // Asks for confirmation first; isDefault is sent as 0 when the tapped entry is
                // already the default and as 1 otherwise.
                DialogUtil.AccountDefault(getActivity(), new CeateAltCallBack() {
                    @Override
                    public void getCallBack() {
                        DataRequestUtil.getInstance(getActivity()).saveDefaultLoginAlt(altUsername,
                                isDefault ? 0 : 1, new OnCallBackListener() {
                                    @Override
                                    public void callBack(Object obj) {
                                        // Only the string "1" counts as success; any other result
                                        // leaves both the list and the preference unchanged.
                                        if ("1".equals(obj)) {
                                            Refresh(MLSmallAccountControlFragment.this);
                                            SPUtils.setSharedBooleanData(mContext, "sp_key_default_account", true);
                                        }
                                    }
                                });
                    }
                });
            }
        });

        adapter.setOnItemClickLitenera(new MLSmallAccountAdapter.setOnItemClickListenera() {
            @Override
            public void onItemClick(int itemPosition, String altUsername, String alias) {
                DialogUtil.xgXh(mContext, alias, altUsername, new OnCallBackListener() {
                    @Override
                    public void callBack(Object obj) {
                        // Both fields must be set before Refresh, because TABListSuccess reads
                        // them when the reloaded list arrives.
                        isModif = true;
                        position = itemPosition;
                        Refresh(MLSmallAccountControlFragment.this);
                        Toast.makeText(mContext, "小号修改成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        adapter.setOnItemClickLitener(new MLSmallAccountAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(final String altUsername, final String alias) {
                DialogUtil.SwitchAccountsDialog(getActivity(), "切换小号",
                        "确定切换到" + alias + "登录吗？", true, new CeateAltCallBack() {
                            @Override
                            public void getCallBack() {
                                // The target name and alias go into Constants before
                                // SwitchAccounts runs, and the logoff callback fires only after
                                // the switch has been started.
                                if (personalCenterCallBack_logoff != null) {
                                    Constants.altUsername = altUsername;
                                    Constants.alias = alias;
                                    MaiySDKManager.getInstance(getActivity()).SwitchAccounts();
                                    personalCenterCallBack_logoff.getCallBack();
                                }
                            }
                        });
            }
        });

        // Initial load, after all the listeners are attached so that the first result can be
        // handled.
        mPresenter.TABList();
    }

    @Override
    public void onClick(View v) {
        // A click is dropped whenever ClickUtils.isFastClick returns false.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == backImage.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        } else if (v.getId() == csText.getId()) {
            // The customer-service and edit buttons open the same dialog, and the callback tells
            // them apart by the tag "1" or "2".
            DialogUtil.HsAndCsDialog(getActivity(), new SmallAccountDialogCallBack(this, "1"));
        } else if (v.getId() == editText.getId()) {
            DialogUtil.HsAndCsDialog(getActivity(), new SmallAccountDialogCallBack(this, "2"));
        } else if (v.getId() == addAccountText.getId()) {
            if (smallAccountInfo == null || smallAccountInfo.getList() == null) {
                return;
            }
            // With 10 entries a toast appears and no dialog opens; with 9 the add dialog opens,
            // and its callback reloads the list.
            if (smallAccountInfo.getList().size() >= 10) {
                Toast.makeText(mContext, "一个账号最多可以添加10个小号", Toast.LENGTH_SHORT).show();
            } else {
                DialogUtil.tologin(mContext, new OnCallBackListener() {
                    @Override
                    public void callBack(Object obj) {
                        Refresh(MLSmallAccountControlFragment.this);
                    }
                });
            }
        }
    }

    @Override
    public void TABListSuccess(SmallAccountInfo smallAccountInfo) {
        this.smallAccountInfo = smallAccountInfo;
        // The adapter receives the whole list each time, so repeated refreshes hand it the full
        // current set.
        adapter.addData(smallAccountInfo.getList());
        String altUsername = "";
        String alias = "";
        // With no default entry, both values stay as empty strings.
        SmallAccountInfo.ListBean defaultModel = DataUtil.getDefault(smallAccountInfo);
        if (defaultModel != null) {
            altUsername = DataUtil.getDefault(smallAccountInfo).getAltUsername();
            alias = DataUtil.getDefault(smallAccountInfo).getAlias();
        }
        // The flag depends only on the alias, so a default with an empty alias is stored as no
        // default, and the earlier alias and username keys are left as they were.
        if (!StringUtil.isEmpty(alias)) {
            SPUtils.setSharedBooleanData(mContext, "sp_key_is_default_xh", true);
            SPUtils.setSharedStringData(mContext, "sp_key_string_alias", alias);
            SPUtils.setSharedStringData(mContext, "sp_key_quick_trumpet", altUsername);
        } else {
            SPUtils.setSharedBooleanData(mContext, "sp_key_is_default_xh", false);
        }
        // Uses the same limit of 10 as onClick, so the grey button matches the point where adding
        // is refused.
        if (smallAccountInfo.getList().size() >= 10) {
            addAccountText.setBackground(mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "ml_botton_yuan_hui6")));
        } else {
            SetThemeColorUtil.setCircle6(mContext, addAccountText);
        }
        if (isModif) {
            // The new alias is copied to Constants.aliasname and the bus message is posted only
            // when the renamed entry is the last-logged-in one.
            if (smallAccountInfo.getList().get(position).isIsLastLogin()) {
                Constants.aliasname = smallAccountInfo.getList().get(position).getAlias();
                SdkMessageBus.getInstance().post("修改小号");
            }
            // Cleared here so that later refreshes, for example after marking a default, do not
            // repeat the check.
            isModif = false;
        }
    }

    @Override
    public void TABListFail() {

    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view that is already inflated, so the layout is inflated only on the first
        // call.
        if (rootView == null) {
            rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_control_small_account"), container, false);
        }
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the views are released here; the adapter and smallAccountInfo are kept.
        listView = null;
        backImage = null;
        csText = null;
        editText = null;
        addAccountText = null;
    }
}
