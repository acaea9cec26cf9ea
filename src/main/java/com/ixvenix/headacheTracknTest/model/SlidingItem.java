/*
 * Pairs a display name with an int image id and passes both through unchanged; either can be
 * replaced later through its setter.
 */
package com.ixvenix.headacheTracknTest.model;

public class SlidingItem {
    private String mItemName;
    private int mImageId;

    public SlidingItem(String item, int imageId) {
        mItemName = item;
        mImageId = imageId;
    }

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public int getImageId() {
        return mImageId;
    }

    public void setImageId(int imageId) {
        mImageId = imageId;
    }


}
