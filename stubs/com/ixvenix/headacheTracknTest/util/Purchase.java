// Stand-in for the in-app billing helper's purchase record: only its product id (SKU). Billing
// always answers unpaid, so none is ever made.
package com.ixvenix.headacheTracknTest.util;

/**
 * A purchased product.
 */
public class Purchase {

    private final String mSku;

    public Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
