/*
 * Builds the team chat page. initView wires the views and asks for the player's team membership,
 * with a callback that holds this fragment. enterTeam then records the team id, loads imUrl into
 * the WebView, shows ChatTeamWindow and starts a TeamBulletinPresenter whose answer comes back to
 * getClusterInfoSuccess for the banner. A successful join repeats the membership request, so
 * joining and first opening take the same path. showTypeDialog opens team sub-pages in the drawer
 * and needs teamId, so it relies on enterTeam having run.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.ChatTeamWebClient;
import elvilia.TeamBulletinClickListener;
import elvilia.TeamMemberInfoCallback;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.TeamBulletinInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.contract.MLChatTeamContract;
import com.raldeto.maiysdk.ui.contract.TeamBulletinContract;
import com.raldeto.maiysdk.ui.imui.ChatTeamWindow;
import com.raldeto.maiysdk.ui.imui.TeamBulletinFragment;
import com.raldeto.maiysdk.ui.imui.TeamSettingFragment;
import com.raldeto.maiysdk.ui.imui.TeamUserListFragment;
import com.raldeto.maiysdk.ui.presenter.MLChatTeamPresenter;
import com.raldeto.maiysdk.ui.presenter.TeamBulletinPresenter;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 群聊: asks whether the player is in the game's team; if not, offers to join, else shows the
 * team's web chat (imUrl) under a banner with the team's newest bulletin.
 */
public class MLChatTeamFragment extends BasesFragment<MLChatTeamPresenter> implements MLChatTeamContract.View, TeamBulletinContract.View, View.OnClickListener {
    public View rootView;
    public ImageView setupView;
    public View notJoinedLayout;
    public View chatLayout;
    public View bulletinView;
    public View joinButton;
    public WebView webView;
    /**
     * Loaded by enterTeam, so it must be assigned before that call.
     */
    public String imUrl;
    public String yxAccount;
    public String yxToken;
    /**
     * Set by enterTeam; showTypeDialog passes it to the bulletin and member pages, and it is null
     * there if no team was entered.
     */
    public String teamId;
    public TeamBulletinInfo teamBulletinInfo;
    /**
     * Once true, getClusterInfoSuccess still stores the result but no longer writes or shows the
     * banner.
     */
    public boolean bulletinClosed;

    /**
     * Leaves setupView null; only the other constructor sets it.
     */
    public MLChatTeamFragment() {
    }

    public MLChatTeamFragment(ImageView setupView) {
        this.setupView = setupView;
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_chat_team"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        notJoinedLayout = rootView.findViewById(ResourceUtil.getId(mContext, "ll_notJoined"));
        chatLayout = rootView.findViewById(ResourceUtil.getId(mContext, "fl_chat"));
        bulletinView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_bulletin"));
        joinButton = rootView.findViewById(ResourceUtil.getId(mContext, "tv_join"));
        webView = rootView.findViewById(ResourceUtil.getId(mContext, "webView"));
        // Both settings are applied here, before enterTeam's loadUrl, so the chat page has script
        // and DOM storage from its first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new ChatTeamWebClient(this));
        joinButton.setOnClickListener(this);
        bulletinView.setOnClickListener(new TeamBulletinClickListener(this));
        // Runs last so every view field above is assigned before the membership callback, which
        // holds this fragment, can reach them.
        requestMemberInfo();
    }

    public void requestMemberInfo() {
        DataRequestUtil.getInstance(mContext).getMemberInfo(new TeamMemberInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only the join button uses this listener; the banner has its own.
        if (joinButton.getId() == v.getId()) {
            mPresenter.joinTeams();
        }
    }

    /**
     * Opens the team's chat page and loads its bulletins for the banner.
     */
    public void enterTeam(String tid) {
        // Stored first because showTypeDialog reads it later.
        teamId = tid;
        webView.loadUrl(imUrl);
        ChatTeamWindow.show(getActivity(), tid);
        // A fresh presenter per call, wired by hand: setting mView to this sends its result to
        // getClusterInfoSuccess.
        TeamBulletinPresenter bulletins = new TeamBulletinPresenter();
        bulletins.mContext = mContext;
        bulletins.mView = this;
        bulletins.getClusterInfo(tid);
    }

    /**
     * The banner shows the newest bulletin (the first of the list) unless the player closed it.
     */
    @Override
    public void getClusterInfoSuccess(TeamBulletinInfo info) {
        teamBulletinInfo = info;
        // The size check keeps get(0) off an empty list, and with no bulletins the banner keeps
        // whatever it showed before. Example: three bulletins with bulletinClosed false show the
        // first one's title.
        if (!bulletinClosed && info.getAnnouncement().getList().size() > 0) {
            ((TextView) bulletinView).setText(info.getAnnouncement().getList().get(0).getTitle());
            bulletinView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The team menu (announcements, members, settings).
     */
    public void showTypeDialog() {
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"群公告", "群成员", "群设置"}, (dialog, which) -> {
                    // which maps 0 to bulletins, 1 to the member list, and any other index (here
                    // 2) to settings.
                    Fragment page = which == 0 ? new TeamBulletinFragment(teamId)
                            : which == 1 ? new TeamUserListFragment(teamId, false) : new TeamSettingFragment();
                    MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(page);
                }).show();
    }

    @Override
    public void joinTeamsSuccess() {
        // Asks again so the new membership goes through the same callback as the first load.
        requestMemberInfo();
    }

    /**
     * Nothing changes; the join button stays wired for another try.
     */
    @Override
    public void joinTeamsFail() {
    }
}
