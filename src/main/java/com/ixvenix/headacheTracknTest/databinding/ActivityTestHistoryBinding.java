/*
 * Binds the test history layout to typed references for its app bar, floating action button, three
 * text views, list view and toolbar. inflate builds the tree from R.layout.activity_test_history
 * and passes its root to bind. bind resolves the six children by id in a fixed order and reaches
 * the private constructor only when every lookup returns a view. The root is reused as mainContent
 * and returned by getRoot, so it must be a CoordinatorLayout.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityTestHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView historyTextviewQuestionsAttempted;

  @NonNull
  public final TextView historyTextviewStatus;

  @NonNull
  public final TextView historyTextviewTestDate;

  @NonNull
  public final ListView listTestHistory;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTestHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fab,
      @NonNull TextView historyTextviewQuestionsAttempted,
      @NonNull TextView historyTextviewStatus, @NonNull TextView historyTextviewTestDate,
      @NonNull ListView listTestHistory, @NonNull CoordinatorLayout mainContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.historyTextviewQuestionsAttempted = historyTextviewQuestionsAttempted;
    this.historyTextviewStatus = historyTextviewStatus;
    this.historyTextviewTestDate = historyTextviewTestDate;
    this.listTestHistory = listTestHistory;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent layout params and is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false even when attaching is requested. The parent still supplies
    // layout params, and the inflater returns the inflated root instead of the parent. The root is
    // then added by hand, so bind always gets the CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_test_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from the app bar to the toolbar, and the first null breaks here with id left at
    // that view. Only the earliest missing view is reported. For example, if both the status text
    // view and the list are absent, the message names history_textview_status.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.history_textview_questions_attempted;
      TextView historyTextviewQuestionsAttempted = ViewBindings.findChildViewById(rootView, id);
      if (historyTextviewQuestionsAttempted == null) {
        break missingId;
      }

      id = R.id.history_textview_status;
      TextView historyTextviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (historyTextviewStatus == null) {
        break missingId;
      }

      id = R.id.history_textview_test_date;
      TextView historyTextviewTestDate = ViewBindings.findChildViewById(rootView, id);
      if (historyTextviewTestDate == null) {
        break missingId;
      }

      id = R.id.list_test_history;
      ListView listTestHistory = ViewBindings.findChildViewById(rootView, id);
      if (listTestHistory == null) {
        break missingId;
      }

      // The root is taken by cast, not found by id. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before the toolbar check.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTestHistoryBinding((CoordinatorLayout) rootView, appbar, fab,
          historyTextviewQuestionsAttempted, historyTextviewStatus, historyTextviewTestDate,
          listTestHistory, mainContent, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, it ends in id/fab when the button was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
