/*
 * Builds the summary list on the history screen from the perception rows of the content provider.
 * Each time the fragment resumes, it re-queries: it counts the rows, averages severity and
 * duration through aggregate projections, and formats the start time of the last row returned.
 * Each result becomes a name/value SummaryItem. When the query returns nothing, or no cursor at
 * all, a single placeholder item is shown instead. The list is handed to a SummaryAdapter on the
 * ListView cached in onCreateView, so onCreateView must run before onResume.
 */
package com.ixvenix.headacheTracknTest;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ixvenix.headacheTracknTest.adapter.SummaryAdapter;
import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.model.SummaryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SummaryFragment extends Fragment {

    /**
     * Cached in onCreateView and only given an adapter in onResume, so the list is refilled on
     * every resume.
     */
    private ListView lv;
    private View mView;

    public SummaryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_summary, container, false);
        lv = (ListView) mView.findViewById(R.id.list_summary);
        return mView;
    }

    @Override
    public void onResume(){
        super.onResume();

        // The full query matters only for its row count, which also decides between the statistics
        // and the placeholder.
        Cursor cursor = getActivity().getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, null, null, null, null);
        ArrayList<SummaryItem> items = new ArrayList<SummaryItem>();
        String column;
        if (cursor != null) {

            if (cursor.getCount() > 0) {
                String[] projection;
                // Get total tracked
                SummaryItem summaryItem = new SummaryItem();
                summaryItem.setName("Total Headaches: ");
                summaryItem.setSummary(String.valueOf(cursor.getCount()));
                items.add(summaryItem);
                // Each statistic below reuses the cursor variable with a fresh query, so the
                // previous cursor is closed before it is replaced.
                cursor.close();

                // Get average severity
                column = "avg(pain_level)";
                // Putting the aggregate expression in the projection makes the query return one
                // row with one column, read below by index 0.
                projection = new String[] {column};
                cursor = getActivity().getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, projection, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    summaryItem = new SummaryItem();
                    summaryItem.setName("Average Severity: ");
                    Float avgSeverity = cursor.getFloat(0);
                    // Keeps two decimals, so for example an average of 3.456 is shown as "3.46".
                    String avgSeverityStr = String.format("%.2f", avgSeverity);
                    summaryItem.setSummary(avgSeverityStr);
                    items.add(summaryItem);

                    cursor.close();
                }

                // Get average duration
                column = "avg(Cast(headache_duration as Float))";
                // The duration is cast to float before averaging; an average of 1.5 is shown as
                // "1.50 Hours".
                projection = new String[] {column};
                cursor = getActivity().getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, projection, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    summaryItem = new SummaryItem();
                    summaryItem.setName("Average Duration: ");
                    Float avgDuration = cursor.getFloat(0);
                    String avgDurationStr = String.format("%.2f", avgDuration) + " Hours";
                    summaryItem.setSummary(avgDurationStr);
                    items.add(summaryItem);

                    cursor.close();
                }

                // Get most recent entry
                column = "headache_start_datetime";
                projection = new String[] {column};
                SimpleDateFormat sdf = new SimpleDateFormat(("MMM dd yyyy"));
                cursor = getActivity().getContentResolver().query(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, projection, null, null, null);
                if (cursor != null) {
                    // Takes the last row in the provider's default order; the stored value is a
                    // millisecond timestamp kept as a string.
                    cursor.moveToPosition( cursor.getCount()-1);
                    Calendar cal = Calendar.getInstance();
                    int columnIndex = cursor.getColumnIndexOrThrow(column);
                    // Long.parseLong throws if the stored text is not a whole number, so this
                    // column must hold epoch milliseconds.
                    cal.setTimeInMillis(Long.parseLong(cursor.getString(columnIndex)));
                    summaryItem = new SummaryItem();
                    summaryItem.setName("Most Recent: ");
                    summaryItem.setSummary(sdf.format(cal.getTime()));
                    items.add(summaryItem);
                    cursor.close();
                }
            }else {
                // An empty result gets the same placeholder item as a null cursor; the empty name
                // leaves only the message visible.
                cursor.close();
                SummaryItem summaryItem = new SummaryItem();
                summaryItem.setName("");
                summaryItem.setSummary("No history entries found");
                items.add(summaryItem);
            }
        } else {
            SummaryItem summaryItem = new SummaryItem();
            summaryItem.setName("");
            summaryItem.setSummary("No history entries found");
            items.add(summaryItem);
        }


        // A new adapter is built on every resume, so stale items from a previous visit are never
        // kept.
        lv.setAdapter(new SummaryAdapter(getContext(), items));
    }
}
