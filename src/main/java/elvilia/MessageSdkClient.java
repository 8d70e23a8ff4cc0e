/*
 * Singleton client that init sets up for registration only when the device is marked as running in
 * the cloud; register posts over HTTP and, on success, stores the server address and token and
 * calls connectSocket to open a WebSocket. sendMessage falls back to register or connectSocket
 * when the address or connection is missing. Each send also schedules a resend two seconds later,
 * tracked in taskMap. removeTask cancels that resend and reports the outcome to the callback held
 * in callbackMap.
 */
package elvilia;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MessageSdkClient {
    /**
     * Shared client, created on first use by getInstance.
     */
    public static MessageSdkClient instance;
    public MessageListener messageListener;
    /**
     * Set only through setConnected; sendMessage encodes and queues a frame only while this is
     * true.
     */
    public boolean connected;
    public String packageName;
    public CidInfo cidInfo;
    public String uid;
    public boolean ready;
    public String accessKeyId;
    public ServerAddress serverAddress;
    public String sign;
    /**
     * Counts register responses over all attempts and is not reset here, so after two counted
     * failures register stops retrying itself.
     */
    public int registerCount;
    public Future pendingFuture;
    public JsonCodec jsonCodec;
    public String token;
    public long timestamp;
    public ConcurrentHashMap<String, SendCallback> callbackMap = new ConcurrentHashMap<>();
    /**
     * Pending resends keyed by msgId, each holding its retry count and scheduled future.
     */
    public ConcurrentHashMap<String, RetryTask> taskMap = new ConcurrentHashMap<>();
    public ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public boolean isRunningCloud = false;
    /**
     * Keeps register from starting a second request while one is in flight; it is set before the
     * task starts and cleared at the top of its response handler.
     */
    public boolean registering = false;
    public SocketListener socketListener = new SocketListener() {
    };
    public WebSocketHolder socketHolder = new WebSocketHolder(socketListener);

    private MessageSdkClient(String appPackageName, String accessKeyId) {
        init(appPackageName, accessKeyId);
    }

    /**
     * With no server address the call starts registration, and with no connection it starts
     * connecting; in both cases nothing is sent now, but the resend below is still scheduled.
     */
    public final void sendMessage(SocketMessage message) {
        if (serverAddress == null) {
            Log.e("elvilia.k9", "try to register again...");
            register();
        } else if (!connected) {
            Log.e("elvilia.k9", "try to connect socket again...");
            connectSocket();
        } else {
            try {
                String content = this.jsonCodec.toJson(message);
                WebSocketHolder holder = this.socketHolder;
                // The frame is posted to the connection's handler so the write runs on that
                // handler's thread; when the socket reports not connected the message is not sent
                // and only the resend remains.
                if (((SocketConnection) holder.connection).isConnected()) {
                    Handler handler = ((SocketConnection) holder.connection).handler;
                    SocketTextMessage textMessage = new SocketTextMessage(content);
                    Message obtainMessage = handler.obtainMessage();
                    obtainMessage.obj = textMessage;
                    handler.sendMessage(obtainMessage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // schedule a resend after 2 seconds; give up once it has been retried twice
        RetryTask taskBean = this.taskMap.get(message.msgId);
        // Traced per msgId: the first call stores count 1 and the second raises it to 2; the third
        // still sends above, then finds 2, cancels the entry and reports false through removeTask
        // instead of scheduling again.
        int retryCount = 1;
        if (taskBean != null) {
            int count = taskBean.retryCount;
            if (count >= 2) {
                removeTask(false, message);
                return;
            }
            retryCount = 1 + count;
        } else {
            taskBean = new RetryTask();
        }
        taskBean.retryCount = retryCount;
        taskBean.future = this.scheduler.schedule(new ResendRunnable(this, message), 2L, TimeUnit.SECONDS);
        // At 100 held entries the resend is still scheduled but not stored, so removeTask cannot
        // cancel it and a later call starts counting from 1 again.
        if (this.taskMap.size() < 100) {
            this.taskMap.put(message.msgId, taskBean);
        }
    }

    /**
     * Needs both a registered server address and cid info; the URL puts uid, cid with an m_
     * prefix, did, appId, packageName and sign into the query string.
     */
    public final void connectSocket() {
        if (serverAddress == null) {
            register();
        } else {
            CidInfo cidInfo = this.cidInfo;
            if (cidInfo == null) {
                Log.e("elvilia.k9", "cidInfo can not be null, make sure get cidInfo correctly!");
            } else {
                String query = String.format("uid=%s&cid=%s%s&did=%s&appId=%s&packageName=%s&sign=%s", this.uid, "m_", cidInfo.cid,
                        cidInfo.did, this.accessKeyId, this.packageName, this.sign);
                String socketUrl = String.format("ws://%s:%s/websocket?%s", serverAddress.host, serverAddress.port, query);
                try {
                    WebSocketHolder holder = this.socketHolder;
                    try {
                        SocketOptions options = new SocketOptions();
                        options.timeout = 250;
                        SocketClient client = holder.connection;
                        SocketEventHandler eventHandler = new SocketEventHandler(holder);
                        ((SocketConnection) client).connect(socketUrl, eventHandler, options);
                    } catch (SocketConnectException connectException) {
                        String error = connectException.toString();
                        Log.e("elvilia.qf", error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called once from the constructor; unless /system/hmcp-info reads exactly cloud, the method
     * returns with no codec created and no registration started.
     */
    public final void init(String appPackageName, String accessKeyId) {
        this.uid = "";
        this.packageName = appPackageName;
        this.accessKeyId = accessKeyId;
        this.isRunningCloud = false;
        String systemInfo = CloudFileUtil.readFile("/system/hmcp-info");
        Log.e("elvilia.k9", "systemInfo:" + systemInfo);
        if (!"cloud".equals(systemInfo)) {
            Log.w("elvilia.k9", "isRunningCloud = false");
            return;
        }
        this.isRunningCloud = true;
        this.cidInfo = CloudFileUtil.getCidInfo(appPackageName);
        if (this.cidInfo == null) {
            Log.e("elvilia.k9", "cidInfo can not be null, make sure get cidInfo correctly!");
            return;
        }
        this.jsonCodec = new JsonCodec();
        // The auth file is named by the cid under the cloud root path, and its content is Base64
        // text that decodes to a JSON object.
        String authInfo = CloudFileUtil.readFile(CloudFileUtil.getRootPath() + String.format("/hmcp-apkinfos/AuthInfo/%s-AuthInfo.info", this.cidInfo.cid));
        if (!TextUtils.isEmpty(authInfo)) {
            try {
                // 文件解码
                byte[] decoded = Base64.decode(authInfo.getBytes(), Base64.DEFAULT);
                String authJson = new String(decoded);

                JSONObject json = new JSONObject(authJson);
                String url = json.optString("authUrl");
                int clientType = json.optInt("clientType", 0);
                String payStr = json.optString("payStr");
                new MessageResult(clientType, payStr);
                if (!TextUtils.isEmpty(url)) {
                    AuthConfig.authUrl = url;
                }
                Log.d("FileAccess", "authUrl:" + AuthConfig.authUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        register();
    }

    /**
     * Cancels the pending resend and drops its entry, then reports sendRetPingSuccess to the
     * message's callback and removes it; an entry whose future is null stays in taskMap.
     */
    public final void removeTask(boolean sendRetPingSuccess, SocketMessage message) {
        String msgId = message.msgId;
        if (this.taskMap.containsKey(msgId)) {
            Future future = this.taskMap.get(message.msgId).future;
            if (future != null) {
                future.cancel(true);
                this.taskMap.remove(message.msgId);
            }
        }
        if (this.callbackMap.containsKey(message.msgId)) {
            this.callbackMap.get(message.msgId).onResult(sendRetPingSuccess, message.msgId);
            this.callbackMap.remove(message.msgId);
        }
    }

    /**
     * Synchronized and guarded by registering so overlapping calls do not start a second request;
     * it also retries loading cid info that init could not find.
     */
    public final synchronized void register() {
        String error;
        if (this.registering) {
            error = "isRegistering------";
        } else {
            if (this.cidInfo == null) {
                this.cidInfo = CloudFileUtil.getCidInfo(this.packageName);
            }
            if (this.cidInfo == null) {
                error = "cidInfo can not be null, make sure get cidInfo correctly!";
            } else {
                if (this.accessKeyId != null) {
                    this.registering = true;
                    HttpRequestConfig requestBean = new HttpRequestConfig();
                    requestBean.method = 2;
                    requestBean.contentType = 2;
                    requestBean.url = AuthConfig.authUrl;

                    // The body carries appId and cid plus newly built device, app and network info
                    // objects, encoded with jsonCodec.
                    AsyncTask<HttpRequestConfig, String, String> task = new HttpPostTask() {
                        @Override
                        public String buildRequestBody() {
                            RegisterRequest request = new RegisterRequest();
                            request.data = new RegisterPayload();
                            request.data.appId = MessageSdkClient.this.accessKeyId;
                            request.data.cid = MessageSdkClient.this.cidInfo.cid;
                            request.data.deviceInfo = new DeviceInfo();
                            request.data.appInfo = new AppInfo();
                            request.data.networkInfo = new NetworkInfo();
                            return MessageSdkClient.this.jsonCodec.toJson(request);
                        }

                        @Override
                        public void onResponse(int code, String body) {
                            // Clearing the flag first lets the register call at the end of this
                            // handler start a new request.
                            setRegistering(MessageSdkClient.this, false);
                            if (code == 200 && !TextUtils.isEmpty(body)) {
                                ResponseBase responseBase;
                                try {
                                    responseBase = MessageSdkClient.this.jsonCodec.fromJson(body, ResponseBase.class);
                                } catch (Exception e) {
                                    responseBase = null;
                                }
                                // Example from registerCount 0: a failed first response makes it 1
                                // and calls register again, a failed second makes it 2 and stops;
                                // a success also raises the count.
                                int count = ++MessageSdkClient.this.registerCount;
                                if (responseBase != null && responseBase.code == 0) {
                                    MessageSdkClient.this.serverAddress = responseBase.data;
                                    MessageSdkClient.this.token = responseBase.token;
                                    MessageSdkClient.this.connectSocket();
                                    return;
                                }
                                if (count >= 2) {
                                    return;
                                }
                            } else {
                                String errorMessage = "requestRegister-onError:code =" + code + ";response = " + body;
                                Log.e("elvilia.k9", errorMessage);
                                if (++MessageSdkClient.this.registerCount >= 2) {
                                    return;
                                }
                            }
                            MessageSdkClient.this.register();
                        }
                    };
                    // From Honeycomb on, plain execute runs tasks one after another, so the pool
                    // executor keeps this request from waiting behind other AsyncTasks.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requestBean);
                        return;
                    }
                    task.execute(requestBean);
                    return;
                }
                error = "accessKeyId can not be null,please init MessageSdk with accessKeyId!";
            }
        }
        Log.e("elvilia.k9", error);
    }

    public static boolean setConnected(MessageSdkClient client, boolean connected) {
        client.connected = connected;
        return connected;
    }

    /**
     * Locking the class makes concurrent first calls build a single instance; arguments passed
     * after that are ignored.
     */
    public static MessageSdkClient getInstance(String appPackageName, String accessKeyId) {
        MessageSdkClient client;
        synchronized (MessageSdkClient.class) {
            if (instance == null) {
                instance = new MessageSdkClient(appPackageName, accessKeyId);
            }
            client = instance;
        }
        return client;
    }

    public static boolean setReady(MessageSdkClient client, boolean ready) {
        client.ready = ready;
        return ready;
    }

    public static boolean setRegistering(MessageSdkClient client, boolean registering) {
        client.registering = registering;
        return registering;
    }
}
