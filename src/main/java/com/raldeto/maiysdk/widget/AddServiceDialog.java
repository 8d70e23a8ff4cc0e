/*
 * Shows an image from a URL in a centered dialog and lets the user long-press it to save a
 * snapshot of it to the gallery. The constructor stores the host Activity and the URL. onCreate
 * sizes the window for the current orientation, binds the close button, the image and its
 * surrounding frame by resource name, and starts loading the image. A long press asks for storage
 * permission through CalendarReminderUtils. Once permission is granted, it renders the frame to a
 * bitmap and saves it.
 */
package com.raldeto.maiysdk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.util.CalendarReminderUtils;
import com.raldeto.maiysdk.util.DeviceUtil;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;

//客服二维码
public class AddServiceDialog extends Dialog implements View.OnClickListener ,View.OnLongClickListener{

    /**
     * Frame around the image; its whole rendered content, not only the picture, is what gets
     * saved.
     */
    public FrameLayout container;
    public ImageView dismissButton;
    public ImageView picView;
    public String imageUrl="";
    public Activity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(activity,
                "ml_dialog_add_service"));

        Window window = this.getWindow();
        if (window != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            android.view.WindowManager.LayoutParams wl;
            // In portrait the width is set to 90% of the screen width and the height wraps, e.g. a
            // 1080 px wide screen gives 972 px; landscape swaps this and fixes the height at 90%
            // of the screen height.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                wl = new android.view.WindowManager.LayoutParams();
                wl.copyFrom(window.getAttributes());
                wl.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

            } else {//横屏
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                wl = new android.view.WindowManager.LayoutParams();
                wl.copyFrom(window.getAttributes());
                wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
                wl.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.9);
            }
            window.setAttributes(wl);
            window.setGravity(Gravity.CENTER);
        }

        container= (FrameLayout) findViewById(ResourceUtil.getId(activity,"fl"));
        dismissButton = (ImageView) findViewById(ResourceUtil.getId(activity,"img_dismiss"));
        picView = (ImageView) findViewById(ResourceUtil.getId(activity,"img_pic"));

        dismissButton.setOnClickListener(this);
        picView.setOnLongClickListener(this);

        // The image is loaded once per creation; the mipmap id looked up by the name ml_ic_zhan is
        // passed along with the URL.
        ImageLoaderUtils.displayRound(activity,picView, imageUrl, ResourceUtil.getMipapId(activity, "ml_ic_zhan"));

    }


    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise; the
     * Activity is later used for resources, the permission request and the toast.
     */
    public AddServiceDialog(Context context, String imageUrl) {
        // The dialog theme is resolved at runtime from the style name "Dialog" rather than from a
        // compiled resource constant.
        super(context, ResourceUtil.getStyleId(context, "Dialog"));
        this.activity = (Activity) context;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {

        if(dismissButton.getId()==v.getId()){
            dismiss();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(picView.getId()==v.getId()) {
            // The permission callback can run later, so the capture reflects whatever the frame
            // shows at that moment.
            CalendarReminderUtils.calendarPermission(activity, "存储", "需要获取存储权限才能使用该功能", new ObjectCallBack() {
                @Override
                public void getCallBack(Object result) {
                    // The result is unboxed as an int; 1 means granted, and any other value leaves
                    // the image unsaved with no message.
                    if (1 == (int) result) { // 获得权限
                        DeviceUtil.saveImageToGallery(activity, DeviceUtil.getCacheBitmapFromView(activity ,container));

                        Toast.makeText(activity, "二维码已保存至相册", Toast.LENGTH_SHORT).show();


                    }
                }
            });
        }

        // Returning false leaves the long press unconsumed, so the view's default long-press
        // handling still runs.
        return false;
    }


}
