/*
 * Full-screen input popup for sending a group chat message to targetId. g() binds the edit box,
 * fills in the draft passed to the constructor and wires the send button. The button rejects empty
 * text with a toast and otherwise calls DataRequestUtil.sendMsg. When that request calls back, the
 * result goes to messageCallBack, the box is cleared and sent is set. On close, a() may report the
 * current text to inputCallBack, so the two callbacks serve separate purposes: messageCallBack
 * receives sent messages and inputCallBack receives drafts.
 */
package com.raldeto.maiysdk.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raldeto.maiysdk.interfaces.ObjectCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.util.xpopup.impl.FullScreenPopupView;

/**
 * @description: 群聊输入框
 */
public class MlChatInputPopup extends FullScreenPopupView {
    public Activity activity;
    public String targetId;
    public String content;
    public EditText inputEdit;
    public ObjectCallBack messageCallBack;
    public ObjectCallBack inputCallBack;
    /**
     * Nothing sets this back to false, so after any successful send, closing with an empty box
     * reports nothing.
     */
    public boolean sent = false;

    public MlChatInputPopup(Activity context, String targetId, String content, ObjectCallBack messageCallBack, ObjectCallBack inputCallBack) {
        super(context);
        this.activity = context;
        this.messageCallBack = messageCallBack;
        this.inputCallBack = inputCallBack;
        this.targetId = targetId;
        this.content = content;
    }


    /**
     * On close, the current text is passed back as a draft unless a message was already sent and
     * nothing was typed since; the caller can then restore it.
     */
    @Override
    public void a() {
        // For example, closing unsent with an empty box reports "", while closing after a send
        // with an empty box skips the callback.
        if (!sent || inputEdit.length() > 0){
            content = inputEdit.getText().toString();
            inputCallBack.getCallBack(content);
        }
    }

    @Override
    public void g() {
        inputEdit = (EditText) findViewById(ResourceUtil.getId(activity, "et_window_input"));
        TextView fasongTv = (TextView) findViewById(ResourceUtil.getId(activity, "tv_fasong"));
        SetThemeColorUtil.setCircle(activity, fasongTv);
        // Only a non-empty draft is written into the box; a null or empty one leaves the layout's
        // own text.
        if (!StringUtil.isEmpty(content)) {
            inputEdit.setText(content);
        }
        fasongTv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                content = inputEdit.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    Toast.makeText(activity, "请输入群聊内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text is read again at tap time rather than taken from the constructor, and
                // the box is cleared only in this callback, so the text stays visible until
                // sendMsg reports back.
                DataRequestUtil.getInstance(activity).sendMsg(targetId,content,new OnCallBackListener() {
                    @Override
                    public void callBack(Object value) {
                        messageCallBack.getCallBack(value);
                        inputEdit.setText("");
                        content = "";
                        sent = true;
                    }
                });

            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return ResourceUtil.getLayoutId(activity, "ml_window_input");
    }
}
