/* Stand-in for the 360 ad SDK, written for this project: it shows no ad, calls no network and logs what it is asked. */
package com.qhad.ads.sdk.interfaces;

public interface IQhAdEventListener {
    void onAdviewGotAdSucceed();

    void onAdviewGotAdFail();

    void onAdviewRendered();

    void onAdviewClicked();

    void onAdviewIntoLandpage();

    void onAdviewDismissedLandpage();

    void onAdviewClosed();

    void onAdviewDestroyed();
}
