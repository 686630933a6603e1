/* Stand-in for the 360 ad SDK, written for this project: it shows no ad, calls no network and logs what it is asked. */
package com.qhad.ads.sdk.interfaces;

import android.app.Activity;

public interface IQhInterstitialAd {
    void setAdEventListener(IQhAdEventListener listener);

    void showAds(Activity activity);

    void closeAds();
}
