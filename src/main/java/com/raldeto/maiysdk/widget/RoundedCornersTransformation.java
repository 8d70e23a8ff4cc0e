/*
 * Glide transformation that clips a bitmap to a rounded rectangle with a separate radius for each
 * corner. transform paints the source through a shader into a bitmap of the same size.
 * updateDiskCacheKey folds the four radii into the cache key, so results with different rounding
 * are cached apart.
 */
package com.raldeto.maiysdk.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomLeftRadius;
    public final float bottomRightRadius;

    public RoundedCornersTransformation(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomLeftRadius = bottomLeft;
        this.bottomRightRadius = bottomRight;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's size, and outWidth and outHeight are not used; the pool is
        // tried first to reuse memory, with a new bitmap as the fallback.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The CLAMP shader maps source pixels one to one onto the canvas, so any shape drawn with
        // this paint shows the image in place.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // 绘制整个区域
        Path path = new Path();
        // The radii array holds x/y pairs clockwise from top-left, so bottom-right comes before
        // bottom-left; a radius of 0 leaves that corner square.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        canvas.drawPath(path, paint);

        // 绘制左上角圆角区域
        if (topLeftRadius  > 0) {
            // Each corner with a positive radius is painted again inside a square twice the radius
            // wide, e.g. radius 12 covers 0 to 24; that shape's arc is the same as the path's
            // corner arc.
            canvas.drawRoundRect(new RectF(0, 0, topLeftRadius  * 2, topLeftRadius  * 2), topLeftRadius , topLeftRadius , paint);
        }

        // 绘制右上角圆角区域
        if (topRightRadius  > 0) {
            canvas.drawRoundRect(new RectF(width - topRightRadius  * 2, 0, width, topRightRadius  * 2), topRightRadius , topRightRadius , paint);
        }

        // 绘制左下角圆角区域
        if (bottomLeftRadius  > 0) {
            canvas.drawRoundRect(new RectF(0, height - bottomLeftRadius  * 2, bottomLeftRadius  * 2, height), bottomLeftRadius , bottomLeftRadius , paint);
        }

        // 绘制右下角圆角区域
        if (bottomRightRadius  > 0) {
            canvas.drawRoundRect(new RectF(width - bottomRightRadius  * 2, height - bottomRightRadius  * 2, width, height), bottomRightRadius , bottomRightRadius , paint);
        }

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the class name followed by each radius as text, e.g. radii 8, 8, 0, 0 give
        // "RoundedCornersTransformation8.08.00.00.0".
        messageDigest.update(("RoundedCornersTransformation" + topLeftRadius  + topRightRadius  + bottomLeftRadius  + bottomRightRadius ).getBytes());
    }
}
