/*
 * Builds the photo credits screen. It logs a screen view, applies the saved theme, inflates the
 * layout, and wires the back button and footer to their listeners. Once ads have loaded, it may
 * replace the footer background with the month's drawable.
 */
package com.renvofen.mmc;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.year.ManoramaCalendar;
import com.renvofen.mmc.year.R;
import com.renvofen.mmc.year.TrackerId;

public final class PhotoCreditsFragment extends Fragment {
	View rootView;
	LinearLayout footerLayout;
	TextView titleView;
	ImageView backButton;

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		// Analytics failures, including a failed cast of the application, are swallowed so the
		// screen still opens.
		try {
			ManoramaCalendar application = (ManoramaCalendar) getActivity()
					.getApplication();
			Tracker mTracker = application.getTracker(TrackerId.APP_TRACKER);
			mTracker.a("Photo Credits 2018 Free");
			mTracker.a(new HitBuilders.AppViewBuilder().a());
		} catch (Exception e) {
		}

		SettingsReader reader = new SettingsReader(getActivity());
		String themeName = reader.getTheme();

		ThemeApplier.apply(getActivity(), themeName);
		rootView = inflater.inflate(R.layout.photocredits, container, false);
		titleView = (TextView) rootView.findViewById(R.id.actionbartitle);
		backButton = (ImageView) rootView.findViewById(R.id.img_back);
		footerLayout = (LinearLayout) rootView
				.findViewById(R.id.adview_footer_layout);

		backButton.setOnClickListener(new BackClickListener(this));
		footerLayout.setOnClickListener(new PhotoCreditsFooterClickListener(this));

		// The footer background is changed only after ads have loaded; until then the layout's own
		// background stays.
		if (AppConfig.adsLoaded) {
			String monthBottom = AppConfig
					.getMonthBottomIcon();
			// A single space means no month drawable is named, so the footer is left as it is.
			if (!monthBottom.equals(" ")) {
				// The name must match a drawable in this package; getIdentifier returns 0 when it
				// does not, and the footer then keeps the layout's own background.
				int resId = getResources().getIdentifier(monthBottom,
						"drawable", getActivity().getPackageName());
				Drawable drawable = resId == 0 ? null : getResources().getDrawable(resId);
				// setBackground exists from API 16 on, so older devices keep the layout's
				// background even when a drawable was found.
				if (drawable != null && Build.VERSION.SDK_INT >= 16) {
					footerLayout.setBackground(drawable);
				}
			}
		}

		return rootView;
	}

}
