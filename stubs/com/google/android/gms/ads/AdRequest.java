// Stand-in for the ad service's ad request: it carries nothing, since no ad ever loads.
package com.google.android.gms.ads;

/**
 * A request for an ad, made through {@link Builder}.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an {@link AdRequest}.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
