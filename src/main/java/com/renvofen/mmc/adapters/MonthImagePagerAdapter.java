/*
 * Supplies a ViewPager with pages that each show one drawable from the month's image list.
 * loadMonthImages has to fill imageIds before the pager reads the adapter, because the list starts
 * empty and getCount returns its size. Each page is inflated from swipe_fragment, shows the image
 * at its position, and gets a SliderClickListener on its layout. The inflated root is both added
 * to the container and returned as the page key, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package com.renvofen.mmc.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvofen.mmc.year.R;

import java.util.ArrayList;

/**
 * Custom pager adapter class to set up the image slider for the corresponding month.  
 *
 */
public final class MonthImagePagerAdapter extends PagerAdapter {

	/**
	 * Context of the calling class
	 */
	Context context;

	/**
	 * Drawable ids of the month's images
	 */
	ArrayList imageIds = new ArrayList();

	/**
	 * Layout inflater
	 */
	LayoutInflater inflater;

	public MonthImagePagerAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Method to load the images for the month
	 * 
	 * @param monthNo
	 *            Selected month
	 */
	public final void loadMonthImages(String monthNo) {
		// parseInt throws NumberFormatException for a non-numeric string, and any number outside 1
		// to 12 falls back to the January images.
		switch (Integer.parseInt(monthNo)) {
		case 1:
			// Each case clears the list first, so a previously loaded month is replaced and the
			// list always ends with exactly four ids.
			imageIds.clear();
			imageIds.add(R.drawable.jan_1);
			imageIds.add(R.drawable.jan_2);
			imageIds.add(R.drawable.jan_3);
			imageIds.add(R.drawable.jan_4);
			break;
		case 2:
			imageIds.clear();
			imageIds.add(R.drawable.feb_1);
			imageIds.add(R.drawable.feb_2);
			imageIds.add(R.drawable.feb_3);
			imageIds.add(R.drawable.feb_4);
			break;
		case 3:
			imageIds.clear();
			imageIds.add(R.drawable.mar_1);
			imageIds.add(R.drawable.mar_2);
			imageIds.add(R.drawable.mar_3);
			imageIds.add(R.drawable.mar_4);
			break;
		case 4:
			imageIds.clear();
			imageIds.add(R.drawable.apr_1);
			imageIds.add(R.drawable.apr_2);
			imageIds.add(R.drawable.apr_3);
			imageIds.add(R.drawable.apr_4);
			break;
		case 5:
			imageIds.clear();
			imageIds.add(R.drawable.may_1);
			imageIds.add(R.drawable.may_2);
			imageIds.add(R.drawable.may_3);
			imageIds.add(R.drawable.may_4);
			break;
		case 6:
			imageIds.clear();
			imageIds.add(R.drawable.jun_1);
			imageIds.add(R.drawable.jun_2);
			imageIds.add(R.drawable.jun_3);
			imageIds.add(R.drawable.jun_4);
			break;
		case 7:
			imageIds.clear();
			imageIds.add(R.drawable.jul_1);
			imageIds.add(R.drawable.jul_2);
			imageIds.add(R.drawable.jul_3);
			imageIds.add(R.drawable.jul_4);
			break;
		case 8:
			imageIds.clear();
			imageIds.add(R.drawable.aug_1);
			imageIds.add(R.drawable.aug_2);
			imageIds.add(R.drawable.aug_3);
			imageIds.add(R.drawable.aug_4);
			break;
		case 9:
			imageIds.clear();
			imageIds.add(R.drawable.sep_1);
			imageIds.add(R.drawable.sep_2);
			imageIds.add(R.drawable.sep_3);
			imageIds.add(R.drawable.sep_4);
			break;
		case 10:
			imageIds.clear();
			imageIds.add(R.drawable.oct_1);
			imageIds.add(R.drawable.oct_2);
			imageIds.add(R.drawable.oct_3);
			imageIds.add(R.drawable.oct_4);
			break;
		case 11:
			imageIds.clear();
			imageIds.add(R.drawable.nov_1);
			imageIds.add(R.drawable.nov_2);
			imageIds.add(R.drawable.nov_3);
			imageIds.add(R.drawable.nov_4);
			break;
		case 12:
			imageIds.clear();
			imageIds.add(R.drawable.dec_1);
			imageIds.add(R.drawable.dec_2);
			imageIds.add(R.drawable.dec_3);
			imageIds.add(R.drawable.dec_4);
			break;
		default:
			imageIds.clear();
			imageIds.add(R.drawable.jan_1);
			imageIds.add(R.drawable.jan_2);
			imageIds.add(R.drawable.jan_3);
			imageIds.add(R.drawable.jan_4);
			break;
		}
	}

	public final int getCount() {
		// Zero until loadMonthImages has run, and four after it.
		return imageIds.size();
	}

	public final boolean isViewFromObject(View view, Object object) {
		// The cast fails if the object is not a LinearLayout, so each page's inflated root has to
		// be one.
		return view == ((LinearLayout) object);
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		View itemView = inflater.inflate(R.layout.swipe_fragment, container,
				false);
		ImageView imageView = (ImageView) itemView
				.findViewById(R.id.imageView);
		LinearLayout swipeLayout = (LinearLayout) itemView
				.findViewById(R.id.swipe_layout);
		// Ids sit in a raw list as boxed Integers, so the cast unboxes them into a resource id.
		imageView.setImageResource((Integer) imageIds.get(position));
		swipeLayout.setOnClickListener(new SliderClickListener(this, swipeLayout));
		// Per the PagerAdapter contract, the adapter adds the page to the container itself.
		container.addView(itemView);
		return itemView;
	}

	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added and returned.
		container.removeView((LinearLayout) object);
	}
}
