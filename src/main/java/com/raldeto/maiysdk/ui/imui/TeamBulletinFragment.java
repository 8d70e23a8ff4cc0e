/*
 * Loads the announcements of one cluster through TeamBulletinPresenter and draws one text row per
 * announcement into a plain LinearLayout. initView asks for the data, and the presenter calls
 * getClusterInfoSuccess on success. On failure it does nothing, so no rows are drawn. Each row tap
 * goes to one shared AnnouncementClickCallback as the row's index.
 */
package com.raldeto.maiysdk.ui.imui;

import elvilia.AnnouncementClickCallback;
import elvilia.TeamBulletinClearListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.TeamBulletinInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.contract.TeamBulletinContract;
import com.raldeto.maiysdk.ui.presenter.TeamBulletinPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.List;

/**
 * The team's announcements; tapping one marks it read and opens its details.
 */
public class TeamBulletinFragment extends BasesFragment<TeamBulletinPresenter> implements TeamBulletinContract.View {
    public View rootView;
    public LinearLayout listLayout;
    public TeamBulletinInfo bulletinInfo;
    public String clusterId;

    public TeamBulletinFragment() {
    }

    public TeamBulletinFragment(String clusterId) {
        this.clusterId = clusterId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_team_bulletin"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        rootView.findViewById(ResourceUtil.getId(mContext, "img_back")).setOnClickListener(new TeamBulletinClearListener(this));
        listLayout = rootView.findViewById(ResourceUtil.getId(mContext, "ll_bulletin"));
        // listLayout must be set before this call, because the success callback fills it.
        mPresenter.getClusterInfo(clusterId);
    }

    @Override
    public void getClusterInfoSuccess(TeamBulletinInfo info) {
        bulletinInfo = info;
        // Cleared so a repeated load replaces the rows instead of appending duplicates.
        listLayout.removeAllViews();
        final AnnouncementClickCallback callback = new AnnouncementClickCallback(this);
        List<TeamBulletinInfo.AnnouncementDTO.ListDTO> list = info.getAnnouncement().getList();
        for (int i = 0; i < list.size(); i++) {
            TextView row = new TextView(mContext);
            row.setPadding(24, 24, 24, 24);
            // Unread rows get the "[未读] " prefix: for titles A, B and C with only B unread, the
            // rows read "A", "[未读] B" and "C".
            row.setText((list.get(i).isIs_read() ? "" : "[未读] ") + list.get(i).getTitle());
            // A final copy of the index for the listener. Tapping "[未读] B" above passes 1 to the
            // callback, which matches its place in info's list.
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.callBack(position);
                }
            });
            listLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
