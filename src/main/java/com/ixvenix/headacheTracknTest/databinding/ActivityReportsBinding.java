/*
 * Holds typed references into the activity_reports layout, all under a CoordinatorLayout root: the
 * app bar and toolbar, two FancyButtons, a start and an end DateDisplayPicker with their TextView
 * labels, a Spinner, a CheckBox and the LinearLayout section_options. Instances come only from
 * bind, reached directly or through either inflate overload, and bind fills every field or throws.
 * Lookups run in the order of the field names, so when several IDs are absent only the first in
 * that order is named in the exception.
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
import com.ixvenix.headacheTracknTest.gui.DateDisplayPicker;
import com.google.android.material.appbar.AppBarLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FancyButton reportsButtonPerceptionHistoryDetail;

  @NonNull
  public final FancyButton reportsButtonTestHistoryDetail;

  /**
   * DateDisplayPicker is the app's own widget type, and bind accepts the view under this ID only
   * if it is of that class. The start picker below is a separate field of the same type.
   */
  @NonNull
  public final DateDisplayPicker reportsEndDatePicker;

  @NonNull
  public final Spinner reportsSpinnerSelectOption;

  @NonNull
  public final DateDisplayPicker reportsStartDatePicker;

  @NonNull
  public final TextView reportsTextviewEndDate;

  @NonNull
  public final CheckBox reportsTextviewOr;

  @NonNull
  public final TextView reportsTextviewStartDate;

  @NonNull
  public final LinearLayout sectionOptions;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout mainContent,
      @NonNull FancyButton reportsButtonPerceptionHistoryDetail,
      @NonNull FancyButton reportsButtonTestHistoryDetail,
      @NonNull DateDisplayPicker reportsEndDatePicker, @NonNull Spinner reportsSpinnerSelectOption,
      @NonNull DateDisplayPicker reportsStartDatePicker,
      @NonNull TextView reportsTextviewEndDate, @NonNull CheckBox reportsTextviewOr,
      @NonNull TextView reportsTextviewStartDate, @NonNull LinearLayout sectionOptions,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.reportsButtonPerceptionHistoryDetail = reportsButtonPerceptionHistoryDetail;
    this.reportsButtonTestHistoryDetail = reportsButtonTestHistoryDetail;
    this.reportsEndDatePicker = reportsEndDatePicker;
    this.reportsSpinnerSelectOption = reportsSpinnerSelectOption;
    this.reportsStartDatePicker = reportsStartDatePicker;
    this.reportsTextviewEndDate = reportsTextviewEndDate;
    this.reportsTextviewOr = reportsTextviewOr;
    this.reportsTextviewStartDate = reportsTextviewStartDate;
    this.sectionOptions = sectionOptions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, so
    // bind always receives the CoordinatorLayout it casts. The parent only supplies layout params
    // before addView attaches the result.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself serves as mainContent, so mainContent and getRoot() return the same view.
      // The cast sits after the app bar check, so an absent app bar is reported before a wrong
      // root type.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.reports_button_perception_history_detail;
      FancyButton reportsButtonPerceptionHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (reportsButtonPerceptionHistoryDetail == null) {
        break missingId;
      }

      id = R.id.reports_button_test_history_detail;
      FancyButton reportsButtonTestHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (reportsButtonTestHistoryDetail == null) {
        break missingId;
      }

      id = R.id.reports_end_date_picker;
      // A view of another class under this ID throws ClassCastException at this assignment, since
      // the generic result takes the variable's type.
      DateDisplayPicker reportsEndDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (reportsEndDatePicker == null) {
        break missingId;
      }

      id = R.id.reports_spinner_select_option;
      Spinner reportsSpinnerSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (reportsSpinnerSelectOption == null) {
        break missingId;
      }

      id = R.id.reports_start_date_picker;
      DateDisplayPicker reportsStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (reportsStartDatePicker == null) {
        break missingId;
      }

      id = R.id.reports_textview_end_date;
      TextView reportsTextviewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (reportsTextviewEndDate == null) {
        break missingId;
      }

      id = R.id.reports_textview_or;
      // An example of the ordering rule: if both reports_textview_or and toolbar were absent, the
      // exception would name reports_textview_or, because it is checked first and the block is
      // left at once.
      CheckBox reportsTextviewOr = ViewBindings.findChildViewById(rootView, id);
      if (reportsTextviewOr == null) {
        break missingId;
      }

      id = R.id.reports_textview_start_date;
      TextView reportsTextviewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (reportsTextviewStartDate == null) {
        break missingId;
      }

      id = R.id.section_options;
      LinearLayout sectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (sectionOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two DateDisplayPickers, the
      // two FancyButtons and the two TextViews each share a type, so swapping a pair would still
      // compile but wire the wrong views to the fields.
      return new ActivityReportsBinding((CoordinatorLayout) rootView, appbar, mainContent,
          reportsButtonPerceptionHistoryDetail, reportsButtonTestHistoryDetail,
          reportsEndDatePicker, reportsSpinnerSelectOption, reportsStartDatePicker,
          reportsTextviewEndDate, reportsTextviewOr, reportsTextviewStartDate, sectionOptions,
          toolbar);
    }
    // id names the lookup that broke out of the block, so the message identifies exactly one
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
