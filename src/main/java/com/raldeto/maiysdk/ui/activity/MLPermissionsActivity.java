/*
 * Shows the update prompt as a Dialog over a page that sets no layout of its own. initView reads
 * the VersionInfo extra, inflates the dialog view, keeps its update, progress and text views in
 * fields, and hands them to the listeners. showProgress then moves the bar, and dismissing the
 * dialog goes through PermissionDismissListener.
 */
package com.raldeto.maiysdk.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.VersionInfo;
import com.raldeto.maiysdk.net.BasesActivity;
import com.raldeto.maiysdk.util.ResourceUtil;

import elvilia.DismissClickListener;
import elvilia.DownloadClickListener;
import elvilia.PermissionDismissListener;
import elvilia.RemoveLayoutListener;

/**
 * Update prompt: downloads the new package with a progress bar and installs it; closing the prompt
 * closes this page. Started with the extra "versionInfo" (a VersionInfo).
 */
public class MLPermissionsActivity extends BasesActivity {

    public Dialog dialog;
    public View contentView, progressView;
    public LinearLayout updateLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public String apkName = "update.apk";

    public static void onDialogDismissed(MLPermissionsActivity activity) {
        activity.finish();
    }

    /**
     * No layout is set here, so the page shows only the dialog built in initView.
     */
    @Override
    public void initContentLayout(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // If the extra is missing this is null, and it is passed on to DownloadClickListener as
        // is.
        VersionInfo versionInfo = (VersionInfo) getIntent().getSerializableExtra("versionInfo");
        // Inflated with a null parent because the dialog becomes its parent, so the layout params
        // of the XML root are not applied at this step.
        contentView = LayoutInflater.from(this).inflate(ResourceUtil.getLayoutId(this, "ml_dialog_update"), null);
        updateLayout = contentView.findViewById(ResourceUtil.getId(this, "ll_update"));
        progressView = contentView.findViewById(ResourceUtil.getId(this, "ll_progress"));
        progressBar = contentView.findViewById(ResourceUtil.getId(this, "pb_progress"));
        progressText = contentView.findViewById(ResourceUtil.getId(this, "tv_progress"));
        // Registered before the dialog shows, so it is in place for the first layout pass.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new RemoveLayoutListener(this));
        contentView.findViewById(ResourceUtil.getId(this, "tv_update")).setOnClickListener(new DownloadClickListener(this, updateLayout, versionInfo));
        contentView.findViewById(ResourceUtil.getId(this, "img_close")).setOnClickListener(new DismissClickListener(this));
        dialog = new Dialog(this);
        dialog.setContentView(contentView);
        // Taps outside do not close the prompt. The back key can still cancel the dialog, and that
        // also ends in the dismiss listener.
        dialog.setCanceledOnTouchOutside(false);
        // Any dismissal, including a back-key cancel, reaches this listener.
        dialog.setOnDismissListener(new PermissionDismissListener(this));
        dialog.show();
    }

    /**
     * Uses setText, so it must run on the UI thread. The text shows the raw value: 42 gives "42%".
     */
    public void showProgress(int percent) {
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
    }
}
