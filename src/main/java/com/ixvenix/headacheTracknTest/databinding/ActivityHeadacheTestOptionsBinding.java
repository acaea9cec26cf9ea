/*
 * Connects the headache-test options layout to typed fields. inflate builds the tree from
 * activity_headache_test_options. bind then finds the app bar, options section, two FancyButton
 * buttons, heading text and toolbar inside the root and passes them to the private constructor.
 * The root must be a CoordinatorLayout and is available through both getRoot and mainContent. A
 * child missing from the layout stops binding with a NullPointerException that names its id.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityHeadacheTestOptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout sectionOptions;

  @NonNull
  public final FancyButton testButtonNew;

  @NonNull
  public final FancyButton testButtonResume;

  @NonNull
  public final TextView testTextviewHeading;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind constructs this, so all eight views are present when it runs.
   */
  private ActivityHeadacheTestOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout sectionOptions, @NonNull FancyButton testButtonNew,
      @NonNull FancyButton testButtonResume, @NonNull TextView testTextviewHeading,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.sectionOptions = sectionOptions;
    this.testButtonNew = testButtonNew;
    this.testButtonResume = testButtonResume;
    this.testTextviewHeading = testTextviewHeading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadacheTestOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is created detached, without a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadacheTestOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the value handed to bind is the layout root. A requested attach is
    // done afterwards with addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_headache_test_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadacheTestOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order: appbar, root cast, section_options, test_button_new,
    // test_button_resume, test_textview_heading, toolbar. The first null breaks out with id at its
    // value. For example, a missing resume button leaves id as R.id.test_button_resume.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The cast occurs before the section and button lookups, so a root of another type throws
      // ClassCastException before any missing-view check after the app bar.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.section_options;
      LinearLayout sectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (sectionOptions == null) {
        break missingId;
      }

      id = R.id.test_button_new;
      FancyButton testButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (testButtonNew == null) {
        break missingId;
      }

      id = R.id.test_button_resume;
      FancyButton testButtonResume = ViewBindings.findChildViewById(rootView, id);
      if (testButtonResume == null) {
        break missingId;
      }

      id = R.id.test_textview_heading;
      TextView testTextviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (testTextviewHeading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHeadacheTestOptionsBinding((CoordinatorLayout) rootView, appbar,
          mainContent, sectionOptions, testButtonNew, testButtonResume, testTextviewHeading,
          toolbar);
    }
    // Only the break paths reach this point. The numeric id is converted to its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
