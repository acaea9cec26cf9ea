/*
 * Shows recorded headache entries in a list, limited to a date range read from shared settings and
 * sorted by whichever column header the user taps. onCreate wires each header TextView to onClick,
 * then calls getSettingsPreference, which stores the SQL WHERE text in selectionQuery and returns
 * the label used in the title. loadListViewData then builds the adapter and starts loader 0, whose
 * onCreateLoader queries the content provider with selectionQuery and mSortOrder. Header clicks
 * replace mSortOrder and restart the same loader, so selectionQuery must be set before the first
 * loader is created.
 */
package com.ixvenix.headacheTracknTest;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.pref.SharedSettingsPrefManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import mehdi.sakout.fancybuttons.FancyButton;

public class PerceptionHistoryDetailActivity extends AppCompatActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor>{

	private TextView mStartDateHeadacheTextView;
	private TextView mStartTimeHeadacheTextView;
	private TextView mDurationHeadacheTextView;
	private TextView mLevelHeadacheTextView;
	private TextView mCauseHeadacheTextView;
	private TextView mLocationOfHeadacheTextView;
	private TextView mEffectOnLifeTextView;
	private TextView mMedicineTakenTextView;
	private TextView mMedicineWorkingTextView;
	private TextView mHeadacheStoppedAfterTextView;
	private FancyButton mDisplayGraphButton;
	private ListView lv;
	private SimpleCursorAdapter mAdapter;
	/**
	 * Passed to the provider as the ORDER BY text; onClick replaces it with one column name plus
	 * ASC.
	 */
	private String mSortOrder = "headache_start_datetime ASC"; // default sort by date
	private Toolbar mToolbar;
	
	private String m_Text = "";
	/**
	 * WHERE text read by onCreateLoader; it stays null until getSettingsPreference runs.
	 */
	private String selectionQuery;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perception_history_detail);
		
		// Must run before getSettingsPreference, which calls loadFromPref on the same manager.
		SharedSettingsPrefManager.init(this);

		mStartDateHeadacheTextView = (TextView) findViewById(R.id.perception_history_detail_textview_date);
		mStartDateHeadacheTextView.setOnClickListener(this);

		mStartTimeHeadacheTextView = (TextView) findViewById(R.id.perception_history_detail_textview_time);
		mStartTimeHeadacheTextView.setOnClickListener(this);

		mDurationHeadacheTextView = (TextView) findViewById(R.id.perception_history_detail_textview_duration);
		mDurationHeadacheTextView.setOnClickListener(this);

		mLevelHeadacheTextView = (TextView) findViewById(R.id.perception_history_detail_textview_headache_level);
		mLevelHeadacheTextView.setOnClickListener(this);

		mCauseHeadacheTextView = (TextView) findViewById(R.id.perception_history_detail_textview_cause_of_headache);
		mCauseHeadacheTextView.setOnClickListener(this);

		mLocationOfHeadacheTextView = (TextView) findViewById(R.id.perception_history_detail_textview_location_of_headache);
		mLocationOfHeadacheTextView.setOnClickListener(this);

		mEffectOnLifeTextView = (TextView) findViewById(R.id.perception_history_detail_textview_effect_on_life);
		mEffectOnLifeTextView.setOnClickListener(this);

		mMedicineTakenTextView = (TextView) findViewById(R.id.perception_history_detail_textview_medicine_taken);
		mMedicineTakenTextView.setOnClickListener(this);

		setSupportActionBar(mToolbar= (Toolbar)findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Besides building the label, this call fills selectionQuery, so it has to come before
		// loadListViewData starts the loader.
		String title = "History - (" + getSettingsPreference() + ")";
		setTitle(title);
		
		lv  = (ListView)findViewById(R.id.list_perception_detail);
		loadListViewData();
	}
	
	/**
	 * Reloads the saved settings, writes the matching date condition into selectionQuery and
	 * returns a label: "Filter: " plus the preset name when a preset is enabled, otherwise the
	 * custom start and end dates as month/day/year.
	 */
	public String getSettingsPreference() {
		SharedSettingsPrefManager.loadFromPref();
		
		Calendar startDateOption = Calendar.getInstance();
		startDateOption.setTimeInMillis(SharedSettingsPrefManager.getStartDateReport());
		Calendar endDateOption = Calendar.getInstance();
		endDateOption.setTimeInMillis(SharedSettingsPrefManager.getEndDateReport());
		
		
		// A value of 1 selects one of the named presets; any other value uses the stored custom
		// start and end times.
		if(SharedSettingsPrefManager.getEnableOtherOption() == 1){
			if(SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Week"))
			{
				// Stored times are epoch milliseconds, so they are divided by 1000 for 'unixepoch'
				// and compared as UTC day strings. '-6 days' then 'weekday 0' gives the latest
				// Sunday. On a Wednesday the bound is the Sunday three days earlier; on a Sunday
				// it is today.
				selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') "
			        		+ " >= DATE('now', '-6 days', 'weekday 0')";		
			}
			else if(SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Month"))
			{
				// The row's UTC day string is compared as text: the lower bound is the first day
				// of this month, and the upper bound is the local date-time string, which sorts
				// after a plain day string with the same date, so today's rows fall inside.
				selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') "
		        		+ "between date('now', 'start of month') AND datetime('now', 'localtime')";		
			}
			else if(SharedSettingsPrefManager.getOtherDateOptionReport().equals("This Year"))
			{
				selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') "
		        		+ " between date('now', 'start of year') AND datetime('now', 'localtime')";
			}
			else
			{
				// An unrecognised preset name leaves the condition text empty.
				selectionQuery = "";
			}
			return "Filter: " + SharedSettingsPrefManager.getOtherDateOptionReport();
		}
		else
		{
			// Both stored bounds are epoch milliseconds pasted into the SQL as numbers and turned
			// into UTC day strings there. BETWEEN is inclusive, so rows on the start day and the
			// end day both match.
			selectionQuery = "strftime('%Y-%m-%d', headache_start_datetime / 1000, 'unixepoch') between "
	        		+ "strftime('%Y-%m-%d', "+ SharedSettingsPrefManager.getStartDateReport()  +" / 1000, 'unixepoch') "
	        		+ " and strftime('%Y-%m-%d', "+  SharedSettingsPrefManager.getEndDateReport()  +" / 1000, 'unixepoch') ";
	        
			// Calendar.MONTH counts from 0, hence the +1: month 0 and day 5 print as "1/5/". These
			// fields use the device time zone, while the SQL above uses UTC days.
			return String.format("%s/%s/%s", startDateOption.get(Calendar.MONTH) + 1, startDateOption.get(Calendar.DAY_OF_MONTH), startDateOption.get(Calendar.YEAR)) +" - " +
				String.format("%s/%s/%s", endDateOption.get(Calendar.MONTH) + 1, endDateOption.get(Calendar.DAY_OF_MONTH), endDateOption.get(Calendar.YEAR));		
		}
	}
	
	/**
	 * Returns true only when the state string equals MEDIA_MOUNTED.
	 */
	protected boolean isExternalStorageAvailable() {
	    boolean state = false;
	    String extStorageState = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
	        state = true;
	    }
	    else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
	        state = true;
	    }
	    // only a writable mount counts as available
	    if(state == true && (extStorageState.equals(Environment.MEDIA_MOUNTED))){
	    	return true;
	    }
	    return false;
	}
	  
	private void loadListViewData(){
		// Matched by position with the view ids below. The start time appears twice so that one
		// value feeds both the date view and the time view, and convText formats each of the two
		// views in its own way.
		String[] columns = new String[] {
				"headache_start_datetime",
				"headache_start_datetime",
				"headache_duration",
				"pain_level",
				"possible_cause",
				"headache_location",
				"effect_summary",
				"medicine_summary",
				"medicine_effectiveness",
				"headache_stop_after_medicine_within"
		};
		
		int[] to = new int[]{
				R.id.textview1,//Date
				R.id.textview2,//Time
				R.id.textview3,//Duration
				R.id.textview4,//Pain level
				R.id.textview5,//Possible cause
				R.id.textview6,//Headache location
				R.id.textview7,//Effect on life
				R.id.textview8//Medicine Taken
		};
		
		// Starts with no cursor; the loader supplies one through swapCursor. Flags 0 means the
		// adapter registers no content observer of its own.
		mAdapter = new SimpleCursorAdapter(this,R.layout.row_perception_history_detail_layout, null, columns, to, 0){
			
			@Override
			public void setViewText(TextView v,String text)
			{
				// Every bound text value passes through convText before it is shown.
				super.setViewText(v,convText(v,text));
			}
			
		};
		
		// Id 0 is the same id that onClick restarts, so a re-sort replaces this loader rather than
		// adding a second one.
		getLoaderManager().initLoader(0, null, this);
		lv.setAdapter(mAdapter);
		
	}
	
	/**
	 * For textview1 it parses the text as epoch milliseconds and formats it as MM/dd/yyyy. For
	 * textview2 it formats the same kind of value as a 12-hour time, so 14:30 local time shows as
	 * "02:30 PM". Any other view gets the text back unchanged.
	 */
	protected String convText(TextView v, String text) {
		if (v.getId() == R.id.textview1){
		    if (text != null){
		      try{
		    	  Calendar currentCalendarStartDateTime = Calendar.getInstance();
		    	  currentCalendarStartDateTime.setTimeInMillis(Long.parseLong(text));
		    	  SimpleDateFormat headacheStartDate = new SimpleDateFormat("MM/dd/yyyy");
		    	  return headacheStartDate.format(currentCalendarStartDateTime.getTime());
		      }catch (NumberFormatException nfe){
		    	  // After the toast, control falls through to the final return, so the raw stored
		    	  // value is displayed.
		    	  Toast.makeText(this, "Text is not integer", Toast.LENGTH_LONG).show();
		    	  // This shoud not happen, but if it does the integer is shown
		      }
		    }
		}
		else if (v.getId() == R.id.textview2){
			 if (text != null){
				    try{
				    	  Calendar currentCalendarStartTime = Calendar.getInstance();
				    	  currentCalendarStartTime.setTimeInMillis(Long.parseLong(text));
				    	  SimpleDateFormat headacheStartTime = new SimpleDateFormat("hh:mm aa");
				    	  return headacheStartTime.format(currentCalendarStartTime.getTime());
				    }catch (NumberFormatException nfe){
				    	  Toast.makeText(this, "Text is not integer", Toast.LENGTH_LONG).show();
				    	  // This shoud not happen, but if it does the integer is shown
				    }
			  }
		}
		return text;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle)
	{
		// CursorAdapter requires an _id column, so it is included even though no view shows it.
		String[] projection = { 
				"_id",
				"headache_start_datetime",
				"headache_duration",
				"pain_level",
				"possible_cause",
				"headache_location",
				"effect_summary",
				"medicine_summary",
				"medicine_effectiveness",
				"headache_stop_after_medicine_within"
		};
		
		// selectionQuery and mSortOrder are read each time a loader is created, so restartLoader
		// picks up the latest sort. The selection arguments are null because every value is
		// already written into the SQL text.
		CursorLoader cursorLoader = new CursorLoader(this, HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, projection,
				selectionQuery,
				null,
				mSortOrder);
		return cursorLoader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data){
		// swapCursor does not close the previous cursor; the loader still owns it and closes it
		// itself.
		mAdapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader){
		// Drops the adapter's reference before the loader closes the cursor it handed over.
		mAdapter.swapCursor(null);
	}

	@Override
	public void onClick(View v) {
		// clicking a column header re-sorts the list by that column
		int id = v.getId();
		// The date and time headers both sort on the same start column, since they show one stored
		// value.
		if (id == R.id.perception_history_detail_textview_date) {
			 mSortOrder = "headache_start_datetime ASC";
			 getLoaderManager().restartLoader(0, null, this);
		} else if (id == R.id.perception_history_detail_textview_time) {
			 mSortOrder = "headache_start_datetime ASC";
			 getLoaderManager().restartLoader(0, null, this);
		} else if (id == R.id.perception_history_detail_textview_duration) {
			 mSortOrder = "headache_duration ASC";
			 getLoaderManager().restartLoader(0, null, this);
		} else if (id == R.id.perception_history_detail_textview_headache_level) {
			 mSortOrder = "pain_level ASC";
			 getLoaderManager().restartLoader(0, null, this);
		} else if (id == R.id.perception_history_detail_textview_cause_of_headache) {
			 mSortOrder = "possible_cause ASC";
			 getLoaderManager().restartLoader(0, null, this);
		} else if (id == R.id.perception_history_detail_textview_location_of_headache) {
			 mSortOrder = "headache_location ASC";
			 getLoaderManager().restartLoader(0, null, this);
		} else if (id == R.id.perception_history_detail_textview_effect_on_life) {
			 mSortOrder = "effect_summary ASC";
			 getLoaderManager().restartLoader(0, null, this);
		} else if (id == R.id.perception_history_detail_textview_medicine_taken) {
			mSortOrder = "medicine_summary ASC";
			getLoaderManager().restartLoader(0, null, this);
		}
		
	}
	
	/**
	 * Its onClick body is empty, so a dialog that uses it runs no code of its own when the button
	 * is pressed.
	 */
	private final class OkOnClickListener implements DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which) { }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_perception_history_detail, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// Opens the graph screen with no extras, and returning true marks the item as handled.
		if (id == R.id.action_pain_level_graph) {
			Intent intent_graph = new Intent(this, PainLevelGraphActivity.class);
			startActivity(intent_graph);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
