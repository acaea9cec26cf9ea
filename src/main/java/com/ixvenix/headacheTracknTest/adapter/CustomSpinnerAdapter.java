/*
 * Supplies a spinner with black TextViews built from a list of strings. getView draws the closed
 * spinner's selected item, centred, in 16sp text with a drop-down arrow drawable on its right.
 * getDropDownView draws each row of the open list in 18sp text, vertically centred but not
 * horizontally. Both views, and getCount, getItem and getItemId, read the same items list by
 * position.
 */
package com.ixvenix.headacheTracknTest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.ixvenix.headacheTracknTest.R;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter
{
    private final Context activity;
    private ArrayList<String> items;

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list are what the
     * spinner reads.
     */
    public CustomSpinnerAdapter(Context activity, ArrayList<String> items)
    {
        this.items=items;
        this.activity = activity;
    }

    public int getCount()
    {

        return items.size();
    }

        public Object getItem(int i)
        {
            return items.get(i);
        }

        /**
         * The position doubles as the id, so an item's id changes if it moves in the list.
         */
        public long getItemId(int i)
    {
        return i;
    }

    /**
     * Builds a fresh TextView on every call instead of reusing cnvtView; padding is in pixels,
     * while setTextSize(18) is in scaled pixels by default.
     */
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt)
    {
        TextView mySpinner = new TextView(activity);

        mySpinner.setPadding(16, 16, 16, 16);
        mySpinner.setTextSize(18);
        mySpinner.setGravity(Gravity.CENTER_VERTICAL);
        mySpinner.setText(items.get(position));
        mySpinner.setTextColor(Color.parseColor("#000000"));

        return mySpinner;
    }

    /**
     * Unlike the drop-down rows, the selected view is centred both ways and gets the arrow icon.
     */
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        TextView mySpinner = new TextView(activity);

        mySpinner.setGravity(Gravity.CENTER);
        mySpinner.setPadding(16, 16, 16, 16);
        mySpinner.setTextSize(16);
        // drop-down arrow on the right of the selected item
        mySpinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_drop_circle_outline_black_24dp, 0);
        mySpinner.setText(items.get(pos));
        mySpinner.setTextColor(Color.parseColor("#000000"));

        return mySpinner;
    }
}
