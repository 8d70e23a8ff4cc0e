/*
 * WebView that turns off its default long-press handling and, from API 29, its text
 * classification, and makes the soft keyboard show a plain-text layout with a send action.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
        initView();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The listener returns true, which consumes every long press, so WebView's own long-press
        // handling does not run.
        setOnLongClickListener(v -> true);
        setLongClickable(false);
        if (Build.VERSION.SDK_INT >= 29) {
            setTextClassifier(TextClassifier.NO_OP);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The connection comes from super, but the attributes are overwritten afterwards: plain
        // text without suggestions replaces whatever input type super set, and the action is send
        // with no fullscreen extract editor.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_SEND;
        outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        outAttrs.inputType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        return connection;
    }
}
