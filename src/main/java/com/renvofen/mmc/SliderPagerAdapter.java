/*
 * Supplies the celebrity slider's ViewPager with a fixed page count. It builds a fresh zoomable
 * image view for each position on demand and removes it when the pager discards it, and the
 * returned view itself serves as the page key.
 */
package com.renvofen.mmc;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renvofen.mmc.View.TouchViewPagerImageView;

/**
 * The slider's pages: the selected month's four photos, each zoomable.
 */
final class SliderPagerAdapter extends PagerAdapter {
	final FullScreenCelebritySliderActivity activity;

	SliderPagerAdapter(FullScreenCelebritySliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TouchViewPagerImageView image = new TouchViewPagerImageView(activity);
		// The drawable is found by the name that FullScreenCelebritySliderActivity.imageName
		// returns; getIdentifier returns 0 when no drawable has that name.
		image.setImageResource(activity.getResources().getIdentifier(
				FullScreenCelebritySliderActivity.imageName(position), "drawable", activity.getPackageName()));
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds because instantiateItem returns the very view it added.
		return view == object;
	}
}
