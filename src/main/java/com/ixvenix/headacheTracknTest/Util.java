package com.ixvenix.headacheTracknTest;

/**
 * Billing settings shared by the screens that offer the upgrade.
 */
public class Util {
    /**
     * Public key that purchases are verified with. None comes with this build: billing is a
     * stand-in that always answers unpaid.
     */
    public static final String base64EncodedPublicKeyLite = "";

    /**
     * Set only when the upgrade purchase succeeds.
     */
    public static boolean isProPremium = false;
}
