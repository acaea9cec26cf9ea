/*
 * Builds PDF reports from content provider rows and shares them. onCreate fills two spinners, one
 * of headache log entries and one of tests, and each item carries its row's _id. onClick reads the
 * chosen items and the ticked boxes, then calls createPerceptionPDFFile or createPDFFile. Each of
 * these opens an iText Document, lets an add...Report method write paragraphs from provider
 * queries, and closes the document. Each returned file is wrapped in a FileProvider content URI,
 * and all of them go into one chooser. Files are named only by the headache entry id, so a new
 * report for the same entry overwrites the old file.
 */
package com.ixvenix.headacheTracknTest;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.databinding.ActivityShareReportsBinding;
import com.ixvenix.headacheTracknTest.model.SpinnerItem;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Share screen: pick a headache log entry and a test, tick the reports wanted, and the chosen PDF
 * reports are written under getFilesDir() and handed to a share chooser as FileProvider content
 * URIs.
 */
public class ShareReportsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * FileProvider.getUriForFile only accepts an authority that a FileProvider declared for this
     * app answers to, so this string must match that declaration.
     */
    private static final String AUTHORITY = "com.ixvenix.headacheTracknTest.fileprovider";

    private ActivityShareReportsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityShareReportsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.toolbar);

        // Headache entries are labelled by their start time only, because no status column is
        // passed.
        mBinding.sharingSpinnerPerception.setAdapter(createSpinnerAdapter(loadSpinnerItems(
                HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, "headache_start_datetime", null)));
        // Test rows are labelled by their creation time followed by their status text.
        mBinding.sharingSpinnerTest.setAdapter(createSpinnerAdapter(loadSpinnerItems(
                HeadacheTrackerContentProvider.CONTENT_URI_HISTORY, "created_at", "status")));
        mBinding.shareButtonNext.setOnClickListener(this);
    }

    /**
     * One row per table row, newest first, labelled with its date (epoch milliseconds in
     * dateColumn) and, when statusColumn is given, that column's text.
     */
    private ArrayList<SpinnerItem> loadSpinnerItems(Uri uri, String dateColumn, String statusColumn) {
        ArrayList<SpinnerItem> items = new ArrayList<>();
        // The cursor reads columns by position, so this order fixes what indexes 0, 1 and 2 mean:
        // 0 is _id, 1 is the date and 2 is the status.
        String[] projection = statusColumn == null ? new String[]{"_id", dateColumn}
                : new String[]{"_id", dateColumn, statusColumn};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, dateColumn + " DESC");
        if (cursor != null) {
            // hh is the 12-hour clock and aa the AM/PM marker. The default locale and time zone
            // are used.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
            while (cursor.moveToNext()) {
                // The date column is read as a long and taken as epoch milliseconds.
                String label = sdf.format(new Date(cursor.getLong(1)));
                if (statusColumn != null) {
                    label += " - " + cursor.getString(2);
                }
                // The _id is narrowed to int here, and onClick later widens it back to long.
                items.add(new SpinnerItem(cursor.getInt(0), label));
            }
            cursor.close();
        }
        return items;
    }

    /**
     * dropdown_item is a single TextView, so ArrayAdapter shows each SpinnerItem's toString().
     */
    private ArrayAdapter<SpinnerItem> createSpinnerAdapter(ArrayList<SpinnerItem> items) {
        ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<>(this, R.layout.dropdown_item, items);
        adapter.setDropDownViewResource(R.layout.dropdown_item);
        return adapter;
    }

    /**
     * Builds each ticked report whose spinner has a row chosen and shares them in one chooser;
     * with none, only a toast is shown.
     */
    @Override
    public void onClick(View v) {
        // getSelectedItem gives null when a spinner has no rows, and the null checks below skip
        // that report.
        SpinnerItem entry = (SpinnerItem) mBinding.sharingSpinnerPerception.getSelectedItem();
        SpinnerItem test = (SpinnerItem) mBinding.sharingSpinnerTest.getSelectedItem();
        ArrayList<Uri> uris = new ArrayList<>();
        if (mBinding.shareCheckboxPerceptionHistoryWithDetails.isChecked() && entry != null) {
            uris.add(FileProvider.getUriForFile(this, AUTHORITY, createPerceptionPDFFile(entry.getId())));
        }
        if (mBinding.shareCheckboxTestHistoryWithDetails.isChecked() && test != null) {
            // The test's own headache entry is in the other spinner's rows: tests exist only for
            // logged headaches, so entry is set whenever test is.
            uris.add(FileProvider.getUriForFile(this, AUTHORITY, createPDFFile(entry.getId(), test.getId())));
        }
        if (uris.isEmpty()) {
            Toast.makeText(this, "Select a report to share", Toast.LENGTH_LONG).show();
            return;
        }

        Intent shareIntent;
        // ACTION_SEND takes one Uri in EXTRA_STREAM, while ACTION_SEND_MULTIPLE needs an ArrayList
        // of them. A single report therefore uses the simpler form.
        if (uris.size() == 1) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        shareIntent.setType("application/pdf");
        // This flag lets the app picked in the chooser read the content URIs, even though the
        // files sit in this app's private storage.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Reports"));
    }

    /**
     * Writes the headache log report of perception row rowid, as createPDFFile does for a test.
     */
    private File createPerceptionPDFFile(long rowid) {
        // Opening a FileOutputStream on an existing name truncates the file, so each run rewrites
        // the report for this entry.
        File file = new File(getFilesDir(), "DetailedPerceptionHistory-" + Long.toString(rowid) + ".pdf");
        try {
            Document document = new Document();
            // The writer must be attached before open(). close() finishes and flushes the PDF, so
            // a file that is shared before close has no valid trailer.
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            addDetailedPerceptionHistoryReport(Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION + "/" + rowid),
                    HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION, document);
            document.close();
        } catch (Exception e) {
            // On any failure the message is logged and toasted, and the file is still returned, so
            // onClick shares whatever was written.
            Log.e("Error", "" + e.getMessage());
            Toast.makeText(getApplicationContext(), "Error in Pdf Creation"
                    + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return file;
    }

    /**
     * Each blank line is a paragraph holding one space, which takes a line's height. A number of
     * zero or less adds nothing.
     */
    public void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * rowid names the output file and selects the personal record. sessionid selects the history
     * row, the answers and the group statistics for one test. Returns the file written.
     */
    private File createPDFFile(long rowid, long sessionid){
        // create the pdf file
        String directory_path = getFilesDir().getAbsolutePath();
        String path = directory_path + "/"+ "DetailedTestHistory-"+Long.toString(rowid)+".pdf";
        File file = new File(path);
        // If creation fails, only the stack trace is printed; the stream opened below creates the
        // file anyway.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            String id = Long.toString(rowid);
            // The entry id picks the personal row, while the session id below picks the history
            // row, the answer rows and the group rows of one test.
            Uri perceptionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION +"/"+ id);
            String idStr = Long.toString(sessionid);
            Uri historyUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_HISTORY + "/" + idStr);

            Uri questionUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_SESSIONS + "/" + idStr);

            Uri symptomGroupUri = Uri.parse(HeadacheTrackerContentProvider.CONTENT_URI_GROUPS + "/GROUP_SYMPTOMS/" + idStr);

            Document document = new Document();

            // Location to save
            PdfWriter.getInstance(document, new FileOutputStream(path));

            // Open to write
            document.open();

            // The report is written in four query steps, in this order: header, test details,
            // endorsed answers, then group statistics. The page is then closed.
            addDetailedTestHistoryReport(perceptionUri, historyUri, questionUri, symptomGroupUri, document);

            document.close();
        }
        catch (Exception e) {
            // Unlike createPerceptionPDFFile, the raw message is logged here without a "" prefix.
            Log.e("Error", e.getMessage());
            Toast.makeText(getApplicationContext(), "Error in Pdf Creation"
                    + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return file;
    }

    /**
     * Writes one test's report into an open document. Any DocumentException, or any runtime error
     * from a cursor or a parse, leaves this method and reaches the catch in createPDFFile.
     */
    private void addDetailedTestHistoryReport(Uri personalUri, Uri historyUri, Uri testSessionUri, Uri groupSymptomsUri, Document document) throws DocumentException {
        Font paragraphTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
                Font.BOLD);

        Font paragraphSymptomFont = new Font(Font.FontFamily.TIMES_ROMAN, 16,
                Font.BOLD);

        Font subParagraphTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 16,
                Font.ITALIC);

        String[] PROJECTION = new String[] {
                "_id",
                "name",
                "sex",
                "race",
                "eye_color",
                "date_of_birth",
                "state_province",
                "country"
        };

        String sortOrder = null;
        // This query only decides whether the report header is written. None of the personal
        // columns it reads are printed.
        Cursor cursor = getContentResolver().query(personalUri, PROJECTION, null, null, sortOrder);

        if (cursor != null)
        {
            cursor.moveToFirst();

            Paragraph preface = new Paragraph();
            // add Headache Test and Assessment Report
            addEmptyLine(preface, 1);
            preface.add(new Paragraph("Headache Evaluation and Test Report",
                    paragraphTitleFont));
            addEmptyLine(preface, 1);
            preface.add(new Phrase("Report generated date: ",paragraphSymptomFont));

            // The generation time is the current clock, formatted the same way as the spinner
            // labels.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");

            preface.add(new Phrase(""+sdf.format(new Date()), subParagraphTitleFont));

            // leave a blank line
            addEmptyLine(preface, 2);
            document.add(preface);

            cursor.close();
        }

        String[] PROJECTION2 = new String[] {
                "_id",
                "created_at",
                "last_question",
                "status",
        };

        String sortOrder2 = null;
        // The history URI ends in the session id, so the cursor is expected to hold that one test
        // row.
        Cursor cursor2 = getContentResolver().query(historyUri, PROJECTION2, null, null, sortOrder2);

        if (cursor2 != null)
        {
            cursor2.moveToFirst();

            Paragraph preface = new Paragraph();
            addEmptyLine(preface, 1);
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");

            preface.add(new Phrase("Administration Date: ",paragraphSymptomFont));
            // created_at is read as text and parsed as epoch milliseconds. A non-numeric value
            // throws NumberFormatException, which ends the whole report.
            cal.setTimeInMillis(Long.parseLong(cursor2.getString(cursor2.getColumnIndexOrThrow("created_at"))));
            preface.add(new Phrase(""+sdf.format(cal.getTime()), subParagraphTitleFont));
            addEmptyLine(preface, 1);

            preface.add(new Phrase("Status: ",paragraphSymptomFont));
            preface.add(new Phrase(""+cursor2.getString(cursor2.getColumnIndexOrThrow("status")), subParagraphTitleFont));
            addEmptyLine(preface, 1);

            preface.add(new Phrase("Items Completed: ",paragraphSymptomFont));
            // The last_question value is printed as the number of items completed, followed by a
            // fixed total.
            preface.add(new Phrase(cursor2.getString(cursor2.getColumnIndexOrThrow("last_question"))  + " out of " + 78, subParagraphTitleFont));

            // leave a blank line
            addEmptyLine(preface, 2);

            preface.add(new Phrase("The information below is based on a self report checklist and is intended solely as an assessment aid.  Questions raised should be followed up in an interview.  A complete evaluation may require physiological assessment as well as appropriate medical and psychological consultation.", subParagraphTitleFont));

            addEmptyLine(preface, 2);
            preface.add(new Phrase("The following were reported by the patient:", paragraphSymptomFont));

            addEmptyLine(preface, 1);

            document.add(preface);
            cursor2.close();
        }

        String[] PROJECTION3 = new String[] {
                "_id",
                "question_id",
                "question_answer",
                "question_text",
                "sex",
                "question_result"
        };

        String sortOrder3 = null;
        // The selection keeps only questions answered Yes. With no sort order, the rows come in
        // the provider's default order.
        Cursor cursor3 = getContentResolver().query(testSessionUri, PROJECTION3, "question_answer= 'Yes'", null, sortOrder3);

        cursor3.moveToFirst();
        Paragraph preface = new Paragraph();
        // While it has not scrolled past the last item in the list
        while(!cursor3.isAfterLast())
        {
            // Each endorsed item is printed as its stored result text, one per line. A null value
            // prints as the word null.
            preface.add(new Phrase(""+cursor3.getString(cursor3.getColumnIndexOrThrow("question_result")), subParagraphTitleFont));
            addEmptyLine(preface, 1);

            // Moves to the next item in the list
            cursor3.moveToNext();
        }

        document.add(preface);
        cursor3.close();

        // SUM over a comparison counts the Yes answers, since SQLite evaluates a comparison to 1
        // or 0. Without aliases, the cursor's column names are these expression texts, which is
        // why the same strings are used to look them up below.
        String[] PROJECTION4 = new String[] {
                "group_name",
                "count(*)",
                "SUM(question_answer = 'Yes')",
        };

        String sortOrder4 = null;
        Cursor cursor4 = getContentResolver().query(groupSymptomsUri, PROJECTION4, null, null, sortOrder4);

        cursor4.moveToFirst();
        Paragraph groupPreface = new Paragraph();
        addEmptyLine(groupPreface, 1);
        groupPreface.add(new Phrase("The Symptom Groups Analysis shows the percentage of items endorsed in each category.", paragraphSymptomFont));
        addEmptyLine(groupPreface, 1);
        // Spaces separate the columns (a tab prints as nothing in the PDF), so the columns only
        // line up loosely.
        groupPreface.add(new Phrase("Symptom Groups" + "    " + "%" + "    " + "Endorsed", paragraphSymptomFont));
        addEmptyLine(groupPreface, 1);
        // While it has not scrolled past the last item in the list
        while(!cursor4.isAfterLast())
        {
            double averaged = 0.0;
            // Both counts are read as strings and parsed as doubles, so the division below keeps
            // the fraction.
            double groupItemTotal = Double.parseDouble(cursor4.getString(cursor4.getColumnIndexOrThrow("count(*)")));
            double groupItemScoreTotal = Double.parseDouble(cursor4.getString(cursor4.getColumnIndexOrThrow("SUM(question_answer = 'Yes')")));

            // For example, 3 Yes answers out of 8 items gives 37.5. The percentage column prints
            // 37 because of the int cast.
            averaged = (groupItemScoreTotal / groupItemTotal) * 100;
            int stars = 0;

            // Above 50 percent, one is added before the division by ten. For example, 60.0 gives
            // stars = 61, so the loop runs for i = 0 to 6 and prints seven stars. 40.0 gives stars
            // = 40 and five stars.
            if((averaged/10) > 5)
            {
                stars = (int)averaged+1;
            }
            else
            {
                stars = (int)averaged;
            }

            // one star per started ten percent
            String xValue = "";
            // The loop is inclusive, so even 0 percent prints one star.
            for (int i = 0; i <= (stars / 10); i++)
            {
                xValue +=("*");
            }

            groupPreface.add(new Phrase(""+cursor4.getString(cursor4.getColumnIndexOrThrow("group_name"))+ "    " + (int) averaged + "    " + xValue, subParagraphTitleFont));
            addEmptyLine(groupPreface, 1);
            // Moves to the next item in the list
            cursor4.moveToNext();
        }

        document.add(groupPreface);
        cursor4.close();
        // The new page keeps anything added afterwards off this report's last page.
        document.newPage();
    }
	
	/**
	 * Writes the headache log report of one perception row as a single paragraph, then starts a
	 * new page. Only the first row of the cursor is read.
	 */
	private void addDetailedPerceptionHistoryReport(Uri uri, Uri perceptionContentUri, Document document) throws DocumentException {
		//Database Query for Perception table data

		Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
		Font CategoryFont = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
		Font subSmallFont = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.ITALIC);

		// Projection is define here to get corresponding values
		String[] projection = { 
				"_id",
				"name",
				"sex",
				"race",
				"eye_color",
				"date_of_birth",
				"state_province",
				"country",
				"enable_duration",
				"headache_duration",
				"headache_end_datetime",
				"headache_location",
				"headache_occurred_place",
				"headache_start_datetime",
				"headache_stop_after_medicine_within",
				"headache_type",
				"medicine_effectiveness",
				"notes",
				"pain_level",
				"possible_cause",
				"effect_summary",
				"medicine_summary"
				};
		
		// No selection is needed because the URI ends in the row id.
		Cursor perceptionCursor = getContentResolver().query(uri, projection, null, null, null);
		if(perceptionCursor != null){
			perceptionCursor.moveToFirst();
			Paragraph preface = new Paragraph();
		    addEmptyLine(preface, 1);
		    // Add title
		    preface.add(new Paragraph("My Headache Log History Details", catFont)); //Title
		    addEmptyLine(preface, 1);
		    
		    preface.add(new Phrase("Report generated date: ", CategoryFont));
			SimpleDateFormat sdDate = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
			preface.add(new Phrase( ""+sdDate.format(new Date()), subSmallFont));
			addEmptyLine(preface, 2);
		    
		    Calendar currentCalendar = Calendar.getInstance();
			SimpleDateFormat headacheStartTime = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
			// The start and end times are stored as text holding epoch milliseconds. A missing or
			// non-numeric value throws, and createPerceptionPDFFile catches it.
			currentCalendar.setTimeInMillis(Long.parseLong(perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("headache_start_datetime"))));
			preface.add(new Phrase("Date and Time when Headache Started: ", CategoryFont));
			preface.add(new Phrase( ""+headacheStartTime.format(currentCalendar.getTime()), subSmallFont));
			addEmptyLine(preface, 1);
			
			Calendar currentCalendarEndDateTime = Calendar.getInstance();
			SimpleDateFormat headacheEndTime = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
			currentCalendarEndDateTime.setTimeInMillis(Long.parseLong(perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("headache_end_datetime"))));
			preface.add(new Phrase("Date and Time when Headache Ended: ", CategoryFont));
			preface.add(new Phrase( ""+headacheEndTime.format(currentCalendarEndDateTime.getTime()), subSmallFont));
			addEmptyLine(preface, 1);
			
			preface.add(new Phrase("Headache Lasted (Duration): ", CategoryFont));
			// Each value is concatenated onto "", so a null column prints as the word null instead
			// of failing.
			preface.add(new Phrase(""+perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("headache_duration")), subSmallFont));
			addEmptyLine(preface, 1);
			
			preface.add(new Phrase("Place: ", CategoryFont));
			preface.add(new Phrase(""+perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("headache_occurred_place")), subSmallFont));
			addEmptyLine(preface, 1);
			
			preface.add(new Phrase("Pain Level: ", CategoryFont));
			preface.add(new Phrase(""+perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("pain_level")), subSmallFont));
			addEmptyLine(preface, 1);
			
			preface.add(new Phrase("Possible Cause: ", CategoryFont));
			preface.add(new Phrase(""+perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("possible_cause")), subSmallFont));
			addEmptyLine(preface, 1);
			
			preface.add(new Phrase("Headache Location: ", CategoryFont));
			preface.add(new Phrase(""+perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("headache_location")), subSmallFont));
			addEmptyLine(preface, 1);
			
			preface.add(new Phrase("Type of Headache: ", CategoryFont));
			preface.add(new Phrase(""+perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("headache_type")), subSmallFont));
			addEmptyLine(preface, 2);
			
			// The effect and medicine summaries get their own line under the heading, unlike the
			// single-line fields above.
			preface.add(new Phrase("Effect of Headache on Daily Life: ", CategoryFont));
			addEmptyLine(preface, 1);
			preface.add(new Phrase(""+perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("effect_summary")), subSmallFont));
			addEmptyLine(preface, 2);
			
			preface.add(new Phrase("Medicine Taken: ", CategoryFont));
			addEmptyLine(preface, 1);
			preface.add(new Phrase(""+perceptionCursor.getString(perceptionCursor.getColumnIndexOrThrow("medicine_summary")), subSmallFont));
			addEmptyLine(preface, 1);
			
			// The preface is added to the document only once it is complete, so any exception in
			// the reads above leaves this report without a body.
			document.add(preface);		
			document.newPage();
			perceptionCursor.close();
		}		
	}
}
