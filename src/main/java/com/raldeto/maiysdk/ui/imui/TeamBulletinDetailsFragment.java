/*
 * Shows one team announcement's title and content, with an optional jump link, and tells the
 * server it was read when the caller says it is still unread. The read flag from the constructor
 * decides whether initView sends readAnnoument. The back icon pops this page from the drawer
 * panel.
 */
package com.raldeto.maiysdk.ui.imui;

import elvilia.TeamBulletinDetailsClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.TeamBulletinInfo;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;

/**
 * One announcement. Opened from the list it is already marked read; opened from the chat banner
 * it marks itself read.
 */
public class TeamBulletinDetailsFragment extends BasesFragment implements View.OnClickListener {
    public View rootView;
    public TeamBulletinInfo.AnnouncementDTO.ListDTO bulletin;
    public boolean read;

    /**
     * Leaves bulletin null, but initView reads its title and content, so pages are opened through
     * the two-argument constructor.
     */
    public TeamBulletinDetailsFragment() {
    }

    public TeamBulletinDetailsFragment(TeamBulletinInfo.AnnouncementDTO.ListDTO bulletin, boolean read) {
        this.bulletin = bulletin;
        this.read = read;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_team_bulletin_details"), container, false);
        // Inherited flags set before the view is returned, for BasesFragment to act on.
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        rootView.findViewById(ResourceUtil.getId(mContext, "img_back")).setOnClickListener(this);
        ((TextView) rootView.findViewById(ResourceUtil.getId(mContext, "tv_title"))).setText(bulletin.getTitle());
        ((TextView) rootView.findViewById(ResourceUtil.getId(mContext, "tv_content"))).setText(bulletin.getContent());
        TextView jumpView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_jump"));
        // The jump to the game box shows only when the announcement links somewhere.
        jumpView.setVisibility(StringUtil.isEmpty(bulletin.getAndroid_path()) ? View.GONE : View.VISIBLE);
        jumpView.setOnClickListener(new TeamBulletinDetailsClickListener(this));
        // Sent only for an unread announcement. DataRequestUtil's readAnnoument drops failures, so
        // read becomes true only after the server acknowledges and otherwise stays false.
        if (!read) {
            DataRequestUtil.getInstance(mContext).readAnnoument(bulletin.getId(), new OnCallBackListener() {
                @Override
                public void callBack(Object object) {
                    read = true;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon uses this listener (the jump link has its own), so any click here
        // closes this page by removing the panel's last fragment.
        MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
    }
}
