package com.ixvenix.headacheTracknTest.model;

/**
 * A home page quick-link card. MainFragment dispatches on the exact name.
 */
public class QuickLink {
    private String mName;

    public QuickLink(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
