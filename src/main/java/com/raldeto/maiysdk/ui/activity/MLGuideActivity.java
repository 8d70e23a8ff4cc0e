/*
 * Shows a full-screen guide with a logo and dismisses it either on a tap or three seconds after
 * the view is built, whichever comes first. Both paths end in putAway, which slides the root
 * layout down by the screen height. When the slide ends it calls displayWindow(0), then after 300
 * ms it may open the speed popup, shows the SDK's float balls and finishes. The Back key is kept
 * from super.onKeyDown, so default back handling does not start here. onDestroy cancels any
 * pending timer work.
 */
package com.raldeto.maiysdk.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.net.BasesActivity;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.BaseConstants;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.DialogUtil;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MLGuideActivity extends BasesActivity {

    public RelativeLayout rootLayout;
    public ImageView logoView;
    /**
     * Created once in initView and cancelled in onDestroy; the task is also cancelled by a tap or
     * by its own run.
     */
    public Timer timer;
    public TimerTask timerTask;
    public LinearLayout speedLayout;
    public MaiySDKManager sdkManager;

    @Override
    public void initContentLayout(final Bundle savedInstanceState) {
        setContentView(ResourceUtil.getLayoutId(this, "ml_active_guide"));
    }

    @Override
    public void initView() {
        sdkManager = MaiySDKManager.getInstance(this);
        rootLayout = findViewById(ResourceUtil.getId(this, "rl"));
        logoView = findViewById(ResourceUtil.getId(this, "iv_logo"));
        speedLayout = findViewById(ResourceUtil.getId(this, "ll_guide_speed"));
        // Sets the sp_key_guide_one preference to true as soon as the view is built, before either
        // dismissal path runs.
        SPUtils.setSharedBooleanData(this, "sp_key_guide_one", true);
        ImageLoaderUtils.display(mContext, logoView, Constants.icon, ResourceUtil.getMipapId(mContext, "view_icon"));
        rootLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // the tap closes the guide itself, so the timer's close is called off
                timerTask.cancel();
                putAway();
            }
        });
        // The same DataUtil.getIspeedv check later decides whether putAway opens the speed popup.
        if(DataUtil.getIspeedv(mContext)){
            speedLayout.setVisibility(View.VISIBLE);
        }
        // The null check creates and schedules the task only once, so a repeated initView does not
        // schedule a second dismissal.
        if (timerTask == null) {
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    // Timer runs this on its own thread, where views must not be touched, so the
                    // animation is handed to the UI thread.
                    timerTask.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            putAway();
                        }
                    });
                }
            };
            timer = new Timer();
            // One-shot delay of 3 * 1000 = 3000 ms; there is no repeat period.
            timer.schedule(timerTask, 3 * 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both keeps a pending dismissal from running after destruction; Timer.cancel
        // also ends the timer's thread.
        if (null != timerTask) {
            timerTask.cancel();
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs once, from a tap or from the timer; a tap cancels the timer's task. Each call starts
     * its own animation and its own finish sequence.
     */
    public void putAway() {
        // Moves only along y, from offset 0 to the full screen height, so the layout slides
        // straight down out of view.
        TranslateAnimation out = new TranslateAnimation(0, 0, 0,
                DisplayUtil.getHeight(MLGuideActivity.this));
        out.setDuration(BaseConstants.animDuration);
        out.setFillBefore(true);
        out.setInterpolator(new AccelerateDecelerateInterpolator());
        rootLayout.startAnimation(out);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // onAnimationEnd runs on the UI thread, so the Handler below posts to the main
                // looper.
                rootLayout.clearAnimation();
                displayWindow(0);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if(DataUtil.getIspeedv(mContext)){
                            // Opens on the activity the SDK manager returns, not on this guide,
                            // which finishes right after.
                            DialogUtil.openSpeedPop(MaiySDKManager.getInstance().getActivity(),true);
                        }
                        sdkManager.showFloatballs();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                }, 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
