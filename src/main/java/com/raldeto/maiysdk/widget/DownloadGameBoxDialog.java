/*
 * Offers the download of a companion app whose details come from the stored GameBoxBean. onCreate
 * inflates the layout by resource name, binds the text views, the icon and four clickable views.
 * It then reads the bean from DataUtil and fills in the name, description, version, vendor and an
 * intro sentence. onClick routes each click by view id: the two link texts open their URLs in a
 * VIEW intent, the download view hands the bean to InstallGameBoxUtil and closes the dialog, and
 * the dismiss view just closes it. onClick relies on onCreate having set the views and gameBox.
 */
package com.raldeto.maiysdk.widget;

import elvilia.DownloadIconLoader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.InstallGameBoxUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;

public class DownloadGameBoxDialog extends AlertDialog
        implements View.OnClickListener {

    /**
     * Kept for startActivity and resource lookups, and checked in onCreate to choose how the icon
     * is loaded.
     */
    public Context context;
    public GameBoxBean gameBox;

    /**
     * All of these are assigned in onCreate and stay null until the dialog is shown.
     */
    public TextView contentText,nameText,descText,versionText,companyText,policyText,limitsText,downloadButton,dismissButton;
    public ImageView iconView;

    public DownloadGameBoxDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(context,
                "ml_dialog_download_game_box"));

        Window window = this.getWindow();
        if (window != null) {
            // A transparent window background keeps the default dialog frame from being drawn
            // behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        contentText= (TextView) findViewById(ResourceUtil.getId(context,"tv_content"));
        nameText= (TextView) findViewById(ResourceUtil.getId(context,"tv_name"));
        descText= (TextView) findViewById(ResourceUtil.getId(context,"tv_desc"));
        versionText= (TextView) findViewById(ResourceUtil.getId(context,"tv_versionName"));
        companyText= (TextView) findViewById(ResourceUtil.getId(context,"tv_corporation"));
        policyText= (TextView) findViewById(ResourceUtil.getId(context,"tv_policy"));
        limitsText= (TextView) findViewById(ResourceUtil.getId(context,"tv_limits"));
        downloadButton= (TextView) findViewById(ResourceUtil.getId(context,"tv_download"));
        dismissButton= (TextView) findViewById(ResourceUtil.getId(context,"tv_dismiss"));

        iconView= (ImageView) findViewById(ResourceUtil.getId(context,"img_icon"));


        // Listeners are attached before the early return below, so the views respond even when no
        // box data is found.
        policyText.setOnClickListener(this);
        limitsText.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);

        // If there is no stored box, or its genre value is empty, the method returns early. The
        // text fields stay at their layout defaults, and gameBox may be null, so onClick then
        // only dismisses.
        gameBox = DataUtil.getGameBox(context);
        if(null==gameBox||StringUtil.isEmpty(gameBox.getGenreValue()))return;
        try {
            // With an Activity, a DownloadIconLoader built from this dialog is posted to the UI
            // thread. Other contexts load the icon directly. Any exception in either path falls
            // back to the same direct load with the ml_ic_zhan mipmap id.
            if(context instanceof Activity) {
                ((Activity) context).runOnUiThread(new DownloadIconLoader(this));
            }else {
                // Appending "" turns a null icon into the string "null" instead of passing null.
                ImageLoaderUtils.displayRound(context,iconView, gameBox.getIcon()+"", ResourceUtil.getMipapId(context, "ml_ic_zhan"));
            }
        }catch (Exception e){
            ImageLoaderUtils.displayRound(context,iconView, gameBox.getIcon()+"", ResourceUtil.getMipapId(context, "ml_ic_zhan"));
        }

        // The app name fills both the intro sentence and the name field; version and vendor each
        // get a fixed label prefix.
        contentText.setText("为了您更好的体验，该操作需要在"+gameBox.getAppname() + "内进行，是否进行下载？");
        nameText.setText(gameBox.getAppname());
        descText.setText(gameBox.getDesc());
        versionText.setText("版本："+gameBox.getVersion());
        companyText.setText("厂商："+gameBox.getCompany());

    }

    @Override
    public void onClick(View v) {
        // A null gameBox makes every view except the dismiss one do nothing, so the branches below
        // can dereference it.
        if(null==gameBox&&dismissButton.getId()!=v.getId())return;
        if(policyText.getId()==v.getId()){
            // A missing URL opens nothing. A link with no handler makes startActivity throw
            // ActivityNotFoundException.
            String url= gameBox.getPrivacyUrl();
            if(StringUtil.isEmpty(url))return;
            Intent privacyIntent = new Intent("android.intent.action.VIEW");
            Uri privacyUri = Uri.parse(url);
            privacyIntent.setData(privacyUri);
            context.startActivity(privacyIntent);
        }else if(limitsText.getId()==v.getId()){
            // Same flow as the policy link, using the authority URL instead.
            String url= gameBox.getAuthorityUrl();
            if(StringUtil.isEmpty(url))return;
            Intent privacyIntent = new Intent("android.intent.action.VIEW");
            Uri privacyUri = Uri.parse(url);
            privacyIntent.setData(privacyUri);
            context.startActivity(privacyIntent);
        }else if(downloadButton.getId()==v.getId()) {
            String downUrl=gameBox.getGenreValue();
            // The genre value, checked non-empty in onCreate, is passed on as the download url.
            InstallGameBoxUtil.installGameBox(context, downUrl, gameBox);
            // The dialog closes once installGameBox returns.
            dismiss();

        }else if(dismissButton.getId()==v.getId()) {
            dismiss();
        }
    }
}
