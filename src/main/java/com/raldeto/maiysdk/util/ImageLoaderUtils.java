/*
 * Loads URLs into ImageViews with Glide, using the int both while loading and on failure. The
 * methods differ only in the shape they apply: plain, circle, rounded corners on the whole image,
 * or center-cropped and then rounded. Corner radii are given in dp and are turned into pixels by
 * corners, which ImageViewUtil also uses.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.raldeto.maiysdk.widget.RoundedCornersTransformation;

/**
 * Glide loads; the int is the placeholder (and error) image.
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Cut to a circle.
     */
    public static void displayRound(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }

    /**
     * Rounded corners, the whole image kept.
     */
    public static void displayRoundNoCrop(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(corners(context, 8)).into(imageView);
    }

    /**
     * Cropped to the view, with rounded corners.
     */
    public static void displayCorners(Context context, ImageView imageView, String url, int placeholder) {
        // CenterCrop runs first, so the corners are cut on the cropped bitmap and line up with the
        // view's edges.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), corners(context, 8)).into(imageView);
    }

    public static void displayRounds(Context context, ImageView imageView, String url) {
        // No placeholder or error image is set here; the radius is fixed at 8dp.
        Glide.with(context).load(url).transform(new CenterCrop(), corners(context, 8)).into(imageView);
    }

    /**
     * radius is in dp: 6 at density 2.0 becomes 6 * 2.0 + 0.5 = 12.5, cast to 12px on each corner.
     */
    public static void displayRounds(Context context, ImageView imageView, String url, int placeholder, int radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), corners(context, radius)).into(imageView);
    }

    /**
     * Package-private so that ImageViewUtil can reuse it.
     */
    static RoundedCornersTransformation corners(Context context, int radiusDp) {
        // The same pixel radius goes to all four corners: 8dp at density 3.0 gives 24.5, cast to
        // 24.
        float radius = DisplayUtil.dip2px(context, radiusDp);
        return new RoundedCornersTransformation(radius, radius, radius, radius);
    }
}
