// Stand-in for the EasyWindow library's registry of shown windows, found by their tag.
package com.raldeto.maiysdk.util.window;

import java.util.HashMap;
import java.util.Map;

public final class EasyWindowManager {

    static final Map<String, EasyWindow<?>> windows = new HashMap<>();

    private EasyWindowManager() {
    }

    public static EasyWindow<?> getWindowByTag(String tag) {
        return windows.get(tag);
    }

    public static void showWindowByTag(String tag) {
        EasyWindow<?> window = windows.get(tag);
        if (window != null) {
            window.show();
        }
    }

    public static void cancelWindowByTag(String tag) {
        EasyWindow<?> window = windows.get(tag);
        if (window != null) {
            window.cancel();
        }
    }

    public static void recycleWindowByTag(String tag) {
        EasyWindow<?> window = windows.get(tag);
        if (window != null) {
            window.recycle();
        }
    }
}
