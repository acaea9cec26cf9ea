// Stand-in for the ad service's interstitial load callback: the answer to InterstitialAd.load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Receives the result of {@link InterstitialAd#load}.
 */
public abstract class InterstitialAdLoadCallback {

    /** Called with the ad when one has loaded. */
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    /** Called when no ad could be loaded. */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
