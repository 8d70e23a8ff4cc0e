/*
 * Runs one SDK initialization pass on whatever thread calls run(). It reports the caller's ids and
 * then decides whether the device credentials need a server refresh, by comparing a freshly
 * fetched token, tid and utdid with the values held in KeyStore. It stores the boot time, sets a
 * status code on a per-run AppState, and starts a log upload thread when Wi-Fi is up and logging
 * is switched on. Any Exception is logged, and the callback then runs with a result built from the
 * config.
 */
package elvilia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds the inputs for one run; all the work happens inside run(), with no other shared state kept
 * here.
 */
public class InitTask implements Runnable {
    public final SdkContext config;
    /**
     * Caller parameters read through getOrDefault for "tid", "utdid" and "appName", and passed
     * whole to Token.fetch and requestServer.
     */
    public final Map params;
    /**
     * May be null, in which case the run finishes without notifying anyone.
     */
    public final SdkContext.ResultCallback callback;

    public InitTask(SdkContext sdkContext, Map map, SdkContext.ResultCallback resultCallback) {
        this.config = sdkContext;
        this.params = map;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Context context = this.config.context;
        // A fresh AppState is built for each run; its status field is written only once, near the
        // end.
        AppState state = new AppState(context);
        try {
            Map map = this.params;
            // Absent tid or utdid keys are sent as empty strings, and this report happens before
            // any credential work.
            StatsReporter.report(state.context, StringUtils.getOrDefault(map, "tid", ""), StringUtils.getOrDefault(map, "utdid", ""), AppState.getDeviceId(state.context));
            // The app name keys the session token lookup, the key validity check and the
            // "vkey_valid" setting.
            String orDefault = StringUtils.getOrDefault(map, "appName", "");
            state.sessionInfo.info();
            AppState.clearState();
            AppState.getAppSecret(state.context);
            AppState.getSessionToken(state.context, orDefault);
            KeyStore.clear();
            boolean z;
            // Every exit from this labeled block assigns z, where true means the server must be
            // asked for new credentials.
            decide:
            {
                if (!AppState.isInitialized()) {
                    Context context2 = state.context;
                    ArrayList<String> arrayList = new ArrayList<>();
                    SettingsStore.getEncryptedString(context2, "vkeyid_settings", "apse_degrade");
                    arrayList.add(SettingsStore.getEncryptedString(context2, "vkeyid_settings", "apse_degrade"));
                    // The full comparison runs only when both checks fail; otherwise control falls
                    // through to the lighter test at the end of the block.
                    if (!CollectionChecker.isValid(arrayList) && !CollectionChecker.hasDefaultDegrade(new DefaultSettings())) {
                        // Refresh when the stored token or ids no longer match the current ones
                        synchronized (Token.class) {
                            // The cached token is cleared under the Token class lock before it is
                            // fetched again.
                            Token.cached = null;
                        }
                        String token = Token.fetch(state.context, map);
                        String storedSecret;
                        synchronized (KeyStore.class) {
                            storedSecret = KeyStore.secret;
                        }
                        // A fetched token that differs from the stored secret forces a refresh,
                        // and the later checks are skipped.
                        if (!StringUtils.equalsNullSafe(token, storedSecret)) {
                            z = true;
                            break decide;
                        }
                        String tid = StringUtils.getOrDefault(map, "tid", "");
                        String utdid = StringUtils.getOrDefault(map, "utdid", "");
                        // A blank tid from the caller is never compared, so a missing id cannot
                        // force a refresh. For example, tid "" skips this check, while "abc"
                        // against a stored "abd" sets z to true.
                        if (StringUtils.isNotBlank(tid)) {
                            String storedTid;
                            synchronized (KeyStore.class) {
                                storedTid = KeyStore.tid;
                            }
                            if (!StringUtils.equalsNullSafe(tid, storedTid)) {
                                z = true;
                                break decide;
                            }
                        }
                        if (StringUtils.isNotBlank(utdid)) {
                            String storedUtdid;
                            synchronized (KeyStore.class) {
                                storedUtdid = KeyStore.utdid;
                            }
                            if (!StringUtils.equalsNullSafe(utdid, storedUtdid)) {
                                z = true;
                                break decide;
                            }
                        }
                        // All ids match here, yet a refresh is still needed if the key for this
                        // app name is invalid or the session token or app secret is blank.
                        z = !KeyStore.isKeyValid(state.context, orDefault) || StringUtils.isBlank(AppState.getSessionToken(state.context, orDefault)) || StringUtils.isBlank(AppState.getAppSecret(state.context));
                        break decide;
                    }
                }
                // Reached when already initialized or when a degrade value exists; only a blank
                // session token or app secret triggers a refresh.
                z = StringUtils.isBlank(AppState.getSessionToken(state.context, orDefault)) || StringUtils.isBlank(AppState.getAppSecret(state.context));
            }
            Context context3 = state.context;
            TimeSource timeSource = TimeSource.instance;
            // The boot time is stored on every run, whether or not a refresh follows.
            SettingsStore.putEncryptedString(context3, "vkeyid_settings", "last_machine_boot_time", String.valueOf(TimeSource.bootTime()));
            int status;
            if (z) {
                new RpcRequest();
                int i = ResultCodes.codes.value;
                TextHolder result = state.requestServer(map);
                int i2;
                // A result code of "APPKEY_ERROR" maps to 3 and leads to status 1; any other code,
                // or a null result, maps to 2.
                if (result != null && "APPKEY_ERROR".equals(result.code)) {
                    i2 = 3;
                } else {
                    i2 = 2;
                }
                if (i2 != 1) {
                    if (i2 == 3) {
                        status = 1;
                    } else {
                        // A null result is logged as "Server error, result:null".
                        String str = result == null ? null : result.code;
                        String message = "Server error, result:" + str;
                        // The StatsReporter lock is taken before the FileLogger lock; other code
                        // that nests these locks needs the same order to avoid deadlock.
                        synchronized (StatsReporter.class) {
                            synchronized (FileLogger.class) {
                                ArrayList<String> messages = new ArrayList<>();
                                messages.add(message);
                                FileLogger.appendLog(messages);
                            }
                        }
                        // After a failed request, status 4 means no session token is available,
                        // and 0 means one exists.
                        if (StringUtils.isBlank(AppState.getSessionToken(state.context, orDefault))) {
                            status = 4;
                        } else {
                            status = 0;
                        }
                    }
                } else {
                    boolean equals = "1".equals(null);
                    SettingsStore.putEncryptedString(state.context, "vkeyid_settings", "log_switch", equals ? "1" : "0");
                    SettingsStore.putEncryptedString(state.context, "vkeyid_settings", "agent_switch", "0");
                    SettingsStore.putEncryptedString(state.context, "vkeyid_settings", "dynamic_key", null);
                    SettingsStore.putEncryptedString(state.context, "vkeyid_settings", "update_time_interval", null);
                    SettingsStore.putEncryptedString(state.context, "vkeyid_settings", "webrtc_url", null);
                    SettingsStore.putEncryptedString(state.context, "vkeyid_settings", "apse_degrade", result.data);
                    KeyStore.secret = Token.fetch(state.context, map);
                    KeyStore.save(orDefault, null);
                    KeyStore.appKey = null;
                    KeyStore.authCode = null;
                    String orDefault2 = StringUtils.getOrDefault(map, "tid", "");
                    boolean tidChanged = false;
                    if (StringUtils.isNotBlank(orDefault2)) {
                        String storedTid;
                        synchronized (KeyStore.class) {
                            storedTid = KeyStore.tid;
                        }
                        tidChanged = !StringUtils.equalsNullSafe(orDefault2, storedTid);
                    }
                    if (!tidChanged) {
                        synchronized (KeyStore.class) {
                            orDefault2 = KeyStore.tid;
                        }
                    }
                    KeyStore.tid = orDefault2;
                    String orDefault3 = StringUtils.getOrDefault(map, "utdid", "");
                    boolean utdidChanged = false;
                    if (StringUtils.isNotBlank(orDefault3)) {
                        String storedUtdid;
                        synchronized (KeyStore.class) {
                            storedUtdid = KeyStore.utdid;
                        }
                        utdidChanged = !StringUtils.equalsNullSafe(orDefault3, storedUtdid);
                    }
                    if (!utdidChanged) {
                        synchronized (KeyStore.class) {
                            orDefault3 = KeyStore.utdid;
                        }
                    }
                    KeyStore.utdid = orDefault3;
                    KeyStore.clear();
                    KeyBundle keyBundle;
                    synchronized (KeyStore.class) {
                        keyBundle = new KeyBundle(KeyStore.appKey, KeyStore.secret, KeyStore.authCode, KeyStore.tid, KeyStore.utdid);
                    }
                    KeyStorage.save(state.context, keyBundle);
                    KeyStorage.clear(state.context);
                    String appKey;
                    synchronized (KeyStore.class) {
                        appKey = KeyStore.appKey;
                    }
                    String secret;
                    synchronized (KeyStore.class) {
                        secret = KeyStore.secret;
                    }
                    String authCode;
                    synchronized (KeyStore.class) {
                        authCode = KeyStore.authCode;
                    }
                    SessionStarter.start(state.context, new CredentialSet(appKey, secret, authCode));
                    SessionStarter.refresh(state.context);
                    String key = KeyStore.getKey(orDefault);
                    SessionTracker.track(state.context, orDefault, key);
                    SessionTracker.flush(state.context);
                    Context context4 = state.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SettingsStore.putEncryptedString(context4, "vkeyid_settings", "vkey_valid" + orDefault, String.valueOf(currentTimeMillis));
                    status = 0;
                }
            } else {
                // No refresh was needed, so the status is 0.
                status = 0;
            }
            // By this point status is 1 for an app key error, 4 for a failure with no token, or 0
            // otherwise.
            state.status = status;
            Marker2 marker2 = MarkerFactory.create(state.context, state.sessionInfo.info());
            state.sessionInfo.info();
            Context context6 = state.context;
            NetworkInfo networkInfo = null;
            // The string "connectivity" is the Context.CONNECTIVITY_SERVICE name; the null check
            // covers a missing service.
            ConnectivityManager connectivityManager = (ConnectivityManager) context6.getSystemService("connectivity");
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            // Upload logs only over an active Wi-Fi connection
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1) {
                // The stored log switch must read exactly "1"; a null or any other value leaves
                // logs on the device.
                String encryptedString2 = SettingsStore.getEncryptedString(context6, "vkeyid_settings", "log_switch");
                if (encryptedString2 != null && "1".equals(encryptedString2)) {
                    // Logs are read from the "log/ap" folder under the app's private files
                    // directory.
                    String path = context6.getFilesDir().getAbsolutePath() + "/log/ap";
                    LogWriter logWriter = new LogWriter(path, marker2);
                    LogUploadTask logUploadTask = new LogUploadTask(logWriter);
                    // The upload runs on its own thread, so run() goes on to the callback without
                    // waiting for it.
                    new Thread(logUploadTask).start();
                }
            }
        } catch (Exception e) {
            // An Exception anywhere above skips the remaining steps but not the callback below.
            synchronized (StatsReporter.class) {
                FileLogger.logThrowable(e);
            }
        }
        SdkContext.ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            // The result comes from the config rather than from state, and the callback runs on
            // the same thread that ran this task.
            resultCallback.onResult(this.config.createResult());
        }
    }
}
