/*
 * Supplies ViewPager pages that each show one image from imageUrls, loaded with Glide into a new
 * ImageView. instantiateItem adds the view to the container and returns it as the page key;
 * isViewFromObject matches by identity, and destroyItem removes the view. Taps report the page
 * position to the listener set with setOnItemClickLitener.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;

import java.util.List;

/**
 * 功能描述：查看大图
 */
public class ImagePagerAdapter extends PagerAdapter  {

	public Context context;
	/**
	 * Held as passed in; getCount and instantiateItem read it directly, so it must be non-null.
	 */
	public List<String> imageUrls;


	public ImagePagerAdapter(Context context, List<String> imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);

	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	public interface setOnItemClickListener{
		void onItemClick(int position);
	}
	public setOnItemClickListener itemClickListener = null;

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		final ImageView imageView = new ImageView(context);
		// CENTER_INSIDE with adjustViewBounds scales large images down to fit without cropping.
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageView.setAdjustViewBounds(true);
		String path = imageUrls.get(position);
		// The drawable is set only once Glide finishes loading; until then the page shows nothing.
		Glide.with(context).asDrawable().load(path).into(new SimpleTarget<Drawable>() {

			@Override
			public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
				imageView.setImageDrawable(resource);
			}
		});
		container.addView(imageView);
		imageView.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// itemClickListener starts as null; a tap before setOnItemClickLitener does nothing.
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position);
				}
			}
		});
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is its own key, so an identity comparison matches a view to its key.
		return view == object;
	}

	public void setOnItemClickLitener(setOnItemClickListener onItemClickLitener)  {
		itemClickListener = onItemClickLitener;
	}
}
