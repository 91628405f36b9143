/*
 * Supplies day pages to DayFlipper's ViewPager, taking the page count from the owner's pageCount.
 * Each page inflates fliper_child, shows dates[position] or the owner's defaultDate when dates is
 * null, and shows titles[position], with the PanchariUniN font on both texts. The adapter adds and
 * removes page views itself, and each inflated view doubles as its page key, so isViewFromObject
 * is an identity check. No state is saved or restored.
 */
package com.renvofen.mmc;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvofen.mmc.year.R;

final class DayPagerAdapter extends PagerAdapter {
	final DayFlipper owner;


	String[] dates;
	String[] titles;
	public DayPagerAdapter(DayFlipper owner,
			String[] dates,
			String[] titles)
	{this.owner = owner;
	this.dates = dates;
	this.titles = titles;
	}

	public final int getCount()
	{return  owner.pageCount;}

	public final void destroyItem(View container, int position, Object object)
	{((ViewPager)container).removeView((LinearLayout)object);}

	public final void finishUpdate(View container) {}

	/**
	 * The font is loaded from assets again for every page that is created.
	 */
	public final Object instantiateItem(View container, int position)
	{Typeface typeface =Typeface.createFromAsset(owner.activity.getAssets(), "fonts/PanchariUniN.ttf");
	View vie = owner.activity.getLayoutInflater().inflate(R.layout.fliper_child, null);
	((ViewPager)container).addView(vie, 0);
	LinearLayout lin = (LinearLayout)vie.findViewById(R.id.LinearLayout1);
	lin.setOnLongClickListener(new DayPageLongClickListener(this));
	TextView date = (TextView)vie.findViewById(R.id.date_tv);
	// titles, and dates when it is not null, must hold at least pageCount entries, or indexing by
	// position throws.
	if(dates!=null)
	{Log.e("Tag","month index "+position);date.setText(dates[position]);}
	else 
		date.setText(owner.defaultDate);
	date.setTypeface(typeface);
	TextView t = (TextView)vie.findViewById(R.id.tittle_tv);
	t.setText(titles[position]);
	t.setTypeface(typeface);
	return vie;
	}

	public final boolean isViewFromObject(View view, Object object) 
	{return view == (LinearLayout)object;}

	public final void restoreState(Parcelable state, ClassLoader loader) {}

	public final Parcelable saveState()
	{return null;}

	public final void startUpdate(View container){}
}
