// Stand-in for the image-viewer library's preview page: its handler shows the download progress
// (message 2, "progress" in the bundle) in the title and clears it when done (message 1).
package com.raldeto.maiysdk.util.bgview.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ImagePreviewActivity extends Activity {

    public int lastProgress;

    public Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        Bundle data = (Bundle) msg.obj;
        setTitle(msg.what == 2 ? data.getInt("progress") + "%" : "");
        return true;
    });
}
