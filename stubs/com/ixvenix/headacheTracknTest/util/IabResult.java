// Stand-in for the in-app billing helper's result: a response code and a message.
package com.ixvenix.headacheTracknTest.util;

/**
 * The outcome of a billing operation.
 */
public class IabResult {

    /** The response code of success. */
    public static final int OK = 0;
    /** The response code given when billing is not available. */
    public static final int BILLING_UNAVAILABLE = 3;

    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public boolean isSuccess() {
        return mResponse == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage + " (response: " + mResponse + ")";
    }
}
