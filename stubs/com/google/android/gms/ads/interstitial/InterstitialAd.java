// Stand-in for the ad service's interstitial ad: load always answers that no ad is available,
// so no ad ever shows.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. No instance is ever handed out, since no ad is ever available.
 */
public class InterstitialAd {

    static final String DOMAIN = "com.google.android.gms.ads";
    static final int ERROR_CODE_NO_FILL = 3;

    private FullScreenContentCallback mCallback;

    private InterstitialAd() {
    }

    /**
     * Requests an ad. The answer comes later on the main thread, and it is always
     * onAdFailedToLoad: no ad is available.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(
                        new LoadAdError(ERROR_CODE_NO_FILL, "No ad available.", DOMAIN));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    /**
     * Shows nothing: the callback, if any, hears that the ad failed to show.
     */
    public void show(Activity activity) {
        if (mCallback != null) {
            mCallback.onAdFailedToShowFullScreenContent(
                    new AdError(ERROR_CODE_NO_FILL, "No ad to show.", DOMAIN));
        }
    }
}
