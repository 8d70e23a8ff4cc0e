/*
 * ImageView that paints its drawable clipped to a rounded rectangle. onDraw turns the drawable
 * into a bitmap, wraps it in a clamped BitmapShader scaled to fill the view, and draws a
 * view-sized rounded rect with it.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角ImageView(圆角尺寸定义的是圆角矩形的圆角半径)
 */
public class RoundImageView extends ImageView {
    public BitmapShader shader;
    /**
     * Radius in pixels: 10 for the XML constructors, replaced by 13 dp only in the one-argument
     * constructor, after delegation runs.
     */
    public int cornerRadius = 10;
    public Matrix matrix = new Matrix();
    public Paint paint;

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context) {
        this(context,null);
        cornerRadius = DisplayUtil.dip2px(context,13);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // super.onDraw is never called, so scaleType and the image matrix have no effect.
        if (null == getDrawable()) return;

        Drawable drawable = getDrawable();
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Non-bitmap drawables are rendered into a new bitmap on every draw, sized by the view
            // when their intrinsic size is 0 or less.
            int intrinsicWidth = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth(),
                    intrinsicHeight = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas drawableCanvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(drawableCanvas);
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;

        if (!(bitmap.getWidth() == getWidth() && bitmap.getHeight() == getHeight())) {
            // The larger ratio covers the view with no offset, cutting at right or bottom: a
            // 200x100 bitmap in a 100x100 view gets max(0.5, 1) = 1 and shows its left half.
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        final RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // 第三参数设置圆角弧度(x,y)
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

    }
}
