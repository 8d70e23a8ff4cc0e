/*
 * Turns image download progress callbacks into messages on the preview activity's handler. A
 * completed load posts what=1 with the URL. Otherwise it posts what=2 with the URL and the
 * progress value.
 */
package elvilia;

import android.os.Bundle;
import android.os.Message;

import com.raldeto.maiysdk.util.bgview.glide.sunfusheng.progress.OnProgressListener;
import com.raldeto.maiysdk.util.bgview.view.ImagePreviewActivity;

public class ImageProgressListener implements OnProgressListener {
    public final ImagePreviewActivity activity;

    public ImageProgressListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String url, boolean completed, int progress, long bytesWrite, long totalBytes) {
        if (completed) {
            Message msg = activity.handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            msg.what = 1;
            msg.obj = bundle;
            activity.handler.sendMessage(msg);
        } else {
            // Repeated progress values are dropped: updates 5, 5, 6 post two messages.
            // lastProgress lives on the activity, so every listener using that activity shares it.
            if (progress == activity.lastProgress) return;

            activity.lastProgress = progress;

            Message msg = activity.handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("progress", progress);
            msg.what = 2;
            msg.obj = bundle;
            activity.handler.sendMessage(msg);
        }
    }
}
