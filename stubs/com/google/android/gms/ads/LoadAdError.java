// Stand-in for the ad service's load error: the answer every ad request gets, since no ad is
// ever available.
package com.google.android.gms.ads;

/**
 * An error reported when an ad fails to load.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
