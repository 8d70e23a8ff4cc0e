// Stand-in for the image-viewer library's download progress callback.
package com.raldeto.maiysdk.util.bgview.glide.sunfusheng.progress;

public interface OnProgressListener {
    void onProgress(String url, boolean isComplete, int percentage, long bytesRead, long totalBytes);
}
