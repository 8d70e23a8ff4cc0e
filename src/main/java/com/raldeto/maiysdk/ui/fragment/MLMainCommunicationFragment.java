/*
 * Shows a two-tab screen, chat and recommended, with each tab backed by a child fragment in the
 * "fl_frame" container. onCreateView applies the stored contentHidden flag and registers with
 * EventBus. It then uses DataUtil.ischat() to decide whether the chat tab and the setup icon
 * appear and which tab starts selected. Tab changes go through selectTab, which restyles the
 * labels, records an event and calls setTabSelection to hide the tracked children and add or show
 * the chosen one. String events on the bus toggle the setup icon, and a click on the icon is
 * passed to the chat child's showTypeDialog.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.EventBus;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;

import java.util.ArrayList;
import java.util.List;

public class MLMainCommunicationFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public MLChatTeamFragment chatTeamFragment;
    public MLCommunityFragment communityFragment;

    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;

    // 用于切换Fragment
    public List<Fragment> fragments = new ArrayList<>();

    public TextView tvChat, tvRecommended;
    public LinearLayout llContainer;
    /**
     * Index of the shown tab: 0 chat, 1 recommended. It is -1 until the first selection.
     */
    public int selectedTab = -1;
    /**
     * Setup icon; this reference is also passed to MLChatTeamFragment when that child is created.
     */
    public ImageView setupView;

    /**
     * Holds the last request of setContentHidden to hide llContainer; onCreateView applies it.
     */
    public boolean contentHidden = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_main_communication"), container, false);
        }
        // Registers on every onCreateView so that onEventMainThread receives String events posted
        // on the default bus.
        EventBus.getDefault().register(this);
        tvChat = (TextView) rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_chat"));
        tvRecommended = (TextView) rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_recommended"));
        llContainer = (LinearLayout) rootView.findViewById(ResourceUtil.getId(getActivity(), "ll_aaaa"));
        setupView = (ImageView) rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_setup"));

        fragmentManager = getChildFragmentManager();
        if(contentHidden){
            llContainer.setVisibility(View.GONE);
        }else {
            llContainer.setVisibility(View.VISIBLE);

        }

        // When chat is enabled, web cookies and web storage are wiped before the chat tab opens as
        // tab 0. Otherwise the chat label and setup icon are hidden and tab 1 is selected, leaving
        // only the recommended tab reachable.
        if (DataUtil.ischat()){
            // Passing null means no completion callback; flush then writes the removal to
            // persistent storage.
            android.webkit.CookieManager.getInstance().removeAllCookies(null);
            android.webkit.CookieManager.getInstance().flush();
            WebStorage.getInstance().deleteAllData();
            tvChat.setVisibility(View.VISIBLE);
            setupView.setVisibility(View.VISIBLE);
            selectTab(0);
        }else {
            tvChat.setVisibility(View.GONE);
            setupView.setVisibility(View.GONE);
            selectTab(1);
        }

        tvChat.setOnClickListener(this);
        tvRecommended.setOnClickListener(this);
        setupView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        tvChat = null;
        tvRecommended = null;
        fragments = null;
    }

    public final void selectTab(int index) {
        // A repeated selection returns at once, so clicking the current tab leaves the setup
        // icon's visibility as the last bus event set it.
        if (selectedTab == index) {
            return;
        }

        selectedTab = index;

        tvChat.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_02")));
        tvRecommended.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_02")));
        tvChat.setTypeface(Typeface.DEFAULT);
        tvRecommended.setTypeface(Typeface.DEFAULT);
        tvChat.setTextSize(15);
        tvRecommended.setTextSize(15);

        setTabSelection(index);


        switch (selectedTab) {
            case 0:
                // Selecting chat always shows the setup icon and selecting recommended always
                // hides it, overriding the last bus event.
                setupView.setVisibility(View.VISIBLE);
                UploadEventUtil.getInstance(getActivity()).createEvents("D-1-1");
                tvChat.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_01")));
                tvChat.setTypeface(Typeface.DEFAULT_BOLD);
                tvChat.setTextSize(16);
                break;
            case 1:
                setupView.setVisibility(View.GONE);
                UploadEventUtil.getInstance(getActivity()).createEvents("D-2-1");
                tvRecommended.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_01")));
                tvRecommended.setTypeface(Typeface.DEFAULT_BOLD);
                tvRecommended.setTextSize(16);
                break;
            default:
                break;
        }
    }

    public void hideFragments() {

        // Each tracked child is hidden in its own committed transaction.
        for (Fragment fragment : fragments) {
            transaction = fragmentManager.beginTransaction();
            transaction.hide(fragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        int index = -1;
        if (tvChat.getId() == v.getId()) {
            index = 0;
        } else if (tvRecommended.getId() == v.getId()) {
            index = 1;
        }else if(setupView.getId() == v.getId()){
            chatTeamFragment.showTypeDialog();
            return;
        }else {
            return;
        }

        selectTab(index);
    }


    /**
     * Event strings other than these two are ignored.
     */
    public void onEventMainThread(String event){
        if ("Ingroupchat".equals(event)){
            setupView.setVisibility(View.VISIBLE);
        }
        if ("Notingroupchat".equals(event)){
            setupView.setVisibility(View.GONE);
        }
    }


    /**
     * The flag is stored for onCreateView to use, and when the view exists the visibility is also
     * applied right away.
     */
    public void setContentHidden(boolean hidden){
        contentHidden =hidden;
        if(llContainer !=null){
            if(hidden){
                llContainer.setVisibility(View.GONE);
            }else {
                llContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Children are created lazily. On later selections a child is shown and moved to the end of
     * fragments, so the list holds each created child once. MLChatTeamFragment receives the
     * setupView reference when it is built. With any index other than 0 or 1, everything is hidden
     * and an empty transaction is committed.
     */
    public void setTabSelection(int index) {

        hideFragments();
        transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                if (chatTeamFragment == null) {
                    chatTeamFragment = new MLChatTeamFragment(setupView);
                    transaction.add(ResourceUtil.getId(getActivity(), "fl_frame"), chatTeamFragment);
                } else {
                    transaction.show(chatTeamFragment);
                    fragments.remove(chatTeamFragment);
                }
                fragments.add(chatTeamFragment);
                break;
            case 1:
                if (communityFragment == null) {
                    communityFragment = new MLCommunityFragment();
                    transaction.add(ResourceUtil.getId(getActivity(), "fl_frame"), communityFragment);
                } else {
                    transaction.show(communityFragment);
                    fragments.remove(communityFragment);
                }
                fragments.add(communityFragment);
                break;
        }
        transaction.commit();
    }
}
