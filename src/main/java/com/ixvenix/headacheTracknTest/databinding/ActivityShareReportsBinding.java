/*
 * Holds typed references into the activity_share_reports layout, under a CoordinatorLayout root
 * also exposed as mainContent: an app bar and toolbar, a FancyButton, two CheckBoxes, two
 * Spinners, three TextViews and the section_options LinearLayout. bind is the only route to the
 * private constructor; the inflate overloads inflate the layout and pass its root to bind. Each
 * required child is checked in field-name order, and the first one absent ends the block, so the
 * exception names one ID even when several are missing.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvenix.headacheTracknTest.R;
import com.google.android.material.appbar.AppBarLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityShareReportsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout sectionOptions;

  @NonNull
  public final FancyButton shareButtonNext;

  @NonNull
  public final CheckBox shareCheckboxPerceptionHistoryWithDetails;

  @NonNull
  public final CheckBox shareCheckboxTestHistoryWithDetails;

  /**
   * Of the same class as sharingSpinnerTest, so only the resource ID lookup in bind tells the two
   * apart.
   */
  @NonNull
  public final Spinner sharingSpinnerPerception;

  @NonNull
  public final Spinner sharingSpinnerTest;

  @NonNull
  public final TextView sharingTextViewSelectPerception;

  @NonNull
  public final TextView sharingTextViewSelectTest;

  @NonNull
  public final TextView sharingTextview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShareReportsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout sectionOptions, @NonNull FancyButton shareButtonNext,
      @NonNull CheckBox shareCheckboxPerceptionHistoryWithDetails,
      @NonNull CheckBox shareCheckboxTestHistoryWithDetails,
      @NonNull Spinner sharingSpinnerPerception, @NonNull Spinner sharingSpinnerTest,
      @NonNull TextView sharingTextViewSelectPerception,
      @NonNull TextView sharingTextViewSelectTest, @NonNull TextView sharingTextview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.sectionOptions = sectionOptions;
    this.shareButtonNext = shareButtonNext;
    this.shareCheckboxPerceptionHistoryWithDetails = shareCheckboxPerceptionHistoryWithDetails;
    this.shareCheckboxTestHistoryWithDetails = shareCheckboxTestHistoryWithDetails;
    this.sharingSpinnerPerception = sharingSpinnerPerception;
    this.sharingSpinnerTest = sharingSpinnerTest;
    this.sharingTextViewSelectPerception = sharingTextViewSelectPerception;
    this.sharingTextViewSelectTest = sharingTextViewSelectTest;
    this.sharingTextview = sharingTextview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root rather than the parent,
    // which bind needs for its casts. addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.activity_share_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // This is the root view itself, not a child lookup. It is cast after the app bar check, so
      // an absent app bar is reported before a root of the wrong type.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.section_options;
      LinearLayout sectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (sectionOptions == null) {
        break missingId;
      }

      id = R.id.share_button_next;
      FancyButton shareButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonNext == null) {
        break missingId;
      }

      id = R.id.share_checkbox_perception_history_with_details;
      // If the view under this ID is not a CheckBox, the assignment throws ClassCastException
      // instead of breaking out to the named exception.
      CheckBox shareCheckboxPerceptionHistoryWithDetails = ViewBindings.findChildViewById(rootView, id);
      if (shareCheckboxPerceptionHistoryWithDetails == null) {
        break missingId;
      }

      id = R.id.share_checkbox_test_history_with_details;
      CheckBox shareCheckboxTestHistoryWithDetails = ViewBindings.findChildViewById(rootView, id);
      if (shareCheckboxTestHistoryWithDetails == null) {
        break missingId;
      }

      id = R.id.sharing_spinner_perception;
      Spinner sharingSpinnerPerception = ViewBindings.findChildViewById(rootView, id);
      if (sharingSpinnerPerception == null) {
        break missingId;
      }

      id = R.id.sharing_spinner_test;
      Spinner sharingSpinnerTest = ViewBindings.findChildViewById(rootView, id);
      if (sharingSpinnerTest == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so this ID with its capital V must match the layout
      // exactly; sharing_textview below is a different ID.
      id = R.id.sharing_textView_select_perception;
      TextView sharingTextViewSelectPerception = ViewBindings.findChildViewById(rootView, id);
      if (sharingTextViewSelectPerception == null) {
        break missingId;
      }

      id = R.id.sharing_textView_select_test;
      TextView sharingTextViewSelectTest = ViewBindings.findChildViewById(rootView, id);
      if (sharingTextViewSelectTest == null) {
        break missingId;
      }

      id = R.id.sharing_textview;
      TextView sharingTextview = ViewBindings.findChildViewById(rootView, id);
      if (sharingTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two CheckBoxes, the two Spinners
      // and the three TextViews each share a type, so a swap would compile yet wire views to the
      // wrong fields.
      return new ActivityShareReportsBinding((CoordinatorLayout) rootView, appbar, mainContent,
          sectionOptions, shareButtonNext, shareCheckboxPerceptionHistoryWithDetails,
          shareCheckboxTestHistoryWithDetails, sharingSpinnerPerception, sharingSpinnerTest,
          sharingTextViewSelectPerception, sharingTextViewSelectTest, sharingTextview, toolbar);
    }
    // id holds the last lookup tried; if only share_button_next is absent, the message ends in its
    // qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
