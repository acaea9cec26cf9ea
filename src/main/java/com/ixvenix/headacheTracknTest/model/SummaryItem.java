package com.ixvenix.headacheTracknTest.model;

/**
 * One line of the summary page: a label and its value, both shown as given.
 */
public class SummaryItem {
    private String mName;
    private String mSummary;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }
}
