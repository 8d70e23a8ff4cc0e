/*
 * Handles a tap on the update prompt by hiding the prompt layout and showing the activity's
 * progress view before the download starts. The install directory is created if it is absent. The
 * version's URL is then fetched asynchronously with a fresh OkHttpClient as a default GET request.
 * The response goes to DownloadCallback, which is given the activity so it can update it.
 */
package elvilia;

import android.view.View;
import android.widget.LinearLayout;

import com.raldeto.maiysdk.bean.VersionInfo;
import com.raldeto.maiysdk.ui.activity.MLPermissionsActivity;
import com.raldeto.maiysdk.util.Configurations;
import com.raldeto.maiysdk.util.FileUtil;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadClickListener extends OnNoDoubleClickListener {
    public final MLPermissionsActivity activity;
    public final LinearLayout layout;
    public final VersionInfo versionInfo;

    public DownloadClickListener(MLPermissionsActivity activity, LinearLayout layout, VersionInfo versionInfo) {
        this.activity = activity;
        this.layout = layout;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onNoDoubleClick(View v) {
        layout.setVisibility(View.GONE);
        activity.progressView.setVisibility(View.VISIBLE);
        String url = versionInfo.getUrl();
        // The target path is the install directory path joined directly with the activity's
        // apkName, with no separator added here.
        String apkPath = Configurations.getInstallDirectoryPath(activity.mContext) + activity.apkName;
        File directory = new File(Configurations.getInstallDirectoryPath(activity.mContext));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // remove a previously downloaded package before downloading again
        if (FileUtil.Isfile(apkPath)) {
            FileUtil.deleteFile(apkPath);
        }
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new DownloadCallback(activity));
    }
}
