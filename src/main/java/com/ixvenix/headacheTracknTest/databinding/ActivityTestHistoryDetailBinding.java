/*
 * Binds the test history detail layout to typed references for an app bar, a list view, a toolbar
 * and eight text views. The inflate overloads build the tree from
 * R.layout.activity_test_history_detail and hand its root to bind. bind resolves the children by
 * id one after another and builds the object through the private constructor only when none is
 * missing. The root is reused as mainContent and as the getRoot result, so it must be a
 * CoordinatorLayout. A failed lookup ends in a NullPointerException that names the first absent
 * id.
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

public final class ActivityTestHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ListView listTestHistory;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView testHistoryDetailTextview1stDominantSymptom;

  @NonNull
  public final TextView testHistoryDetailTextview2ndDominantSymptom;

  @NonNull
  public final TextView testHistoryDetailTextview3rdDominantSymptom;

  @NonNull
  public final TextView testHistoryDetailTextviewAllQuestionsAnswered;

  @NonNull
  public final TextView testHistoryDetailTextviewAnsweredNo;

  @NonNull
  public final TextView testHistoryDetailTextviewAnsweredYes;

  @NonNull
  public final TextView testHistoryDetailTextviewDate;

  @NonNull
  public final TextView testHistoryDetailTextviewTime;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTestHistoryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ListView listTestHistory,
      @NonNull CoordinatorLayout mainContent,
      @NonNull TextView testHistoryDetailTextview1stDominantSymptom,
      @NonNull TextView testHistoryDetailTextview2ndDominantSymptom,
      @NonNull TextView testHistoryDetailTextview3rdDominantSymptom,
      @NonNull TextView testHistoryDetailTextviewAllQuestionsAnswered,
      @NonNull TextView testHistoryDetailTextviewAnsweredNo,
      @NonNull TextView testHistoryDetailTextviewAnsweredYes,
      @NonNull TextView testHistoryDetailTextviewDate, @NonNull TextView testHistoryDetailTextviewTime,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.listTestHistory = listTestHistory;
    this.mainContent = mainContent;
    this.testHistoryDetailTextview1stDominantSymptom = testHistoryDetailTextview1stDominantSymptom;
    this.testHistoryDetailTextview2ndDominantSymptom = testHistoryDetailTextview2ndDominantSymptom;
    this.testHistoryDetailTextview3rdDominantSymptom = testHistoryDetailTextview3rdDominantSymptom;
    this.testHistoryDetailTextviewAllQuestionsAnswered = testHistoryDetailTextviewAllQuestionsAnswered;
    this.testHistoryDetailTextviewAnsweredNo = testHistoryDetailTextviewAnsweredNo;
    this.testHistoryDetailTextviewAnsweredYes = testHistoryDetailTextviewAnsweredYes;
    this.testHistoryDetailTextviewDate = testHistoryDetailTextviewDate;
    this.testHistoryDetailTextviewTime = testHistoryDetailTextviewTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates without a parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false sizes the root from the parent's layout params
    // but still returns the inflated root. That keeps the cast in bind valid, and the optional
    // addView then attaches it.
    View root = inflater.inflate(R.layout.activity_test_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups below breaks out of this block on null with id still holding the
    // wanted view. The message after the block therefore always names the first missing view, and
    // the order of lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.list_test_history;
      ListView listTestHistory = ViewBindings.findChildViewById(rootView, id);
      if (listTestHistory == null) {
        break missingId;
      }

      // mainContent comes from casting the root, not from a lookup, and this step falls between
      // the list lookup and the text view lookups. A root of another type throws
      // ClassCastException here, even if later ids are also missing.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // The three numbered text views are resolved in order. For example, if only the second is
      // absent, the first lookup succeeds and the exception names
      // test_history_detail_textview_2nd_dominant_symptom.
      id = R.id.test_history_detail_textview_1st_dominant_symptom;
      TextView testHistoryDetailTextview1stDominantSymptom = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryDetailTextview1stDominantSymptom == null) {
        break missingId;
      }

      id = R.id.test_history_detail_textview_2nd_dominant_symptom;
      TextView testHistoryDetailTextview2ndDominantSymptom = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryDetailTextview2ndDominantSymptom == null) {
        break missingId;
      }

      id = R.id.test_history_detail_textview_3rd_dominant_symptom;
      TextView testHistoryDetailTextview3rdDominantSymptom = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryDetailTextview3rdDominantSymptom == null) {
        break missingId;
      }

      id = R.id.test_history_detail_textview_all_questions_answered;
      TextView testHistoryDetailTextviewAllQuestionsAnswered = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryDetailTextviewAllQuestionsAnswered == null) {
        break missingId;
      }

      id = R.id.test_history_detail_textview_answered_no;
      TextView testHistoryDetailTextviewAnsweredNo = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryDetailTextviewAnsweredNo == null) {
        break missingId;
      }

      id = R.id.test_history_detail_textview_answered_yes;
      TextView testHistoryDetailTextviewAnsweredYes = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryDetailTextviewAnsweredYes == null) {
        break missingId;
      }

      id = R.id.test_history_detail_textview_date;
      TextView testHistoryDetailTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryDetailTextviewDate == null) {
        break missingId;
      }

      id = R.id.test_history_detail_textview_time;
      TextView testHistoryDetailTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryDetailTextviewTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups returned non-null, so every public field of
      // the result refers to a view.
      return new ActivityTestHistoryDetailBinding((CoordinatorLayout) rootView, appbar,
          listTestHistory, mainContent, testHistoryDetailTextview1stDominantSymptom,
          testHistoryDetailTextview2ndDominantSymptom, testHistoryDetailTextview3rdDominantSymptom,
          testHistoryDetailTextviewAllQuestionsAnswered, testHistoryDetailTextviewAnsweredNo,
          testHistoryDetailTextviewAnsweredYes, testHistoryDetailTextviewDate,
          testHistoryDetailTextviewTime, toolbar);
    }
    // The stored numeric id is converted to its resource name for the message. getResourceName
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
