/*
 * A FileTarget subclass for image previews whose constructor takes the preview activity and whose
 * resource callback passes the downloaded file straight to FileTarget.
 */
package elvilia;

import com.bumptech.glide.request.transition.Transition;
import com.raldeto.maiysdk.util.bgview.glide.FileTarget;
import com.raldeto.maiysdk.util.bgview.view.ImagePreviewActivity;

import java.io.File;

public class ImagePreviewFileTarget extends FileTarget {
    public ImagePreviewFileTarget(ImagePreviewActivity activity) {}

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        super.onResourceReady(resource, transition);
    }

}
