/* Stand-in for the 360 ad SDK, written for this project: it shows no ad, calls no network and logs what it is asked. */
package com.qhad.ads.sdk.adcore;

import android.app.Activity;
import android.util.Log;

import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

public class Qhad {
    public static final String TAG = "Qhad";

    public static IQhInterstitialAd showInterstitial(final Activity activity, final String adSpaceId, final boolean showNow) {
        Log.i(TAG, "showInterstitial " + adSpaceId + " from " + activity.getClass().getSimpleName());
        return new IQhInterstitialAd() {
            @Override
            public void setAdEventListener(final IQhAdEventListener listener) {
                Log.i(TAG, "setAdEventListener " + adSpaceId);
            }

            @Override
            public void showAds(final Activity activity) {
                Log.i(TAG, "showAds " + adSpaceId + " from " + activity.getClass().getSimpleName());
            }

            @Override
            public void closeAds() {
                Log.i(TAG, "closeAds " + adSpaceId);
            }
        };
    }
}
