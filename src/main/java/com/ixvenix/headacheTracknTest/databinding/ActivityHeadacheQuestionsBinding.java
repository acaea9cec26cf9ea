/*
 * Connects the headache-questions layout to typed fields. inflate builds the tree from
 * activity_headache_questions. bind then resolves the app bar, three FancyButton buttons, two text
 * views, two LinearLayout sections and the toolbar beneath the root before calling the private
 * constructor. The root must be a CoordinatorLayout, and it is both getRoot and mainContent. The
 * first lookup that finds nothing ends binding with a NullPointerException naming that id, so
 * every public field of a built instance refers to a view.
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

public final class ActivityHeadacheQuestionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The same object as the private rootView, exposed here as a public field.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * FancyButton comes from the fancybuttons library and is looked up like any other view. A widget
   * of another class under this id would fail the assignment's implicit cast.
   */
  @NonNull
  public final FancyButton questionsButtonNo;

  @NonNull
  public final FancyButton questionsButtonPause;

  @NonNull
  public final FancyButton questionsButtonYes;

  @NonNull
  public final TextView questionsTextviewHeading;

  @NonNull
  public final TextView questionsTextviewText;

  @NonNull
  public final LinearLayout sectionOptions;

  /**
   * A second section container, bound from the separate id section_options2 in bind.
   */
  @NonNull
  public final LinearLayout sectionOptions2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind is the only caller, so all eleven arguments have passed its checks or its root cast.
   */
  private ActivityHeadacheQuestionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull FancyButton questionsButtonNo, @NonNull FancyButton questionsButtonPause,
      @NonNull FancyButton questionsButtonYes, @NonNull TextView questionsTextviewHeading,
      @NonNull TextView questionsTextviewText, @NonNull LinearLayout sectionOptions,
      @NonNull LinearLayout sectionOptions2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.questionsButtonNo = questionsButtonNo;
    this.questionsButtonPause = questionsButtonPause;
    this.questionsButtonYes = questionsButtonYes;
    this.questionsTextviewHeading = questionsTextviewHeading;
    this.questionsTextviewText = questionsTextviewText;
    this.sectionOptions = sectionOptions;
    this.sectionOptions2 = sectionOptions2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root given to bind, typed as CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityHeadacheQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadacheQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root rather than the parent. When
    // attachToParent is true the root is added by hand, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_headache_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadacheQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding that view's id, skipping construction. For
    // example, if section_options2 is absent, every earlier lookup passes, id stays
    // R.id.section_options2, and the exception names it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root cast comes right after the app bar lookup. A root that is not a CoordinatorLayout
      // throws ClassCastException before any button or text view is checked.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.questions_button_no;
      FancyButton questionsButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (questionsButtonNo == null) {
        break missingId;
      }

      id = R.id.questions_button_pause;
      FancyButton questionsButtonPause = ViewBindings.findChildViewById(rootView, id);
      if (questionsButtonPause == null) {
        break missingId;
      }

      id = R.id.questions_button_yes;
      FancyButton questionsButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (questionsButtonYes == null) {
        break missingId;
      }

      id = R.id.questions_textview_heading;
      TextView questionsTextviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (questionsTextviewHeading == null) {
        break missingId;
      }

      id = R.id.questions_textview_text;
      TextView questionsTextviewText = ViewBindings.findChildViewById(rootView, id);
      if (questionsTextviewText == null) {
        break missingId;
      }

      id = R.id.section_options;
      LinearLayout sectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (sectionOptions == null) {
        break missingId;
      }

      id = R.id.section_options2;
      LinearLayout sectionOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionOptions2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHeadacheQuestionsBinding((CoordinatorLayout) rootView, appbar, mainContent,
          questionsButtonNo, questionsButtonPause, questionsButtonYes, questionsTextviewHeading,
          questionsTextviewText, sectionOptions, sectionOptions2, toolbar);
    }
    // Only a break gets here. The id is expanded to its package:id/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
