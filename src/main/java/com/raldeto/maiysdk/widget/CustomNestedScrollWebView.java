/*
 * Exposes the WebView's total scrollable content height and width, which View keeps protected,
 * through public getters so outside code can read how large the rendered page is.
 */
package com.raldeto.maiysdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomNestedScrollWebView extends WebView {

	public CustomNestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CustomNestedScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomNestedScrollWebView(Context context) {
		super(context);
	}

	public int getMeasureContentHeight() {
		return computeVerticalScrollRange();
	}

	public int getMeasureContentWidth() {
		return computeHorizontalScrollRange();
	}
}
