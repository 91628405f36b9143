/*
 * Fills DayView's native ad block from the InMobi load callbacks. On success it shows the ad
 * layout and parses the ad content as JSON. It then stores the landing URL, starts an icon
 * download, sets the title and description, and binds the ad to the window's decor view. On
 * failure it hides the layout.
 */
package com.renvofen.mmc;

import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import org.json.JSONException;
import org.json.JSONObject;

final class NativeAdLoadListener implements InMobiNative.NativeAdListener {
    NativeAdLoadListener(DayView dayview) {
        this.dayView = dayview;
    }

    @Override
    public final void onAdLoadSucceeded(InMobiNative inMobiNative) {
        try {
            this.dayView.addLayout.setVisibility(View.VISIBLE);
            // A JSONException from a missing key skips every later step, so the layout stays
            // visible with only what was set before the failure.
            final JSONObject jsonObject = new JSONObject((String)inMobiNative.getAdContent());
            final String iconUrl = jsonObject.getJSONObject("icon").getString("url");
            this.dayView.unusedText = jsonObject.optString("landingURL");
            new ImageDownloadTask(this.dayView, (byte)0).execute(new String[] { iconUrl });
            this.dayView.addTxt.setText(jsonObject.getString("title"));
            this.dayView.addTxtDesc.setText(jsonObject.getString("description"));
            InMobiNative.bind((ViewGroup)this.dayView.getWindow().getDecorView(), inMobiNative);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
        this.dayView.addLayout.setVisibility(View.GONE);
    }

    /**
     * This and the next two callbacks are required by the interface and do nothing.
     */
    @Override
    public final void onUserLeftApplication(InMobiNative inMobiNative) {
    }

    @Override
    public final void onAdDismissed(InMobiNative inMobiNative) {
    }

    @Override
    public final void onAdDisplayed(InMobiNative inMobiNative) {
    }

    private final DayView dayView;
}
