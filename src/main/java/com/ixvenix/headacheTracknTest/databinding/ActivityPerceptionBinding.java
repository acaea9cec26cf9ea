/*
 * Binds the perception entry screen's views to non-null fields: TextViews, Spinner and
 * MultiSpinner views, an EditText, a floating action button, an app bar and a toolbar. inflate
 * builds R.layout.activity_perception and passes its root to bind. bind looks up twenty-two views
 * by ID in a fixed order and stops at the first one that is absent, throwing an exception with its
 * resource name. The root coordinator layout doubles as mainContent, and callers read every view
 * straight from the public final fields.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvenix.headacheTracknTest.R;
import com.ixvenix.headacheTracknTest.gui.MultiSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPerceptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView dateTextviewHeadacheStart;

  @NonNull
  public final Spinner datetimeSpinnerLocation;

  @NonNull
  public final TextView datetimeTextviewHeadacheEnd;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView medicationTakenTextviewMedication;

  /**
   * Typed as EditText, so the cast in bind accepts that class or any subclass of it under this ID.
   */
  @NonNull
  public final EditText notesEdittext;

  @NonNull
  public final TextView notesTextviewHeading2;

  @NonNull
  public final TextView perceptionEffects;

  /**
   * Declared as MultiSpinner, so bind's cast requires the layout to use that class, or a subclass
   * of it, for this ID. A plain Spinner there would fail with ClassCastException.
   */
  @NonNull
  public final MultiSpinner perceptionSpinnerEffects;

  @NonNull
  public final MultiSpinner perceptionSpinnerLocationOfHeadache;

  @NonNull
  public final MultiSpinner perceptionSpinnerMedication;

  /**
   * Typed as Spinner, unlike the MultiSpinner fields around it, so the view under this ID need
   * only be a Spinner or a subclass of it.
   */
  @NonNull
  public final Spinner perceptionSpinnerPainLevel;

  @NonNull
  public final MultiSpinner perceptionSpinnerPossibleCause;

  @NonNull
  public final Spinner perceptionSpinnerTypeOfHeadache;

  /**
   * The textView fields run 10, 11, 12, 5, 6, 9, which is the text order of their IDs. The lookups
   * in bind follow the same order, so with textView5 and textView10 both missing, the message
   * names textView10.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor only stores references and checks nothing; bind makes sure each argument is
   * non-null before calling it.
   */
  private ActivityPerceptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView dateTextviewHeadacheStart,
      @NonNull Spinner datetimeSpinnerLocation, @NonNull TextView datetimeTextviewHeadacheEnd,
      @NonNull FloatingActionButton fab, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView medicationTakenTextviewMedication, @NonNull EditText notesEdittext,
      @NonNull TextView notesTextviewHeading2, @NonNull TextView perceptionEffects,
      @NonNull MultiSpinner perceptionSpinnerEffects,
      @NonNull MultiSpinner perceptionSpinnerLocationOfHeadache,
      @NonNull MultiSpinner perceptionSpinnerMedication,
      @NonNull Spinner perceptionSpinnerPainLevel,
      @NonNull MultiSpinner perceptionSpinnerPossibleCause,
      @NonNull Spinner perceptionSpinnerTypeOfHeadache, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView9, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dateTextviewHeadacheStart = dateTextviewHeadacheStart;
    this.datetimeSpinnerLocation = datetimeSpinnerLocation;
    this.datetimeTextviewHeadacheEnd = datetimeTextviewHeadacheEnd;
    this.fab = fab;
    this.mainContent = mainContent;
    this.medicationTakenTextviewMedication = medicationTakenTextviewMedication;
    this.notesEdittext = notesEdittext;
    this.notesTextviewHeading2 = notesTextviewHeading2;
    this.perceptionEffects = perceptionEffects;
    this.perceptionSpinnerEffects = perceptionSpinnerEffects;
    this.perceptionSpinnerLocationOfHeadache = perceptionSpinnerLocationOfHeadache;
    this.perceptionSpinnerMedication = perceptionSpinnerMedication;
    this.perceptionSpinnerPainLevel = perceptionSpinnerPainLevel;
    this.perceptionSpinnerPossibleCause = perceptionSpinnerPossibleCause;
    this.perceptionSpinnerTypeOfHeadache = perceptionSpinnerTypeOfHeadache;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object as mainContent, since bind passes the root for both.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. With true it would return
    // the parent, which bind would then try to cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_perception, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as its last child
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerceptionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the ID of the view that was
    // not found.
    int id;
    // Leaving this block by break skips all later lookups and the constructor; only the statements
    // after it run, building the exception.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.date_textview_headache_start;
      // Each lookup searches beneath the root through ViewBindings.findChildViewById and gets null
      // when no view there carries the ID. The check below turns that null into a break.
      TextView dateTextviewHeadacheStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextviewHeadacheStart == null) {
        break missingId;
      }

      id = R.id.datetime_spinner_location;
      Spinner datetimeSpinnerLocation = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (datetimeSpinnerLocation == null) {
        break missingId;
      }

      id = R.id.datetime_textview_headache_end;
      TextView datetimeTextviewHeadacheEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datetimeTextviewHeadacheEnd == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The root fills this role itself, so it is cast rather than looked up. A root of another
      // type throws ClassCastException before any of the remaining lookups run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.medication_taken_textview_medication;
      TextView medicationTakenTextviewMedication = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (medicationTakenTextviewMedication == null) {
        break missingId;
      }

      id = R.id.notes_edittext;
      EditText notesEdittext = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notesEdittext == null) {
        break missingId;
      }

      id = R.id.notes_textview_heading2;
      TextView notesTextviewHeading2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesTextviewHeading2 == null) {
        break missingId;
      }

      id = R.id.perception_effects;
      TextView perceptionEffects = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (perceptionEffects == null) {
        break missingId;
      }

      id = R.id.perception_spinner_effects;
      // If this ID exists but names a view that is not a MultiSpinner, the cast throws
      // ClassCastException rather than breaking to the missing-view message.
      MultiSpinner perceptionSpinnerEffects = (MultiSpinner) ViewBindings.findChildViewById(rootView, id);
      if (perceptionSpinnerEffects == null) {
        break missingId;
      }

      id = R.id.perception_spinner_location_of_headache;
      MultiSpinner perceptionSpinnerLocationOfHeadache = (MultiSpinner) ViewBindings.findChildViewById(rootView, id);
      if (perceptionSpinnerLocationOfHeadache == null) {
        break missingId;
      }

      id = R.id.perception_spinner_medication;
      MultiSpinner perceptionSpinnerMedication = (MultiSpinner) ViewBindings.findChildViewById(rootView, id);
      if (perceptionSpinnerMedication == null) {
        break missingId;
      }

      id = R.id.perception_spinner_pain_level;
      Spinner perceptionSpinnerPainLevel = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (perceptionSpinnerPainLevel == null) {
        break missingId;
      }

      id = R.id.perception_spinner_possible_cause;
      MultiSpinner perceptionSpinnerPossibleCause = (MultiSpinner) ViewBindings.findChildViewById(rootView, id);
      if (perceptionSpinnerPossibleCause == null) {
        break missingId;
      }

      id = R.id.perception_spinner_type_of_headache;
      Spinner perceptionSpinnerTypeOfHeadache = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (perceptionSpinnerTypeOfHeadache == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root is passed twice, as rootView
      // and as mainContent.
      return new ActivityPerceptionBinding((CoordinatorLayout) rootView, appbar,
          dateTextviewHeadacheStart, datetimeSpinnerLocation, datetimeTextviewHeadacheEnd, fab,
          mainContent, medicationTakenTextviewMedication, notesEdittext, notesTextviewHeading2,
          perceptionEffects, perceptionSpinnerEffects, perceptionSpinnerLocationOfHeadache,
          perceptionSpinnerMedication, perceptionSpinnerPainLevel, perceptionSpinnerPossibleCause,
          perceptionSpinnerTypeOfHeadache, textView10, textView11, textView12, textView5, textView6,
          textView9, toolbar);
    }
    // For a missing toolbar, this builds "Missing required view with ID: " followed by a name of
    // the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
