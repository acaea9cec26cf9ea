// Stand-in for the in-app billing helper: billing is never available, so it always answers
// unpaid.
package com.ixvenix.headacheTracknTest.util;

import android.content.Context;
import android.content.Intent;

/**
 * The billing helper of the reports screens. Setup always reports billing unavailable.
 */
public class IabHelper {

    /** Hears the outcome of {@link #startSetup}. */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Hears the outcome of a purchase. */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /**
     * The context and the public key are not needed, since no billing service is ever bound.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    /**
     * Reports at once to the listener that billing is unavailable.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(IabResult.BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * No purchase flow is ever started, so no activity result is the helper's.
     *
     * @return false, always
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Nothing to release: no billing service was bound. */
    public void dispose() {
    }
}
