// Stand-in for PhotoView's attacher (bundled in the image-viewer library): fits the image in its
// ImageView, and drags, zooms and flings it through elvilia.GestureTouchHandler.
package com.raldeto.maiysdk.util.bgview.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.OverScroller;

import elvilia.GestureTouchHandler;

public class PhotoViewAttacher implements View.OnTouchListener {

    public ImageView imageView;
    public final Matrix suppMatrix = new Matrix();
    public GestureTouchHandler scaleDragDetector;
    public OnViewDragListener onViewDragListener;
    public FlingRunnable currentFlingRunnable;
    public boolean allowParentInterceptOnEdge = true;
    public boolean blockParentIntercept;
    /** -1 none, 0 left (top), 1 right (bottom), 2 both. */
    public int horizontalScrollEdge = 2;
    public int verticalScrollEdge = 2;
    private final Matrix drawMatrix = new Matrix();

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scaleDragDetector = new GestureTouchHandler(imageView.getContext(), new PhotoViewAttacher$GestureListener(this));
    }

    /**
     * PhotoView also asks the parent not to intercept on a press and animates an out-of-range zoom
     * back on release; this stub only stops a running fling and forwards the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && currentFlingRunnable != null) {
            currentFlingRunnable.scroller.forceFinished(true);
        }
        return scaleDragDetector.handleTouch(event);
    }

    /** The image's rectangle in the view: fitted to the view, then moved and zoomed. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image is always fitted centred here, whereas PhotoView fits it by its chosen scale
        // type.
        drawMatrix.setRectToRect(image, new RectF(0, 0, getImageViewWidth(imageView), getImageViewHeight(imageView)),
                Matrix.ScaleToFit.CENTER);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(image);
        return image;
    }

    /** Keeps the image on its edges (centred when smaller than the view) and shows it. */
    public void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int width = getImageViewWidth(imageView);
        int height = getImageViewHeight(imageView);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2 - rect.left;
            horizontalScrollEdge = 2;
        } else if (rect.left >= 0) {
            dx = -rect.left;
            horizontalScrollEdge = 0;
        } else if (rect.right <= width) {
            dx = width - rect.right;
            horizontalScrollEdge = 1;
        } else {
            horizontalScrollEdge = -1;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top;
            verticalScrollEdge = 2;
        } else if (rect.top >= 0) {
            dy = -rect.top;
            verticalScrollEdge = 0;
        } else if (rect.bottom <= height) {
            dy = height - rect.bottom;
            verticalScrollEdge = 1;
        } else {
            verticalScrollEdge = -1;
        }
        suppMatrix.postTranslate(dx, dy);
        getDisplayRect();
        imageView.setImageMatrix(drawMatrix);
    }

    public int getImageViewWidth(ImageView view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    public int getImageViewHeight(ImageView view) {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    /** Moves the image on each frame while its scroller flings. */
    public class FlingRunnable implements Runnable {
        public final OverScroller scroller;
        public int currentX;
        public int currentY;

        /**
         * PhotoView's fling runnable starts its own scroller through fling(); this one has no such
         * call, so the scroller must be started before it is posted.
         */
        public FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                checkAndDisplayMatrix();
                currentX = newX;
                currentY = newY;
                imageView.postOnAnimation(this);
            }
        }
    }
}
