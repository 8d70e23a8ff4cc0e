// Stand-in for the EasyWindow library's click callback on a view inside a floating window.
package com.raldeto.maiysdk.util.window;

import android.view.View;

public interface OnWindowViewClickListener {
    void onClick(EasyWindow<?> window, View view);
}
