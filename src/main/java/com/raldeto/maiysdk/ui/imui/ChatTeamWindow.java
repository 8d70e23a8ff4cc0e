package com.raldeto.maiysdk.ui.imui;

import elvilia.EventBus;
import elvilia.PopupCallbackAdapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.MlChatMessage;
import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BaseResponse;
import com.raldeto.maiysdk.net.RxManager;
import com.raldeto.maiysdk.net.RxSubscriber;
import com.raldeto.maiysdk.ui.adapter.MLChatMessageAdapter;
import com.raldeto.maiysdk.ui.dialog.MlChatInputPopup;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.window.EasyWindow;
import com.raldeto.maiysdk.util.window.EasyWindowManager;
import com.raldeto.maiysdk.util.window.draggable.ChatMessageDraggable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The in-game team chat: a draggable floating window (tag "MLChatTeamFragment", shown again by the
 * panel when it hides) listing the team's messages; a tap opens the chat input, "@" picks a member
 * from the team's member list and puts the mention into the input.
 */
public class ChatTeamWindow {
    /**
     * The panel's tag for this window, used to recycle and re-show it. Only one window with this
     * tag is kept.
     */
    public static final String TAG = "MLChatTeamFragment";
    /**
     * Prefix of the event that carries a picked member. The member's name follows it directly, so
     * picking "Ann" sends MENTION + "Ann".
     */
    public static final String MENTION = "选择了一个人艾特";
    public static ChatTeamWindow current;

    public Activity activity;
    public String tid;
    public EasyWindow<?> window;
    public RecyclerView recyclerView;
    public MLChatMessageAdapter adapter;
    public MlChatInputPopup inputPopup;
    public String draft = "";
    /** Set while the panel shows the member list opened from this window's "@". */
    public boolean picking;
    /** Set while the keyboard raised by the chat input shows; its closing then closes the input. */
    public boolean keyboardVisible;
    public RxManager rxManager = new RxManager();

    /**
     * Opens the chat window of team tid, replacing the one open before.
     */
    public static ChatTeamWindow show(Activity activity, String tid) {
        // The old window is unregistered before it is replaced. Otherwise it would still take
        // mention events and reopen an input for a team no longer shown.
        if (current != null) {
            EventBus.getDefault().unregister(current);
        }
        // Drops the earlier floating window so that only one chat window exists under TAG.
        EasyWindowManager.recycleWindowByTag(TAG);
        current = new ChatTeamWindow(activity, tid);
        return current;
    }

    public ChatTeamWindow(final Activity activity, String tid) {
        this.activity = activity;
        this.tid = tid;
        window = new EasyWindow<>(activity)
                .setTag(TAG)
                .setContentView(ResourceUtil.getLayoutId(activity, "ml_window_chat_team"))
                .setDraggable(new ChatMessageDraggable());
        recyclerView = (RecyclerView) window.findViewById(ResourceUtil.getId(activity, "rv_chat"));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new MLChatMessageAdapter(activity, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                openInput();
            }
        });
        recyclerView.setAdapter(adapter);
        window.findViewById(ResourceUtil.getId(activity, "tv_input")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInput();
            }
        });
        window.findViewById(ResourceUtil.getId(activity, "tv_at")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window steps aside while the panel shows the member list; the panel shows it
                // again when it hides.
                window.cancel();
                picking = true;
                MaiySDKManager manager = MaiySDKManager.getInstance(activity);
                // The member list opens in mention mode. A pick comes back through
                // onEventMainThread as a MENTION event.
                manager.drawerPopupView.addFragment(new TeamUserListFragment(ChatTeamWindow.this.tid, true));
                manager.drawerPopupView.showDialog();
            }
        });
        // Shown and registered under its tag; while the panel is open it waits for the panel to hide.
        window.show();
        // When the panel is already open, the window is shown and then cancelled at once. It stays
        // registered under its tag but hidden until the panel hides.
        if (MaiySDKManager.getInstance(activity).drawerPopupView.dialogShowing) {
            window.cancel();
        }
        // Registered only after every view and the adapter exist, because events read draft and
        // open the input.
        EventBus.getDefault().register(this);
        loadMessages();
    }

    /**
     * Fetches team tid's messages and adds them to the adapter. A failure is ignored, so the list
     * stays as it was.
     */
    public void loadMessages() {
        JSONObject object = new JSONObject();
        try {
            object.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        rxManager.addSubscription(Api.getDefault().getTeamMessages(body), new RxSubscriber(activity, false) {
            @Override
            public void onSuccess(Object data) {
                MlChatMessage message = ((BaseResponse<MlChatMessage>) data).data;
                adapter.addData(message.getList());
                adapter.notifyDataSetChanged();
                // Brings the last item, the newest added, into view.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    public void openInput() {
        // The input opens with the current draft. The second callback stores each change, so
        // closing and reopening keeps unsent text.
        inputPopup = new MlChatInputPopup(activity, tid, draft, new ObjectCallBack() {
            @Override
            public void getCallBack(Object value) {
                // The sent message comes back as the server stored it.
                MlChatMessage sent = (MlChatMessage) value;
                MlChatMessage.ListBean bean = new MlChatMessage.ListBean();
                bean.setBody(sent.getBody());
                bean.setFrom_nick(sent.getFrom_nick());
                bean.setIcon(sent.getIcon());
                bean.setIdServer(sent.getIdServer());
                adapter.update(bean);
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                // Cleared only once a send has come back. A closed, unsent input keeps its draft.
                draft = "";
            }
        }, new ObjectCallBack() {
            @Override
            public void getCallBack(Object value) {
                draft = (String) value;
            }
        });
        inputPopup.setPopupCallback(new PopupCallbackAdapter(this));
        inputPopup.show();
    }

    /**
     * Leaving the member list opened from "@" returns to the game; a member picked there comes back
     * as an @mention in the chat input.
     */
    public void onEventMainThread(String event) {
        // "mlmainDisplay" hides the panel only while a pick from this window is pending. picking
        // is reset first, so a repeated event does nothing.
        if ("mlmainDisplay".equals(event) && picking) {
            picking = false;
            MaiySDKManager.getInstance(activity).drawerPopupView.hideDialog();
        }
        // Checked whether or not picking is set.
        if (event.startsWith(MENTION)) {
            // For example, draft "hi" and event MENTION + "Ann" give "hi@Ann ". The trailing space
            // ends the mention before further text.
            draft = draft + "@" + event.substring(MENTION.length()) + " ";
            MaiySDKManager.getInstance(activity).drawerPopupView.hideDialog();
            openInput();
        }
    }
}
