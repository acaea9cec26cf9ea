/*
 * Holds a named item with a selection flag and implements Parcelable, so instances can be written
 * into an Android Parcel and rebuilt from one.
 */
package com.ixvenix.headacheTracknTest.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EffectItem implements Parcelable{
    private String mName;
    private boolean mSelected;

    public EffectItem (String name){
        mName = name;
        mSelected = false;
    }

    public EffectItem (String name, boolean isSelected){
        mName = name;
        mSelected = isSelected;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, name first and then the flag;
     * changing one order without the other makes the two fields misread.
     */
    private EffectItem(Parcel in) {
        this.mName = in.readString();
        // Any positive int counts as selected, although writeToParcel only ever writes 1 or 0.
        this.mSelected = in.readInt() > 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild items; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<EffectItem> CREATOR = new Creator<EffectItem>() {
        @Override
        public EffectItem createFromParcel(Parcel in) {
            return new EffectItem(in);
        }

        @Override
        public EffectItem[] newArray(int size) {
            return new EffectItem[size];
        }
    };

    public String getName() { return mName; }
    public void setName(String name) { mName = name; }
    public boolean isSelected() { return mSelected; }
    public void setSelected(boolean selected) { mSelected = selected; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        // The boolean goes out as an int, 1 for true and 0 for false, which the constructor's
        // check for greater than zero turns back into the flag.
        dest.writeInt(mSelected ? 1 : 0);
    }
}
