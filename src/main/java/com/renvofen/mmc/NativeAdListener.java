/*
 * Fills the host's native ad slot from InMobi callbacks. On success it shows the container and
 * parses the ad content as JSON. It stores "landingURL" in host.adLandingUrl, loads the icon
 * through ImageLoadTask and sets the title and description text. It then binds the ad to the
 * window's decor view. On failure the container is hidden, and the other callbacks do nothing.
 */
package com.renvofen.mmc;

import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import org.json.JSONException;
import org.json.JSONObject;

final class NativeAdListener implements InMobiNative.NativeAdListener {
    final OrganizerFragment host;

    NativeAdListener(OrganizerFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onAdLoadSucceeded(InMobiNative nativeAd) {
        try {
            host.adContainer.setVisibility(View.VISIBLE);
            // A missing "icon", "url", "title" or "description" key throws JSONException. That
            // exception is only printed, so the container stays visible and the remaining steps
            // are skipped.
            JSONObject response = new JSONObject((String)nativeAd.getAdContent());
            // get icon url
            JSONObject icon = response.getJSONObject("icon");
            String iconUrl = icon.getString("url");
            // optString does not throw when "landingURL" is absent, so a missing landing URL does
            // not stop the load.
            host.adLandingUrl =response.optString("landingURL");
            new ImageLoadTask(host, (byte) 0).execute(new String[] { iconUrl });
            host.adTitleView.setText(response.getString("title"));
            host.adDescriptionView.setText(response.getString("description"));
            ViewGroup viewGroup = (ViewGroup) host.getActivity().getWindow().getDecorView();
            InMobiNative.bind(viewGroup, nativeAd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdLoadFailed(InMobiNative nativeAd, InMobiAdRequestStatus requestStatus) {
        host.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdDismissed(InMobiNative nativeAd) { }

    @Override
    public final void onAdDisplayed(InMobiNative nativeAd) { }

    @Override
    public final void onUserLeftApplication(InMobiNative nativeAd) { }
}
