/*
 * Shows one message's title and content on a drawer page, with a back button that removes the last
 * drawer fragment. The two-string constructor supplies the text. initView writes it into the title
 * and content views and gives the title the theme colour. The fast-click check guards the back
 * button.
 */
package com.raldeto.maiysdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.util.ClickUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

public class MLMessageTextFragment extends BasesFragment implements View.OnClickListener {
    public ImageView backButton;
    public TextView titleView;
    public String titleContent, messageContent;


    /**
     * Leaves title and content null, so the page shows no text.
     */
    public MLMessageTextFragment() {

    }
    public MLMessageTextFragment(String titleContent,String messageContent) {
        this.titleContent = titleContent;
        this.messageContent = messageContent;
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; the view is reused while rootView is non-null.
        if (rootView == null) {
            rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_messaget_text"), container, false);
        }
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = (ImageView) rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        titleView = (TextView) rootView.findViewById(ResourceUtil.getId(mContext, "tv_title"));
        TextView cleanButton = (TextView) rootView.findViewById(ResourceUtil.getId(mContext, "tv_clean"));

        titleView.setText(titleContent);
        ((TextView) rootView.findViewById(ResourceUtil.getId(mContext, "tv_content"))).setText(messageContent);
        backButton.setOnClickListener(this);

        SetThemeColorUtil.setTextThemeColor(mContext,titleView);
    }


    @Override
    public void onClick(View v)  {
        // The click is dropped when isFastClick returns false.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == backButton.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        backButton=null;
        titleView=null;
        rootView=null;
    }
}
