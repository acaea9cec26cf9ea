/*
 * Builds the app's home screen: a horizontal strip of quick-link cards and a set of buttons, each
 * opening another activity. Buttons and cards lead to the same screens, but the buttons also
 * request a new interstitial ad and show any ad already loaded, while card taps never touch ads.
 * Several routes first ask the content provider whether data exists, using small counting or
 * newest-id queries, and then either open the screen or show a message dialog. mInterstitialAd is
 * the one piece of state shared by loadAd, its callbacks and showInterstitial; it is non-null only
 * between a successful load and the ad's dismissal or show failure.
 */
package com.ixvenix.headacheTracknTest;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenix.headacheTracknTest.adapter.CardAdapter;
import com.ixvenix.headacheTracknTest.contentprovider.HeadacheTrackerContentProvider;
import com.ixvenix.headacheTracknTest.model.QuickLink;
import com.ixvenix.headacheTracknTest.pref.SharedPerceptionPrefManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the CardAdapter listener, so taps on the cards built in onCreateView arrive
 * in onItemClicked.
 */
public class MainFragment extends Fragment implements CardAdapter.Listener {
    CardAdapter mAdapter;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    private List<QuickLink> mItems;
    /**
     * Holds the most recently loaded ad. loadAd's callback sets it, a load failure, dismissal or
     * show failure clears it, and showInterstitial reads it.
     */
    private InterstitialAd mInterstitialAd;
    private View mView;
    private static final String TAG = "MainActivity";


    public MainFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        mView = inflater.inflate(R.layout.fragment_main, container, false);
        // Starts an asynchronous load early so that an ad may be ready by the first button press.
        loadAd();

        // The quick-link cards, in a horizontal strip; their names must match onItemClicked.
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        // Horizontal and not reversed, so the cards run left to right in list order.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mItems = new ArrayList<>();
        mItems.add(new QuickLink("Headache Log"));
        mItems.add(new QuickLink("Take our Test"));
        mItems.add(new QuickLink("Share"));
        mItems.add(new QuickLink("Test History"));
        mItems.add(new QuickLink("Reports"));
        // Passing this as the listener routes every card tap to onItemClicked.
        mAdapter = new CardAdapter(mItems, this);
        mRecyclerView.setAdapter(mAdapter);

        Button openActivityButton = mView.findViewById(R.id.openHeadacheActivity);
        openActivityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty perception table means no headache has been logged yet, so the user
                // goes straight to the entry screen instead of the history list.
                if (getPerceptionsCount() == 0) {
                    // Stored perception preference entries are cleared on both branches before
                    // either screen opens.
                    SharedPerceptionPrefManager.deleteAllEntriesFromPref();
                    Intent intent = new Intent(getActivity(), PerceptionActivity.class);
                    startActivity(intent);
                } else {
                    // The new load completes later through its callback, so the showInterstitial
                    // call below shows whatever ad an earlier load left in mInterstitialAd, if
                    // any.
                    loadAd();
                    SharedPerceptionPrefManager.deleteAllEntriesFromPref();
                    Intent intent = new Intent(getActivity(), PerceptionHistoryActivity.class);
                    startActivity(intent);
                    showInterstitial();
                }
            }
        });

        Button openMedicationActivityButton = mView.findViewById(R.id.openMedicationActivity);
        openMedicationActivityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Follows the same load, start, show order as every ad-enabled button here.
                loadAd();
                Intent intent = new Intent(getActivity(), MedicationListActivity.class);
                startActivity(intent);
                showInterstitial();
            }
        });

        Button openEffectsActivityButton = mView.findViewById(R.id.openEffectsActivity);
        openEffectsActivityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadAd();
                Intent intent = new Intent(getActivity(), EffectsListActivity.class);
                startActivity(intent);
                showInterstitial();
            }
        });

        Button openCausesActivityButton = mView.findViewById(R.id.openCausesActivity);
        openCausesActivityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadAd();
                Intent intent = new Intent(getActivity(), CauseListActivity.class);
                startActivity(intent);
                showInterstitial();
            }
        });

        Button menuTest = mView.findViewById(R.id.openTestActivity);
        menuTest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getLatestPerceptionId returns -1 only when no perception row exists, so the test
                // needs at least one logged headache.
                boolean headacheLog = getLatestPerceptionId() != -1;
                if (headacheLog) {
                    loadAd();
                    Intent intent = new Intent(getActivity(), HeadacheTestOptionsActivity.class);
                    startActivity(intent);
                    showInterstitial();
                } else {
                    // The dialog only informs; its OK button does nothing beyond closing it.
                    AlertDialog.Builder msgDlg = new AlertDialog.Builder(getActivity());
                    msgDlg.setMessage("Create Headache Log before taking Test");
                    msgDlg.setIcon(R.mipmap.ic_launcher);
                    msgDlg.setCancelable(true);
                    msgDlg.setPositiveButton("OK", new OkOnClickListener());
                    msgDlg.create().show();
                }
            }
        });


        Button openHistoryActivityButton = mView.findViewById(R.id.openHistoryActivity);
        openHistoryActivityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A history count of zero shows a dialog instead of opening an empty history
                // screen.
                if (getHistoryCount() == 0) {
                    AlertDialog.Builder msgDlg = new AlertDialog.Builder(getActivity());
                    msgDlg.setMessage("Test History not found");
                    msgDlg.setIcon(R.mipmap.ic_launcher);
                    msgDlg.setCancelable(true);
                    msgDlg.setPositiveButton("OK", new OkOnClickListener());
                    msgDlg.create().show();
                } else {
                    loadAd();
                    Intent intent = new Intent(getActivity(), TestHistoryActivity.class);
                    startActivity(intent);
                    showInterstitial();
                }
            }
        });

        Button openReportsActivityButton = mView.findViewById(R.id.openReportsActivity);
        openReportsActivityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadAd();
                Intent intent = new Intent(getActivity(), ReportsActivity.class);
                startActivity(intent);
                showInterstitial();
            }
        });

        return mView;
    }


    /**
     * Shows the held ad over the host activity. A null reference, before any load succeeds or
     * after the last ad ended, makes this a no-op.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        }
    }

    /**
     * Requests a new interstitial for the ad unit id in the interstitial_full_screen string
     * resource. Each call starts its own load, and each load that succeeds replaces
     * mInterstitialAd.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(), this.getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // Clearing here makes showInterstitial skip until a later load succeeds, even if
                // an older ad was still held.
                mInterstitialAd = null;

                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
            }
        });
    }

    /**
     * Dispatches on the exact card name, so renaming a card in onCreateView without changing it
     * here leaves that card's tap doing nothing. Null items are ignored, and unlike the buttons,
     * none of these paths loads or shows an ad.
     */
    @Override
    public void onItemClicked(QuickLink current) {
        if (current != null) {
            if (current.getName().equals("Headache Log")) {
                if (getPerceptionsCount() == 0) {
                    SharedPerceptionPrefManager.deleteAllEntriesFromPref();
                    Intent intent = new Intent(getActivity(), PerceptionActivity.class);
                    this.startActivity(intent);
                } else {
                    SharedPerceptionPrefManager.deleteAllEntriesFromPref();
                    Intent intent = new Intent(getActivity(), PerceptionHistoryActivity.class);
                    this.startActivity(intent);
                }
            } else if (current.getName().equals("Take our Test")) {
                boolean headacheLog = getLatestPerceptionId() != -1;
                if (headacheLog) {
                    Intent intent = new Intent(getActivity(), HeadacheTestOptionsActivity.class);
                    this.startActivity(intent);
                } else {
                    AlertDialog.Builder msgDlg = new AlertDialog.Builder(getActivity());
                    msgDlg.setMessage("Create Headache Log before taking Test");
                    msgDlg.setIcon(R.mipmap.ic_launcher);
                    msgDlg.setCancelable(true);
                    msgDlg.setPositiveButton("OK", new OkOnClickListener());
                    msgDlg.create().show();
                }
            } else if (current.getName().equals("Share")) {
                // Share has no button counterpart here and opens without any data check.
                Intent intent = new Intent(getActivity(), ShareReportsActivity.class);
                this.startActivity(intent);
            } else if (current.getName().equals("Test History")) {
                if (getHistoryCount() == 0) {
                    AlertDialog.Builder msgDlg = new AlertDialog.Builder(getActivity());
                    msgDlg.setMessage("Test History not found");
                    msgDlg.setIcon(R.mipmap.ic_launcher);
                    msgDlg.setCancelable(true);
                    msgDlg.setPositiveButton("OK", new OkOnClickListener());
                    msgDlg.create().show();
                } else {
                    Intent intent = new Intent(getActivity(), TestHistoryActivity.class);
                    this.startActivity(intent);
                }
            } else if (current.getName().equals("Reports")) {
                Intent intent = new Intent(getActivity(), ReportsActivity.class);
                this.startActivity(intent);
            }
        }
    }

    /**
     * Handles the positive button of the info dialogs. Its empty onClick still lets the dialog
     * close, because AlertDialog dismisses itself after a button press.
     */
    private final class OkOnClickListener implements DialogInterface.OnClickListener {
        OkOnClickListener() {
        }

        public void onClick(DialogInterface dialog, int which) {

        }
    }

    /**
     * Counts every perception row by fetching only the _id column, and closes the cursor before
     * returning. The result decides between the entry screen and the history screen.
     */
    protected int getPerceptionsCount() {
        Uri mHeadacheAppUri = HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION;
        String[] mProjection = new String[]{"_id"};
        Cursor cursor = this.getActivity().getContentResolver().query(mHeadacheAppUri, mProjection, null, null, null);
        int cursorCount = cursor.getCount();
        cursor.close();
        return cursorCount;
    }

    /**
     * Counts history rows the same way, naming the id column with its table prefix.
     */
    protected int getHistoryCount() {
        Uri mHeadacheAppUri = HeadacheTrackerContentProvider.CONTENT_URI_HISTORY;
        String[] mProjection = new String[]{"history._id"};
        Cursor cursor = this.getActivity().getContentResolver().query(mHeadacheAppUri, mProjection, null, null, null);
        int cursorCount = cursor.getCount();
        cursor.close();
        return cursorCount;
    }

    /**
     * Counts only the history rows whose status is the literal 'Incomplete'.
     */
    protected int getIncompleteHistoryCount() {
        int count = 0;
        Uri mHeadacheAppUri = HeadacheTrackerContentProvider.CONTENT_URI_HISTORY;
        String[] mProjection = new String[]{"history._id"};
        String selectionQuery = "status= 'Incomplete'";
        Cursor cursor = this.getActivity().getContentResolver().query(mHeadacheAppUri, mProjection, selectionQuery, null, null);
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Appending LIMIT 1 to the descending sort makes the query return at most the newest row: with
     * ids 3, 7 and 12 the result is 12. Returns -1 when the table is empty or the cursor is null.
     */
    protected int getLatestPerceptionId() {
        int latestPerceptionId = -1;
        Uri mHeadacheAppUri = HeadacheTrackerContentProvider.CONTENT_URI_PERCEPTION;
        String[] mProjection = new String[]{"_id", "headache_duration"};
        String sortOrder = "_id DESC LIMIT 1";
        Cursor cursor = this.getActivity().getContentResolver().query(mHeadacheAppUri, mProjection, null, null, sortOrder);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            latestPerceptionId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        }
        // Closed in a separate check so that a cursor with zero rows is released too.
        if (cursor != null) {
            cursor.close();
        }
        return latestPerceptionId;
    }

    /**
     * Same newest-row lookup, restricted to 'Incomplete' history rows; -1 means no such row
     * exists.
     */
    protected int getLatestIncompleteSessionId() {
        int sessionId = -1;
        Uri mHeadacheAppUri = HeadacheTrackerContentProvider.CONTENT_URI_HISTORY;
        String[] mProjection = new String[]{"_id", "status", "last_question"};
        String sortOrder = "_id DESC LIMIT 1";
        String selectionQuery = "status= 'Incomplete'";
        Cursor cursor = this.getActivity().getContentResolver().query(mHeadacheAppUri, mProjection, selectionQuery, null, sortOrder);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            sessionId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return sessionId;
    }


}
