// Stand-in for the ad service's full-screen callback: the events of showing an interstitial ad,
// which never happen here since no ad ever loads.
package com.google.android.gms.ads;

/**
 * Receives the events of a full-screen ad. Each method does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {

    /** Called when the ad is closed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** Called when the ad could not be shown. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** Called when the ad is shown. */
    public void onAdShowedFullScreenContent() {
    }
}
