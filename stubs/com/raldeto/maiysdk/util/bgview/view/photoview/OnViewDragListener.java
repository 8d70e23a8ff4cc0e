// Stand-in for PhotoView's drag callback (bundled in the image-viewer library).
package com.raldeto.maiysdk.util.bgview.view.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
