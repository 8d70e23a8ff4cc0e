/*
 * Shows the answer to one frequently asked question as a web page, under a title bar with a back
 * button. The constructor stores the mode, question id and title in fields and in the arguments
 * Bundle. initView restores them, shows a loading dialog, keeps the host activity that the mode
 * names and sets up the WebView. It then loads the question page with a set of device, app and
 * account headers. Page progress goes to ProgressWebChromeClient, which is given this fragment.
 * The back button removes the fragment from its container, which the mode chooses: 0 the login
 * activity, 1 the SDK manager's drawer popup, and any other value the service activity.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.ProgressWebChromeClient;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.net.LoadingDialog;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.activity.MLServiceActivity;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.DeviceUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.Util;

import java.util.HashMap;
import java.util.Map;

public class MLServiceQuestieDetailsFagment extends BasesFragment implements View.OnClickListener {
    public View rootView;
    public ImageView backButton;
    public WebView webView;
    public MLServiceActivity serviceActivity;
    public MLLoginActivity loginActivity;
    public String questionId = "", title = "";
    /**
     * 0 means the fragment is hosted by MLLoginActivity, 1 means it is hosted in the manager's
     * drawer popup, and any other value means MLServiceActivity.
     */
    public int mode = 0;

    /**
     * Arguments are held in fields and in the arguments Bundle, so a fragment rebuilt through the
     * empty constructor gets its mode, id and title back in initView.
     */
    public MLServiceQuestieDetailsFagment(int mode, String id, String title) {
        this.mode = mode;
        this.questionId = id;
        this.title = title;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("id", id);
        args.putString("title", title);
        setArguments(args);
    }

    public MLServiceQuestieDetailsFagment() {
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_service_questie_details"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mode = getArguments().getInt("mode");
            questionId = getArguments().getString("id");
            title = getArguments().getString("title");
        }
        // The dialog is shown before the page starts loading; nothing in this class dismisses it.
        LoadingDialog.showDialogForLoading((Activity) mContext, "", false);
        if(mode == 0){
            // Mode 0 requires the host to be MLLoginActivity; any other host makes this cast throw
            // ClassCastException.
            loginActivity = (MLLoginActivity) getActivity();
        }else if(1 == mode){
            // shown in the popup drawer, no host activity to keep
        }else{
            // Any mode other than 0 or 1 requires MLServiceActivity as the host, for the same cast
            // reason.
            serviceActivity = (MLServiceActivity) getActivity();
        }
        ((TextView)rootView.findViewById(ResourceUtil.getId(getActivity(),"tv_title"))).setText(title);
        backButton = rootView.findViewById(ResourceUtil.getId(getActivity(),"img_back"));
        webView = rootView.findViewById(ResourceUtil.getId(getActivity(),"webView"));
        backButton.setOnClickListener(this);
        // The hardware-acceleration flag is set on the host activity's whole window, so it stays
        // on after this fragment is removed.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        // Used to decode the page when the response does not declare its own character set.
        webSettings.setDefaultTextEncodingName("UTF-8");
        //不保存密码；
        webSettings.setSavePassword(false);
        //不保存表单数据;
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // Colour 0 is fully transparent, so the layout behind the WebView shows through until the
        // page paints.
        webView.setBackgroundColor(0); // 设置背景色
        // The question id is appended to the query exactly as it was received.
        String url = "https://sdk.portal.example/getFrequentlyQuest?id=" + questionId;
        Map<String, String> extraHeaders = new HashMap<String, String>();
        // The token and alternate username are read once per initView; an empty or null value is
        // sent as an empty header rather than left out.
        String token = DataUtil.getToken(mContext);
        String xhUsername = DataUtil.getAltUsername(mContext);
        extraHeaders.put("content-type", "text/html");
        extraHeaders.put("gameid", DeviceUtil.getGameId(mContext));
        extraHeaders.put("sdk-theme", "0");
        extraHeaders.put("agent", Util.getChannel(mContext));
        extraHeaders.put("device-type", "2");
        extraHeaders.put("device-version", DeviceUtil.getSystemVersion());
        extraHeaders.put("imei", DataUtil.getDeviceId(mContext));
        extraHeaders.put("andridid", DataUtil.getAndroidId(mContext));
        extraHeaders.put("mac", DataUtil.getMacAddres());
        extraHeaders.put("ip", DataUtil.getIPAddress(mContext));
        extraHeaders.put("appid", Util.getAppId(mContext));
        extraHeaders.put("token", TextUtils.isEmpty(token) ? "" : token);
        extraHeaders.put("sdk-version", "3.4.4");
        extraHeaders.put("sdk-code", "14");
        extraHeaders.put("oaid", DeviceUtil.getOaid(mContext));
        extraHeaders.put("xh-username", TextUtils.isEmpty(xhUsername) ? "" : xhUsername);
        // This header is "2" only when the stored flag equals 云手机 exactly; any other value,
        // including none, sends an empty string.
        extraHeaders.put("cloud-vcode", "云手机".equals(SPUtils.getSharedStringData(mContext, "sp_key_is_yun")) ? "2" : "");
        extraHeaders.put("cloud-name", Constants.cloudName);
        extraHeaders.put("device-model", DeviceUtil.getPhoneModel());
        extraHeaders.put("ua", DataUtil.getUserAgent(mContext));
        extraHeaders.put("Referer", "http://www.portal.example");
        extraHeaders.put("update-version", Util.getUpdateVersion(mContext));
        // The headers go with this initial request.
        webView.loadUrl(url, extraHeaders);
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        backButton = null;
        webView = null;
        serviceActivity = null;
        loginActivity = null;
    }


    @Override
    public void onClick(View v) {
        // The back button uses the same mode rule as initView, so the matching host field must
        // already be set, which means initView has run. Mode 1 looks up the drawer through the
        // manager each time.
        if(backButton.getId() == v.getId()){
            if(mode == 0){
                loginActivity.removeLastFragment();
            }else if(1 == mode){
                MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
            }else
                serviceActivity.removeLastFragment();
        }
    }
}
