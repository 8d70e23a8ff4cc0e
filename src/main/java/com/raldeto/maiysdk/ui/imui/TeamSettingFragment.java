/*
 * Inflates the team settings layout and wires only its back icon, to a FragmentBackClickListener
 * for this fragment; nothing is loaded from the server.
 */
package com.raldeto.maiysdk.ui.imui;

import elvilia.FragmentBackClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * Team settings page, left with its back button.
 */
public class TeamSettingFragment extends BasesFragment {
    public View rootView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_team_setting"), container, false);
        // Inherited flags set before the view is returned, the same way the other team pages here
        // do it.
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        rootView.findViewById(ResourceUtil.getId(mContext, "img_back")).setOnClickListener(new FragmentBackClickListener(this));
    }
}
