/*
 * Pairs an id with a text value, read back through getId and getValue.
 */
package com.ixvenix.headacheTracknTest.model;

public class SpinnerItem {
    private int mDatabaseId;
    private String mDatabaseValue;

    public SpinnerItem(int mDatabaseId, String mDatabaseValue) {
        this.mDatabaseId = mDatabaseId;
        this.mDatabaseValue = mDatabaseValue;
    }

    public int getId() {
        return mDatabaseId;
    }

    public String getValue() {
        return mDatabaseValue;
    }

    /**
     * Returns only the text, so anything that shows these items through toString displays the
     * value and not the id.
     */
    @Override
    public String toString() {
        return mDatabaseValue;
    }
}
