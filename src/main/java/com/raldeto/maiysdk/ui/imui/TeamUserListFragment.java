/*
 * Shows a team's members in sections from TeamUserListPresenter, with a side bar that holds one
 * label per section. initView builds the list and its adapter, then requests the data.
 * getUserListSuccess hands the sections to the adapter and rebuilds the side bar. Member taps go
 * through TeamUserSelectCallback and side-bar touches through UserListSideBarTouchListener, and
 * both are given this fragment.
 */
package com.raldeto.maiysdk.ui.imui;

import elvilia.TeamListClickListener;
import elvilia.TeamUserSelectCallback;
import elvilia.UserListSideBarTouchListener;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.TeamMemberSection;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.adapter.TeamUserListAdapter;
import com.raldeto.maiysdk.ui.contract.TeamUserListContract;
import com.raldeto.maiysdk.ui.presenter.TeamUserListPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The team's members by section (owner, admins, then by letter) with a letter bar. With
 * selectForMention a tapped member is handed to the chat input as an @mention.
 */
public class TeamUserListFragment extends BasesFragment<TeamUserListPresenter> implements TeamUserListContract.View {
    public View rootView;
    public LinearLayout sideBar;
    public TextView sectionHint;
    public RecyclerView recyclerView;
    public TeamUserListAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the first load; on success it is replaced by
     * the loaded list.
     */
    public List<TeamMemberSection> sections = new ArrayList<>();
    public boolean selectForMention;
    public String teamId;

    public TeamUserListFragment() {
    }

    /**
     * teamId is sent as "tid" in the member-list request. selectForMention is kept for the select
     * callback, which receives this fragment.
     */
    public TeamUserListFragment(String teamId, boolean selectForMention) {
        this.teamId = teamId;
        this.selectForMention = selectForMention;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_team_user_list"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        rootView.findViewById(ResourceUtil.getId(mContext, "img_back")).setOnClickListener(new TeamListClickListener(this));
        sideBar = rootView.findViewById(ResourceUtil.getId(mContext, "ll_sideBar"));
        sectionHint = rootView.findViewById(ResourceUtil.getId(mContext, "tv_sectionHint"));
        recyclerView = rootView.findViewById(ResourceUtil.getId(mContext, "rv"));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Created before the request below, because the success callback updates it.
        adapter = new TeamUserListAdapter(mContext, sections, new TeamUserSelectCallback(this));
        recyclerView.setAdapter(adapter);
        sideBar.setOnTouchListener(new UserListSideBarTouchListener(this));
        // The presenter ignores a failed request, which leaves the list and the side bar empty.
        mPresenter.getUserList(teamId);
    }

    @Override
    public void getUserListSuccess(List<TeamMemberSection> data) {
        sections = data;
        adapter.update(data);
        // Cleared so a reload does not stack labels left from the previous sections.
        sideBar.removeAllViews();
        for (TeamMemberSection section : data) {
            TextView letter = new TextView(mContext);
            letter.setGravity(Gravity.CENTER);
            // Owner and admin sections are labelled "#" and the rest by their title: sections
            // owner, admins, A and B give the labels #, #, A and B.
            letter.setText("owner".equals(section.getType()) || "admins".equals(section.getType()) ? "#" : section.getTitle());
            // Height 0 with weight 1 splits the bar evenly: with four sections, each label takes a
            // quarter of its height.
            sideBar.addView(letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }
}
