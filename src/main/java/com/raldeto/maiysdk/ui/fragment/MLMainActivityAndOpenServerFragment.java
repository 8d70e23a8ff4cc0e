/*
 * Hosts three child fragments under a bar of three text labels and switches between them in the
 * "fl_frame" container. onCreateView binds the labels, takes the child fragment manager and
 * selects tab 0. A label click maps to an index and goes through selectTab, which restyles the
 * labels, records an event and calls setTabSelection. setTabSelection hides every fragment in the
 * fragments list, then adds the chosen child the first time or shows it afterwards. The fragments
 * list and selectedTab are the shared state, and fragmentManager must be set before any tab is
 * selected.
 */
package com.raldeto.maiysdk.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;

import java.util.ArrayList;
import java.util.List;

public class MLMainActivityAndOpenServerFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept; onCreateView reuses it while it is non-null.
     */
    public View rootView;
    public MLMainActivityFragment mainActivityFragment;
    public MLHotGamesFragment hotGamesFragment;
    public MLChangeGameRuleFragment changeGameRuleFragment;
    public FragmentManager fragmentManager;
    /**
     * Holds the last transaction begun; hideFragments and setTabSelection each overwrite it before
     * committing.
     */
    public FragmentTransaction transaction;

    // 用于切换Fragment
    public List<Fragment> fragments = new ArrayList<>();

    public TextView tvOpenService, tvActivity, tvHot;
    /**
     * Index of the shown tab: 0 activity, 1 open-service, 2 hot. It starts at -1 so the first
     * selectTab(0) is not skipped.
     */
    public int selectedTab = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the same rootView is reused, selectTab(0) below does nothing if tab 0 is still
        // selected, so the shown child stays as it is.
        if (rootView == null) {
            rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_main_coupon"), container, false);
        }
        tvActivity = (TextView) rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_activity"));
        tvOpenService = (TextView) rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_openService"));
        tvHot = (TextView) rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_hot"));
        fragmentManager = getChildFragmentManager();
        selectTab(0);
        tvActivity.setOnClickListener(this);
        tvOpenService.setOnClickListener(this);
        tvHot.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        tvActivity = null;
        tvOpenService = null;
        tvHot = null;
        fragments = null;
    }

    public final void selectTab(int index) {
        // Reselecting the current tab returns at once, so repeated clicks neither re-commit
        // transactions nor record the event again.
        if (selectedTab == index) {
            return;
        }

        selectedTab = index;

        // All three labels are reset to the unselected colour, regular weight and size 15 before
        // the chosen one is set to the selected colour, bold and size 16 below.
        tvActivity.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_02")));
        tvOpenService.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_02")));
        tvHot.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_02")));
        tvActivity.setTypeface(Typeface.DEFAULT);
        tvOpenService.setTypeface(Typeface.DEFAULT);
        tvHot.setTypeface(Typeface.DEFAULT);
        tvActivity.setTextSize(15);
        tvOpenService.setTextSize(15);
        tvHot.setTextSize(15);

        // The fragment switch happens before the event is recorded and the label restyled; the
        // switch below reads selectedTab, which already equals index.
        setTabSelection(index);


        switch (selectedTab) {
            case 0:
                UploadEventUtil.getInstance(getActivity()).createEvents("E-2-1");
                tvActivity.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_01")));
                tvActivity.setTypeface(Typeface.DEFAULT_BOLD);
                tvActivity.setTextSize(16);
                break;
            case 1:
                UploadEventUtil.getInstance(getActivity()).createEvents("E-3-1");
                tvOpenService.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_01")));
                tvOpenService.setTypeface(Typeface.DEFAULT_BOLD);
                tvOpenService.setTextSize(16);
                break;
            case 2:
                UploadEventUtil.getInstance(getActivity()).createEvents("E-1-1");
                tvHot.setTextColor(getResources().getColor(ResourceUtil.getColorId(getActivity(), "ml_mine_text_01")));
                tvHot.setTypeface(Typeface.DEFAULT_BOLD);
                tvHot.setTextSize(16);
                break;
            default:
                break;
        }
    }

    /**
     * Hides each tracked child in its own committed transaction, so the show committed later in
     * setTabSelection comes after these hides.
     */
    public void hideFragments() {

        for (Fragment fragment : fragments) {
            transaction = fragmentManager.beginTransaction();
            transaction.hide(fragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the three labels return without changing the tab.
        int index = -1;
        if (tvActivity.getId() == v.getId()) {
            index = 0;
        } else if (tvOpenService.getId() == v.getId()) {
            index = 1;
        } else if (tvHot.getId() == v.getId()) {
            index = 2;
        } else {
            return;
        }

        selectTab(index);
    }

    /**
     * Each child is created lazily and added to fl_frame once. Later selections show it and move
     * it to the end of fragments by removing and re-adding it, so each child appears in the list
     * exactly once. Example: tabs 0, 2, 0 give [main], then [main, hot], then [hot, main]. With
     * any index other than 0, 1 or 2, all children end up hidden and an empty transaction is
     * committed.
     */
    public void setTabSelection(int index) {

        hideFragments();
        transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                if (mainActivityFragment == null) {
                    mainActivityFragment = new MLMainActivityFragment();
                    transaction.add(ResourceUtil.getId(getActivity(), "fl_frame"), mainActivityFragment);
                } else {
                    transaction.show(mainActivityFragment);
                    fragments.remove(mainActivityFragment);
                }
                fragments.add(mainActivityFragment);
                break;
            case 1:
                // Index 1 is backed by changeGameRuleFragment, the child behind the tvOpenService
                // label.
                if (changeGameRuleFragment == null) {
                    changeGameRuleFragment = new MLChangeGameRuleFragment();
                    transaction.add(ResourceUtil.getId(getActivity(), "fl_frame"), changeGameRuleFragment);
                } else {
                    transaction.show(changeGameRuleFragment);
                    fragments.remove(changeGameRuleFragment);
                }
                fragments.add(changeGameRuleFragment);
                break;
            case 2:
                if (hotGamesFragment == null) {
                    hotGamesFragment = new MLHotGamesFragment();
                    transaction.add(ResourceUtil.getId(getActivity(), "fl_frame"), hotGamesFragment);
                } else {
                    transaction.show(hotGamesFragment);
                    fragments.remove(hotGamesFragment);
                }
                fragments.add(hotGamesFragment);
                break;
        }
        transaction.commit();
    }
}
