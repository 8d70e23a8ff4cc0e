// Stand-in for PhotoView's gesture listener, as a top-level class under the nested class's binary
// name: elvilia.GestureTouchHandler reads its outer attacher through the field this$0.
package com.raldeto.maiysdk.util.bgview.view.photoview;

import android.graphics.Matrix;

import elvilia.MarkerInterface;

public class PhotoViewAttacher$GestureListener implements MarkerInterface {

    public PhotoViewAttacher this$0;

    public PhotoViewAttacher$GestureListener(PhotoViewAttacher attacher) {
        this$0 = attacher;
    }

    /** Zooms about the focus point, keeping the zoom between 1 and 3 times. */
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float[] values = new float[9];
        this$0.suppMatrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        // Bounds are fixed at 1 and 3 here; PhotoView uses its settable min and max.
        if ((scale < 3f || scaleFactor < 1f) && (scale > 1f || scaleFactor > 1f)) {
            this$0.suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            this$0.checkAndDisplayMatrix();
        }
    }
}
