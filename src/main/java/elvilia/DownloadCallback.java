/*
 * OkHttp calls onFailure or onResponse on a background thread, so every view change and the
 * install are posted with runOnUiThread. onResponse streams the body in 8 KB chunks into the file
 * named by the activity's apkName and reports a percentage after each chunk. It installs the file
 * once the streams are closed. A non-2xx status takes the same path as a network failure.
 */
package elvilia;

import android.view.View;
import android.widget.Toast;

import com.raldeto.maiysdk.ui.activity.MLPermissionsActivity;
import com.raldeto.maiysdk.util.Configurations;
import com.raldeto.maiysdk.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Writes the downloaded package to the install directory, showing the progress, then installs it.
 */
public class DownloadCallback implements Callback {
    public final MLPermissionsActivity activity;

    public DownloadCallback(MLPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the progress and brings the update layout back.
                Toast.makeText(activity.mContext, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                activity.progressView.setVisibility(View.GONE);
                activity.updateLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // A non-2xx answer becomes a failure before any file is written.
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // The directory path and apkName are joined with no separator added. The file lands inside
        // the directory only if the returned path ends with a separator.
        final File file = new File(Configurations.getInstallDirectoryPath(activity.mContext) + activity.apkName);
        // contentLength is -1 when the server sends no length, and the reported percentage then
        // stays 0.
        long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        // Both streams are closed when the copy ends or throws. An IOException from reading or
        // writing leaves onResponse before the install step.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // done * 100 is computed as a long. For example, 50,000 of 200,000 bytes gives 25.
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showProgress(percent);
                    }
                });
            }
        }
        // Runs only after the streams are closed, so the file is complete when it is installed.
        // 100 is shown even when the length was unknown.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showProgress(100);
                FileUtil.installApk(activity.mContext, file);
            }
        });
    }
}
