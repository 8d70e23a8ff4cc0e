// Stand-in for the Android-PickerView library's wheel: shows its adapter's current item; a
// vertical drag moves the selection by one item per text line.
package com.raldeto.maiysdk.util.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raldeto.maiysdk.util.pickerview.adapter.WheelAdapter;
import com.raldeto.maiysdk.util.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int currentItem;
    private float lastY;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        this.currentItem = Math.max(0, Math.min(currentItem, count - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float step = paint.getFontSpacing();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) >= step) {
            int before = currentItem;
            setCurrentItem(currentItem + (event.getY() < lastY ? 1 : -1));
            lastY = event.getY();
            // The library reports the selection once the wheel stops; this stub reports each
            // one-item step during the drag.
            if (currentItem != before && onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        float step = paint.getFontSpacing();
        float centerY = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        // Draws just the selected item and its two neighbours, with no fling and no cyclic
        // wrap-around, both of which the library's wheel supports.
        for (int offset = -1; offset <= 1; offset++) {
            int index = currentItem + offset;
            if (index >= 0 && index < adapter.getItemsCount()) {
                paint.setAlpha(offset == 0 ? 255 : 100);
                canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, centerY + offset * step, paint);
            }
        }
    }
}
