package com.ixvenix.headacheTracknTest.model;

/**
 * One chosen name of a multi-select list, with its count.
 */
public class ListItem {
    private String mName;
    private int mCount;

    public ListItem(String name, int count) {
        mName = name;
        mCount = count;
    }

    public String getName() {
        return mName;
    }
}
