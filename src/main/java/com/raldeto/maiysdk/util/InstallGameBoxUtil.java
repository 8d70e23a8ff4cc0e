/*
 * Gives the user the game box app: it installs a copy already in the public Downloads folder, or
 * otherwise queues a system download of it to that folder. It also checks whether the box's
 * package is installed.
 */
package com.raldeto.maiysdk.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.raldeto.maiysdk.bean.GameBoxBean;
import com.raldeto.maiysdk.net.DataUtil;

import java.io.File;

public class InstallGameBoxUtil {

    /**
     * 安装游戏盒子
     *
     * @param mContext
     * @param downUrl
     * @param gameBox
     */
    public static void installGameBox(Context mContext, String downUrl, GameBoxBean gameBox) {
        // The file name is an agent-flag prefix followed by "_channel_version.apk". For example,
        // channel "abc" and version "2.0" give the prefix plus "_abc_2.0.apk". An unknown flag
        // uses the "default" prefix.
        String channelInfo = "_" + Util.getChannel(mContext) + "_" + gameBox.getVersion();
        String appName = "";
        switch (DataUtil.getAgentFlag(mContext)) {
            case 0:
                appName = "miluBox" + channelInfo + ".apk";
                break;
            case 1:
                appName = "52wanBox" + channelInfo + ".apk";
                break;
            case 2:
                appName = "heiguBox" + channelInfo + ".apk";
                break;
            case 3:
                appName = "huiZhuaBox" + channelInfo + ".apk";
                break;
            case 4:
                appName = "lingLingWuBox" + channelInfo + ".apk";
                break;
            case 5:
                appName = "lingLingYiBox" + channelInfo + ".apk";
                break;
            default:
                appName = "default" + channelInfo + ".apk";
                break;
        }
        File mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName);
        // The download below saves to this exact path, so a later call finds the finished file and
        // installs it instead of downloading again.
        if (mFile.exists()) {
            FileUtil.installApk(mContext, mFile);
        } else {
            Toast.makeText(mContext, "下载中，请到下载管理中查看进度", Toast.LENGTH_SHORT).show();
            //创建下载任务
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName);
            //将在通知栏显示下载进度(下载过程中和下载完成后均会显示通知)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            // When the download service is unavailable nothing is queued, but the toast has
            // already been shown.
            if (downloadManager != null) {
                downloadManager.enqueue(request);
            }
        }
    }


    // 检查指定的应用程序是否已安装
    public static boolean isAppInstalled(Context context, String packageName) {
        // Returns false for an empty name or a package the PackageManager does not know; only
        // NameNotFoundException is caught.
        if (StringUtil.isEmpty(packageName)) return false;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断是否已安装游戏盒子
     *
     * @param context
     * @return
     */
    public static boolean isInstalledGameBox(Context context) {
        // Returns false when no game box data is stored; otherwise it checks the stored package
        // name.
        GameBoxBean gameBoxBean = DataUtil.getGameBox(context);
        if (gameBoxBean == null) return false;
        return isAppInstalled(context, gameBoxBean.getPackageName());
    }
}
