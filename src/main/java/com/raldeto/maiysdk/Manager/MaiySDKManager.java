package com.raldeto.maiysdk.Manager;

import elvilia.ManagerListener;
import elvilia.ShakeListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;

import com.fennono.gminputdetection.GmtTool;
import com.raldeto.maiysdk.bean.GetGameInfo;
import com.raldeto.maiysdk.interfaces.GameInfoCallBack;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxManager;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.activity.MLGuideActivity;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.window.EasyWindow;
import com.raldeto.maiysdk.util.window.OnWindowViewClickListener;
import com.raldeto.maiysdk.util.window.draggable.MovingWindowDraggableRule;
import com.raldeto.maiysdk.widget.ShakeDetector;

import java.util.List;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The SDK's entry, one per game: created by the game's activity, it fetches the game info, shows
 * the first-run guide or the float ball, brings the ball back on a shake, and opens the panel
 * (drawerPopupView) when the ball is tapped.
 */
public class MaiySDKManager {
    static MaiySDKManager instance;

    public static Context applicationContext;
    /** Game activity, handed to the pages opened outside the panel. */
    public static Activity activityContext;
    /** Foreground activity. */
    public static Activity currentActivity;
    public static String cloudGameLoginData;
    /** Pay-status polls left. */
    public static int payQueryCount;

    public MLMainActivityPopManager drawerPopupView;
    /** Set by the panel once it has been opened. */
    public boolean isOpen;
    /** The float ball's window. */
    public EasyWindow<?> menuPopup;
    public TimerTask payStatusTask;

    private final Activity activity;
    private ImageView floatIcon;

    private MaiySDKManager(Activity activity) {
        this.activity = activity;
        activityContext = activity;
        currentActivity = activity;
        applicationContext = activity.getApplicationContext();
    }

    /**
     * The first call, from the game's activity, creates the manager and starts the SDK; later
     * calls from the SDK's own screens return it unchanged.
     */
    public static synchronized MaiySDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new MaiySDKManager((Activity) context);
            instance.start();
        }
        return instance;
    }

    public static MaiySDKManager getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    private void start() {
        new ManagerListener(this);
        DataRequestUtil.getInstance(activity).getGameInfo(new GameInfoCallBack() {
            @Override
            public void getCallBack(GetGameInfo gameInfo) {
                if (gameInfo != null) {
                    Constants.ischat = gameInfo.isOpenCluster();
                }
            }
        });
        createFloatBall();
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(new ShakeDetector(new ShakeListener(this)),
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        activity.startActivity(new Intent(activity, MLLoginActivity.class));
    }

    /**
     * Login ended with a small account entered; the guide ends by showing the float ball itself.
     */
    public void onLoginFinished() {
        if (SPUtils.getSharedBooleanData(activity, "sp_key_guide_one")) {
            showFloatballs();
        } else {
            activity.startActivity(new Intent(activity, MLGuideActivity.class));
        }
    }

    private void createFloatBall() {
        floatIcon = new ImageView(activity);
        floatIcon.setId(ResourceUtil.getId(activity, "iv_float_ball"));
        int size = DisplayUtil.dip2px(activity, 48);
        menuPopup = new EasyWindow<EasyWindow<?>>(activity)
                .setContentView(floatIcon)
                .setWindowSize(size, size)
                .setWindowLocation(0, DisplayUtil.getScreenHeight(activity) / 3)
                .setDraggable(new MovingWindowDraggableRule())
                .setOnClickListener(floatIcon.getId(), new OnWindowViewClickListener() {
                    @Override
                    public void onClick(EasyWindow<?> window, View view) {
                        openPanel();
                    }
                });
        setFloatIcon(Constants.icon);
    }

    /**
     * The panel is created on the first tap and only shown again afterwards; while it is open the
     * input monitor is off and the ball hidden.
     */
    private void openPanel() {
        if (drawerPopupView == null) {
            drawerPopupView = MLMainActivityPopManager.newInstance();
            drawerPopupView.show(activity.getFragmentManager(), "MLMainActivityPopManager");
            GmtTool.stopMonitor();
            hideFloatballs();
        } else {
            drawerPopupView.showDialog();
        }
    }

    public void showFloatballs() {
        if (!menuPopup.isShowing()) {
            menuPopup.show();
        }
    }

    public void hideFloatballs() {
        if (menuPopup.isShowing()) {
            menuPopup.cancel();
        }
    }

    public void setFloatIcon(String url) {
        ImageLoaderUtils.display(activity, floatIcon, url, ResourceUtil.getMipapId(activity, "view_icon"));
    }

    /**
     * Leaves the current small account for the one in Constants.altUsername / alias: the panel
     * closes and the next login enters that account.
     */
    public void SwitchAccounts() {
        if (drawerPopupView != null) {
            drawerPopupView.hideDialogs();
        }
        SPUtils.setSharedStringData(activity, "sp_key_string_altusername", Constants.altUsername);
        SPUtils.setSharedStringData(activity, "sp_key_string_alias", Constants.alias);
    }

    /**
     * Shows the game's notices, one dialog each.
     */
    public void getNotice(final Activity activity) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        new RxManager().addSubscription(Api.getDefault().getNotice(body), new RxSubscriber(activity, false) {
            @Override
            public void onSuccess(Object data) {
                List<String> notices = ((BaseResponse<List<String>>) data).data;
                for (String notice : notices) {
                    new AlertDialog.Builder(activity).setMessage(notice).setPositiveButton("知道了", null).show();
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
