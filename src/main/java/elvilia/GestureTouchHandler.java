/*
 * Tracks touches on a photo view to drive pinch zoom, drag and fling on the PhotoViewAttacher that
 * owns the listener. A ScaleGestureDetector forwards each scale factor to the listener's onScale.
 * handleTouch follows one active pointer, turns moves past the touch slop into matrix translations
 * and, on release with enough velocity, starts a fling through the attacher's FlingRunnable. The
 * listener must be a PhotoViewAttacher$GestureListener, because both paths cast it. After each
 * event the active pointer index is refreshed for the next call's coordinate reads.
 */
package elvilia;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.raldeto.maiysdk.util.bgview.view.photoview.OnViewDragListener;
import com.raldeto.maiysdk.util.bgview.view.photoview.PhotoViewAttacher;
import com.raldeto.maiysdk.util.bgview.view.photoview.PhotoViewAttacher$GestureListener;

public class GestureTouchHandler
{
    /**
     * Position of the active pointer at the last handled event; each move's delta is measured from
     * it.
     */
    public float lastX;
    public float lastY;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Scaled minimum fling velocity in pixels per second, compared against the tracker's velocity
     * computed in 1000 ms units.
     */
    public final float minFlingVelocity;
    /**
     * Scaled touch slop in pixels: a move must travel at least this far before it counts as a
     * drag.
     */
    public final float touchSlop;
    /**
     * Obtained on each down, and recycled and set to null on up or cancel.
     */
    public VelocityTracker velocityTracker;
    public MarkerInterface listener;
    /**
     * Set once the slop is passed and kept until the next down.
     */
    public boolean isDragging;
    //活动指针id
    public int activePointerId = -1;
    //活动点索引
    public int activePointerIndex = 0;

    public GestureTouchHandler(final Context context, MarkerInterface listener)
    {
        // The ViewConfiguration values are scaled for the display density of this context.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener()
        {
            public boolean onScale(ScaleGestureDetector detector)
            {
                float scaleFactor = detector.getScaleFactor();
                // Returning false tells the detector the event was not handled, so it keeps
                // measuring from the previous span instead of reporting a bad factor.
                if ((Float.isNaN(scaleFactor)) || (Float.isInfinite(scaleFactor)))
                    return false;
                // Forwards the factor with the focal point; a listener that is any other
                // MarkerInterface implementation fails here with ClassCastException.
                if (scaleFactor >= 0.0F)
                    ((PhotoViewAttacher$GestureListener) GestureTouchHandler.this.listener).onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            public boolean onScaleBegin(ScaleGestureDetector detector)
            {
                // Returning true lets the detector go on to report onScale for this gesture.
                return true;
            }

            public void onScaleEnd(ScaleGestureDetector detector)
            {
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * Reads x at the index saved after the previous event; if reading at that index throws, it
     * falls back to event.getX(), the first pointer's x.
     */
    public final float getPointerX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    public final float getPointerY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public final boolean handleTouch(MotionEvent event) {
        // Masking drops the pointer index bits, so multi-touch actions compare equal to their base
        // constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture tracks the first pointer and resets the drag state.
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null)
                    velocityTracker.addMovement(event);
                lastX = getPointerX(event);
                lastY = getPointerY(event);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float x = getPointerX(event);
                float y = getPointerY(event);
                // Until dragging starts, lastX and lastY stay at the down point, so the slop check
                // measures the total travel since the finger went down.
                float dx = x - lastX;
                float dy = y - lastY;
                if (!isDragging) {
                    float dxSquared = dx * dx;
                    float dySquared = dy * dy;
                    // Example: dx 6 and dy 8 give a distance of 10, which starts a drag when
                    // touchSlop is 10 or less.
                    isDragging = Math.sqrt(dxSquared + dySquared) >= touchSlop;
                }
                if (isDragging) {
                    PhotoViewAttacher attacher = ((PhotoViewAttacher$GestureListener) listener).this$0;
                    // No translation is applied while a pinch is in progress.
                    if (!attacher.scaleDragDetector.scaleDetector.isInProgress()) {
                        OnViewDragListener dragListener = attacher.onViewDragListener;
                        if (dragListener != null)
                            dragListener.onDrag(dx, dy);
                        // Shifts the supplementary matrix by the finger's delta before it is
                        // checked and displayed.
                        attacher.suppMatrix.postTranslate(dx, dy);
                        attacher.checkAndDisplayMatrix();
                        ViewParent viewParent = attacher.imageView.getParent();
                        // The parent is kept from intercepting unless edge handoff is allowed and
                        // neither scaling nor blockParentIntercept applies. Otherwise,
                        // interception is released when horizontalScrollEdge is 2, or is 0 with dx
                        // of at least 1, or is 1 with dx of at most -1, or when verticalScrollEdge
                        // pairs with dy in the same way. In any other case the parent's state is
                        // left as it was.
                        if ((!attacher.allowParentInterceptOnEdge) || (attacher.scaleDragDetector.scaleDetector.isInProgress()) || (attacher.blockParentIntercept)) {
                            // 不在边缘放行或正在缩放时，禁止父视图拦截事件
                            if (viewParent != null) {
                                viewParent.requestDisallowInterceptTouchEvent(true);
                            }

                        } else if (((attacher.horizontalScrollEdge == 2 || ((attacher.horizontalScrollEdge == 0) && (dx >= 1.0F))
                                || ((attacher.horizontalScrollEdge == 1) && (dx <= -1.0F)) || ((attacher.verticalScrollEdge == 0) && (dy >= 1.0F))
                                || ((attacher.verticalScrollEdge == 1) && (dy <= -1.0F)))) && (viewParent != null)) {
                            /*可以放行，并且父控件存在*/
                            viewParent.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    // Updated even during a pinch, so drag deltas restart from here once the scale
                    // ends and no jump occurs.
                    lastX = x;
                    lastY = y;
                    if (velocityTracker != null)
                        velocityTracker.addMovement(event);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the pointer and the tracker without starting any fling.
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                // A fling is only considered for a gesture that passed the slop and still has a
                // tracker.
                if ((isDragging) && (velocityTracker != null)) {
                    lastX = getPointerX(event);
                    lastY = getPointerY(event);
                    velocityTracker.addMovement(event);
                    // Units of 1000 give velocities in pixels per second, matching
                    // minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    float velocityY = velocityTracker.getYVelocity();
                    // Either axis alone can pass the threshold. For example, vx 50 and vy -900
                    // with a minimum of 100 starts a fling.
                    if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= minFlingVelocity) {
                        PhotoViewAttacher attacher = ((PhotoViewAttacher$GestureListener) listener).this$0;
                        // Construct our fling runnable
                        attacher.currentFlingRunnable = attacher.new FlingRunnable(attacher.imageView.getContext());
                        PhotoViewAttacher.FlingRunnable fling = attacher.currentFlingRunnable;
                        int viewWidth = attacher.getImageViewWidth(attacher.imageView);
                        int viewHeight = attacher.getImageViewHeight(attacher.imageView);
                        // The scroller works in scroll offsets, which move opposite to the image,
                        // so the finger velocity is negated.
                        int flingVelocityX = (int) -velocityX;
                        int flingVelocityY = (int) -velocityY;
                        RectF displayRect = attacher.getDisplayRect();
                        if (displayRect != null) {
                            // The scroll offset is the negated left edge of the displayed image.
                            // For example, an image 1500 wide at left -200 in a 1000-wide view
                            // gives startX 200 and a range of 0 to 500. An image no wider than the
                            // view pins the range to startX, so no horizontal scroll happens.
                            int startX = Math.round(-displayRect.left);
                            int minX;
                            int maxX;
                            if (viewWidth < displayRect.width()) {
                                minX = 0;
                                maxX = Math.round(displayRect.width() - viewWidth);
                            } else {
                                minX = startX;
                                maxX = startX;
                            }
                            // The vertical bounds follow the same rule, using top and height.
                            int startY = Math.round(-displayRect.top);
                            int minY;
                            int maxY;
                            if (viewHeight < displayRect.height()) {
                                minY = 0;
                                maxY = Math.round(displayRect.height() - viewHeight);
                            } else {
                                minY = startY;
                                maxY = startY;
                            }
                            // The runnable starts from the same offsets that the scroller is
                            // given.
                            fling.currentX = startX;
                            fling.currentY = startY;
                            // Only fling when there is room to scroll
                            if (startX != maxX || startY != maxY) {
                                fling.scroller.fling(startX, startY, flingVelocityX, flingVelocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }

                        // Post the fling runnable to the view
                        attacher.imageView.post(attacher.currentFlingRunnable);
                    }
                }

                // The tracker is recycled on every up, whether or not a fling started.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Extracts which pointer lifted from the action's index bits.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // If the tracked finger lifts, tracking moves to pointer 1, or to pointer 0 when
                // pointer 0 lifted. The reference point moves to that finger so the next move does
                // not jump.
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    int newPointerIndex = 0;
                    if (pointerIndex == 0)
                        newPointerIndex = 1;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }

                break;
        }
        // The index is recomputed on every event because pointer indices shift as fingers go down
        // or up. With no active pointer it looks up id 0, and findPointerIndex gives -1 for an
        // absent id, which the getters' fallback handles.
        int pointerId = 0;
        if (activePointerId != -1)
            pointerId = this.activePointerId;
        this.activePointerIndex = event.findPointerIndex(pointerId);
        // Every event is reported as consumed, including action types not handled above.
        return  true;
    }
}
