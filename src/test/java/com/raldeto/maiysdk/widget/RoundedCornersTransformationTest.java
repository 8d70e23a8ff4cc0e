/*
 * Paints a solid red 40×40 bitmap, runs it through RoundedCornersTransformation and samples pixels
 * to check that each corner gets its own radius.
 */
package com.raldeto.maiysdk.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornersTransformationTest {

    @Test
    public void eachCornerGetsItsOwnRadius() {
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // With radii 0, 10, 10, 10 the test reads the first as top-left: that corner stays square
        // (red at 0,0), while top-right, bottom-left and bottom-right come out transparent.
        Bitmap rounded = new RoundedCornersTransformation(0, 10, 10, 10).transform(new BitmapPoolAdapter(), source, 40, 40);
        assertEquals(Color.RED, rounded.getPixel(0, 0));
        assertEquals(Color.RED, rounded.getPixel(20, 20));
        assertEquals(0, Color.alpha(rounded.getPixel(39, 0)));
        assertEquals(0, Color.alpha(rounded.getPixel(0, 39)));
        assertEquals(0, Color.alpha(rounded.getPixel(39, 39)));
    }
}
