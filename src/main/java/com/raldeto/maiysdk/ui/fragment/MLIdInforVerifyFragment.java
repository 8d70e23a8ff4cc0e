/*
 * Verifies the user with an SMS code sent to the bound number. As a plain Fragment, it builds the
 * whole page in onCreateView, shows the number and sends the first code at once. Taps on the send
 * text request another code, and the submit button checks the trimmed code, each callback holding
 * this fragment. onDestroy cancels any countdown that was set.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.CallbackForwarder;
import elvilia.VerifyCodeCallback;
import elvilia.VerifyCodeResendCallback;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldeto.maiysdk.Manager.MLMainActivityPopManager;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.CountDownTimerUtils;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 身份验证: sends an SMS code to the bound phone when it opens (again on a tap, after the 60 s
 * countdown); a code the server accepts goes to resultCallBack and the page closes.
 */
public class MLIdInforVerifyFragment extends Fragment implements View.OnClickListener {
    /**
     * Taken from getActivity in onCreateView; every request and toast here uses it.
     */
    public Context context;
    public View rootView;
    public ImageView backButton;
    public TextView sendCodeView, submitButton;
    public EditText codeEdit;
    /**
     * May stay null; onDestroy cancels it only when set.
     */
    public CountDownTimerUtils countDownTimer;
    /** Told when the countdown ends; none is needed, the timer itself re-enables the button. */
    public ObjectCallBack countDownCallback, countDownStyle;
    /**
     * popupView, mobile and resultCallBack come only from the three-argument constructor; the
     * empty one leaves them null.
     */
    public MLMainActivityPopManager popupView;
    public OnCallBackListener resultCallBack;
    public String mobile;

    public MLIdInforVerifyFragment() {
    }

    public MLIdInforVerifyFragment(MLMainActivityPopManager popupView, String mobile, OnCallBackListener resultCallBack) {
        this.popupView = popupView;
        this.mobile = mobile;
        this.resultCallBack = resultCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(ResourceUtil.getLayoutId(context, "ml_fragment_id_infor_verify"), container, false);
        backButton = rootView.findViewById(ResourceUtil.getId(context, "img_back"));
        sendCodeView = rootView.findViewById(ResourceUtil.getId(context, "tv_sendCode"));
        submitButton = rootView.findViewById(ResourceUtil.getId(context, "tv_submit"));
        codeEdit = rootView.findViewById(ResourceUtil.getId(context, "et_code"));
        ((TextView) rootView.findViewById(ResourceUtil.getId(context, "tv_mobile"))).setText("验证码将发送至 " + mobile);
        backButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Sent each time the view is created, so a recreated view sends another code.
        DataRequestUtil.getInstance(context).sendVerifyCode(new VerifyCodeCallback(this));
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            popupView.removeLastFragment();
        } else if (v.getId() == sendCodeView.getId()) {
            DataRequestUtil.getInstance(context).sendVerifyCode(new VerifyCodeResendCallback(this));
        } else if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
            Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            // The same trimmed text is sent, so leading or trailing spaces never reach the check.
            DataRequestUtil.getInstance(context).checkVerifyCode(codeEdit.getText().toString().trim(), new CallbackForwarder(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a page closed before any countdown was set.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
