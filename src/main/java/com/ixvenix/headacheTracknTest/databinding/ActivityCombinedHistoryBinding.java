/*
 * Connects the combined-history layout to typed fields. inflate builds the tree from
 * activity_combined_history. bind then resolves an app bar, nine text views, a list and a toolbar
 * inside it before calling the private constructor. The root itself must be a CoordinatorLayout
 * and is exposed through both getRoot and mainContent. Lookups run in a fixed order, and the first
 * one that finds nothing ends binding with a NullPointerException naming that id, so no instance
 * holds a null view.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvenix.headacheTracknTest.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCombinedHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The name follows the id combined_chistory_textview_note used in bind, spelling included.
   */
  @NonNull
  public final TextView combinedChistoryTextviewNote;

  @NonNull
  public final TextView combinedHistoryTextviewDuration;

  @NonNull
  public final TextView combinedHistoryTextviewPainLevel;

  @NonNull
  public final TextView combinedHistoryTextviewPlace;

  @NonNull
  public final TextView combinedHistoryTextviewPossibleCause;

  @NonNull
  public final TextView combinedHistoryTextviewQuestionsAttempted;

  @NonNull
  public final TextView combinedHistoryTextviewStart;

  @NonNull
  public final TextView combinedHistoryTextviewStatus;

  @NonNull
  public final TextView combinedHistoryTextviewTestDate;

  /**
   * Bound through the platform id android.R.id.list, not an app id, so the list in the layout must
   * carry that framework id.
   */
  @NonNull
  public final ListView list;

  /**
   * Same object as rootView. This field is public, while rootView is reached only through getRoot.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind is the only caller, so all fourteen arguments have passed its null checks or its root
   * cast.
   */
  private ActivityCombinedHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView combinedChistoryTextviewNote,
      @NonNull TextView combinedHistoryTextviewDuration,
      @NonNull TextView combinedHistoryTextviewPainLevel,
      @NonNull TextView combinedHistoryTextviewPlace,
      @NonNull TextView combinedHistoryTextviewPossibleCause,
      @NonNull TextView combinedHistoryTextviewQuestionsAttempted,
      @NonNull TextView combinedHistoryTextviewStart,
      @NonNull TextView combinedHistoryTextviewStatus,
      @NonNull TextView combinedHistoryTextviewTestDate, @NonNull ListView list,
      @NonNull CoordinatorLayout mainContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.combinedChistoryTextviewNote = combinedChistoryTextviewNote;
    this.combinedHistoryTextviewDuration = combinedHistoryTextviewDuration;
    this.combinedHistoryTextviewPainLevel = combinedHistoryTextviewPainLevel;
    this.combinedHistoryTextviewPlace = combinedHistoryTextviewPlace;
    this.combinedHistoryTextviewPossibleCause = combinedHistoryTextviewPossibleCause;
    this.combinedHistoryTextviewQuestionsAttempted = combinedHistoryTextviewQuestionsAttempted;
    this.combinedHistoryTextviewStart = combinedHistoryTextviewStart;
    this.combinedHistoryTextviewStatus = combinedHistoryTextviewStatus;
    this.combinedHistoryTextviewTestDate = combinedHistoryTextviewTestDate;
    this.list = list;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that bind received, typed as its CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCombinedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without a
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombinedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here so that bind gets the layout root itself rather than the parent. A
    // true attachToParent then adds the root by hand, and with a null parent that addView call
    // fails.
    View root = inflater.inflate(R.layout.activity_combined_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombinedHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the constructor call to the throw below, with id left at the
    // missing view's id. For example, if the place text view is absent, appbar and the next three
    // lookups succeed, id stays R.id.combined_history_textview_place, and the exception names it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // This id is spelled chistory, unlike the other combined_history ids, and the lookup
      // succeeds only if the layout declares exactly this name.
      id = R.id.combined_chistory_textview_note;
      TextView combinedChistoryTextviewNote = ViewBindings.findChildViewById(rootView, id);
      if (combinedChistoryTextviewNote == null) {
        break missingId;
      }

      id = R.id.combined_history_textview_duration;
      TextView combinedHistoryTextviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (combinedHistoryTextviewDuration == null) {
        break missingId;
      }

      id = R.id.combined_history_textview_pain_level;
      TextView combinedHistoryTextviewPainLevel = ViewBindings.findChildViewById(rootView, id);
      if (combinedHistoryTextviewPainLevel == null) {
        break missingId;
      }

      id = R.id.combined_history_textview_place;
      TextView combinedHistoryTextviewPlace = ViewBindings.findChildViewById(rootView, id);
      if (combinedHistoryTextviewPlace == null) {
        break missingId;
      }

      id = R.id.combined_history_textview_possible_cause;
      TextView combinedHistoryTextviewPossibleCause = ViewBindings.findChildViewById(rootView, id);
      if (combinedHistoryTextviewPossibleCause == null) {
        break missingId;
      }

      id = R.id.combined_history_textview_questions_attempted;
      TextView combinedHistoryTextviewQuestionsAttempted = ViewBindings.findChildViewById(rootView, id);
      if (combinedHistoryTextviewQuestionsAttempted == null) {
        break missingId;
      }

      id = R.id.combined_history_textview_start;
      TextView combinedHistoryTextviewStart = ViewBindings.findChildViewById(rootView, id);
      if (combinedHistoryTextviewStart == null) {
        break missingId;
      }

      id = R.id.combined_history_textview_status;
      TextView combinedHistoryTextviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (combinedHistoryTextviewStatus == null) {
        break missingId;
      }

      id = R.id.combined_history_textview_test_date;
      TextView combinedHistoryTextviewTestDate = ViewBindings.findChildViewById(rootView, id);
      if (combinedHistoryTextviewTestDate == null) {
        break missingId;
      }

      // Because this is a framework id, a missing list is reported under the android package name
      // rather than the app's.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the list id. A root that is not a CoordinatorLayout
      // throws ClassCastException at this cast, ahead of the toolbar check.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCombinedHistoryBinding((CoordinatorLayout) rootView, appbar,
          combinedChistoryTextviewNote, combinedHistoryTextviewDuration,
          combinedHistoryTextviewPainLevel, combinedHistoryTextviewPlace,
          combinedHistoryTextviewPossibleCause, combinedHistoryTextviewQuestionsAttempted,
          combinedHistoryTextviewStart, combinedHistoryTextviewStatus,
          combinedHistoryTextviewTestDate, list, mainContent, toolbar);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
