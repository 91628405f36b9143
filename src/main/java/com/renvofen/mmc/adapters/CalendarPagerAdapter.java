/*
 * Feeds a ViewPager one swipe page for each drawable id loaded for a chosen month. The page count
 * comes straight from the id list, which starts empty, so no pages exist until loadMonthImages has
 * filled it. Each page's layout gets a CalendarClickListener that reads this adapter's context to
 * start the full-screen slider.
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

public final class CalendarPagerAdapter extends PagerAdapter
{
	/**
	 * Used here to get the inflater, and by CalendarClickListener, which casts it to Activity to
	 * start the slider.
	 */
	Context context;
	/**
	 * Raw list of drawable resource ids, four per loaded month; instantiateItem casts each entry
	 * back to Integer.
	 */
	ArrayList imageIds = new ArrayList<Integer>();
	LayoutInflater inflater;

    public CalendarPagerAdapter(Context context)
    {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    /**
     * Load images for the corresponding month
     */
    public final void loadMonthImages(String month)
    {
        // The month string is parsed as a number, so "03" gives case 3 and loads the mar_ images.
        // A non-numeric string throws NumberFormatException before the list is touched. A number
        // outside 1 to 12, such as 0 or 13, falls to the default and loads the January images.
        switch (Integer.parseInt(month))
        {
            case 1:
                // Every branch clears first, so a repeated call replaces the previous month rather
                // than appending, and the list holds exactly four ids afterwards.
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
	
	@Override
	public final int getCount()
	{
		// Four pages after loadMonthImages, zero before it is first called.
		return imageIds.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		// A page matches by identity the object that instantiateItem returned, which is the
		// inflated page view.
		return view == ((LinearLayout) object);
	}
	 
	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		// Inflated without attaching, because the page is added to the container explicitly below
		// and then returned as the page's key.
		View itemView = inflater.inflate(R.layout.swipe_fragment, container, false);

		ImageView imgDisplay = (ImageView) itemView.findViewById(R.id.imageView);
		LinearLayout layout = (LinearLayout)itemView.findViewById(R.id.swipe_layout);
		// position indexes the loaded id list, so it must be less than getCount().
		imgDisplay.setImageResource((Integer)imageIds.get(position));
        // The listener keeps this page's layout so that layout becomes the shared element when the
        // page is tapped.
        layout.setOnClickListener(new CalendarClickListener(this, layout));
		container.addView(itemView);
		return itemView;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		// Removes the same view that instantiateItem added and returned for this position.
		container.removeView((LinearLayout) object);
	}
}
