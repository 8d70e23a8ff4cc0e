/*
 * Loads game icons with Glide in the same way as ImageLoaderUtils.displayCorners, but with a 10dp
 * corner radius from its shared corners helper.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ImageViewUtil {

    /**
     * A game icon: cropped, with rounded corners.
     */
    public static void GameImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), ImageLoaderUtils.corners(context, 10)).into(imageView);
    }
}
