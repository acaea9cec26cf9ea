/*
 * Shows a list of SummaryItem entries, with each row taken from list_entry_layout, the item's name
 * in its title view and its summary in the second view. getView inflates a new row only when no
 * recycled convertView is passed in. It then refills both text views from the item at that
 * position, so a reused row never keeps the previous item's text.
 */
package com.ixvenix.headacheTracknTest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvenix.headacheTracknTest.R;
import com.ixvenix.headacheTracknTest.model.SummaryItem;

import java.util.ArrayList;

public class SummaryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SummaryItem> summaryItems;

    public SummaryAdapter(Context context, ArrayList<SummaryItem> summaryItems)
    {
        this.context=context;
        this.summaryItems=summaryItems;
    }

    @Override
    public int getCount() {
        return summaryItems.size();
    }

    @Override
    public Object getItem(int position) {
        return summaryItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v=convertView;

        if(v==null)
        {
            LayoutInflater layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the inflated view gets no layout params from a parent; the ListView
            // supplies defaults when it adds the row.
            v=layoutInflater.inflate(R.layout.list_entry_layout,null);
        }

        TextView listTitle=(TextView)v.findViewById(R.id.list_entry_title);
        TextView listSummary=(TextView)v.findViewById(R.id.list_entry_summary);
        listTitle.setText(summaryItems.get(position).getName());
        listSummary.setText(summaryItems.get(position).getSummary());


        return v;
    }
}
