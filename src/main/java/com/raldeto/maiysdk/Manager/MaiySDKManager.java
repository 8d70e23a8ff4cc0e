package com.raldeto.maiysdk.Manager;

import elvilia.ManagerListener;
import elvilia.PaymentStatusPollTask;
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
import com.raldeto.maiysdk.bean.VersionInfo;
import com.raldeto.maiysdk.interfaces.GameInfoCallBack;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxManager;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.activity.MLGuideActivity;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.activity.MLPayWebActivity;
import com.raldeto.maiysdk.ui.activity.MLPermissionsActivity;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.util.window.EasyWindow;
import com.raldeto.maiysdk.util.window.OnWindowViewClickListener;
import com.raldeto.maiysdk.util.window.draggable.MovingWindowDraggableRule;
import com.raldeto.maiysdk.widget.ShakeDetector;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The SDK's entry, one per game: created by the game's activity, it fetches the game info, shows
 * the first-run guide or the float ball, brings the ball back on a shake, and opens the panel
 * (drawerPopupView) when the ball is tapped.
 */
public class MaiySDKManager {
    /**
     * Set once by the first getInstance(Context). Until then, getInstance() returns null.
     */
    static MaiySDKManager instance;

    /**
     * The application context of the activity the manager was created with.
     */
    public static Context applicationContext;
    /** Game activity, handed to the pages opened outside the panel. */
    public static Activity activityContext;
    /** Foreground activity. */
    public static Activity currentActivity;
    public static String cloudGameLoginData;
    /** Pay-status polls left. */
    public static int payQueryCount;
    /** Pay-status polls of an order, and the time between two, ms. */
    static final int PAY_QUERIES = 10;
    public static long payQueryPeriod = 3000;

    /**
     * Null until the ball is first tapped, and again after SwitchAccounts, so the next tap builds
     * a new panel.
     */
    public MLMainActivityPopManager drawerPopupView;
    /** Set by the panel once it has been opened. */
    public boolean isOpen;
    /** The float ball's window. */
    public EasyWindow<?> menuPopup;
    /**
     * Holds the poll of the latest pay() call only.
     */
    public TimerTask payStatusTask;

    /**
     * The activity every SDK page and the float window are started from.
     */
    private final Activity activity;
    private ImageView floatIcon;

    private MaiySDKManager(Activity activity) {
        this.activity = activity;
        // All three statics point at the game activity until another screen updates
        // currentActivity.
        activityContext = activity;
        currentActivity = activity;
        applicationContext = activity.getApplicationContext();
    }

    /**
     * The first call, from the game's activity, creates the manager and starts the SDK; later
     * calls from the SDK's own screens return it unchanged.
     */
    public static synchronized MaiySDKManager getInstance(Context context) {
        // Checked under the class lock, so start() runs once however often this is called. Later
        // calls ignore their context.
        if (instance == null) {
            // The first context must be an Activity, or this cast throws ClassCastException.
            instance = new MaiySDKManager((Activity) context);
            instance.start();
        }
        return instance;
    }

    /**
     * Not synchronized, and returns null before the first getInstance(Context).
     */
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
                // A null answer leaves Constants.ischat at its earlier value.
                if (gameInfo != null) {
                    Constants.ischat = gameInfo.isOpenCluster();
                }
            }
        });
        // The ball is built here but not shown. onLoginFinished shows it, or the guide does.
        createFloatBall();
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // On a device with no accelerometer, getDefaultSensor gives null and no shake is ever
        // reported.
        sensorManager.registerListener(new ShakeDetector(new ShakeListener(this)),
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        activity.startActivity(new Intent(activity, MLLoginActivity.class));
        // A package named by the platform must be installed: its update page opens over the login page.
        DataRequestUtil.getInstance(activity).getVersionInfo(new ObjectCallBack() {
            @Override
            public void getCallBack(Object object) {
                // The callback's object must be a VersionInfo or null.
                VersionInfo versionInfo = (VersionInfo) object;
                if (versionInfo != null && !StringUtil.isEmpty(versionInfo.getUrl())) {
                    activity.startActivity(new Intent(activity, MLPermissionsActivity.class).putExtra("versionInfo", versionInfo));
                }
            }
        });
    }

    /**
     * Login ended with a small account entered; the guide ends by showing the float ball itself.
     */
    public void onLoginFinished() {
        // A true guide flag skips the guide and shows the ball straight away.
        if (SPUtils.getSharedBooleanData(activity, "sp_key_guide_one")) {
            showFloatballs();
        } else {
            activity.startActivity(new Intent(activity, MLGuideActivity.class));
        }
    }

    private void createFloatBall() {
        floatIcon = new ImageView(activity);
        floatIcon.setId(ResourceUtil.getId(activity, "iv_float_ball"));
        // A 48 dp square at the left edge, a third of the way down. On a 1920 px tall screen, y is
        // 640.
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
        // Constants.icon is read once here. setFloatIcon changes the image later.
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
            // The monitor stop and the ball hiding run only when the panel is first created.
            GmtTool.stopMonitor();
            hideFloatballs();
        } else {
            drawerPopupView.showDialog();
        }
    }

    public void showFloatballs() {
        // Guarded so repeated calls neither show twice nor cancel a hidden window.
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
     * Ends the current session for the small account in Constants.altUsername / alias: the panel
     * goes and the ball hides, and the login page opens again; its auto login enters that account.
     */
    public void SwitchAccounts() {
        if (drawerPopupView != null) {
            drawerPopupView.hideDialogs();
            // AllowingStateLoss lets the dismiss go through even after the activity has saved its
            // state.
            drawerPopupView.dismissAllowingStateLoss();
            drawerPopupView = null;
        }
        hideFloatballs();
        // Saved before the login page starts, so the page can read them.
        SPUtils.setSharedStringData(activity, "sp_key_string_altusername", Constants.altUsername);
        SPUtils.setSharedStringData(activity, "sp_key_string_alias", Constants.alias);
        activity.startActivity(new Intent(activity, MLLoginActivity.class).putExtra("switch", true));
    }

    /**
     * The game's pay call: opens the order's pay page and polls the order's status
     * (PaymentStatusPollTask) until it is paid or failed, or the polls have run out.
     */
    public void pay(String url, String attach) {
        Constants.attach = attach;
        activity.startActivity(new Intent(activity, MLPayWebActivity.class).putExtra("url", url).putExtra("title", "支付"));
        // Every pay() resets the count to PAY_QUERIES.
        payQueryCount = PAY_QUERIES;
        payStatusTask = new PaymentStatusPollTask(this);
        // A daemon timer, so it never keeps the process alive. payQueryPeriod is both the delay
        // and the period, so the first poll comes 3000 ms after pay(). The task runs on the
        // timer's thread, not the UI thread.
        new Timer(true).schedule(payStatusTask, payQueryPeriod, payQueryPeriod);
    }

    /**
     * Shows the game's notices, one dialog each.
     */
    public void getNotice(final Activity activity) {
        // The request body is an empty JSON object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        new RxManager().addSubscription(Api.getDefault().getNotice(body), new RxSubscriber(activity, false) {
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: data must hold a list of strings. An empty list shows no dialog.
                List<String> notices = ((BaseResponse<List<String>>) data).data;
                for (String notice : notices) {
                    // Each show() puts a new dialog over the previous one.
                    new AlertDialog.Builder(activity).setMessage(notice).setPositiveButton("知道了", null).show();
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
