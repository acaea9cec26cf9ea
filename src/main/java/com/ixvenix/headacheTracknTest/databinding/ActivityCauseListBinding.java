/*
 * Connects the cause-list screen layout to typed fields. An inflate call builds the view tree from
 * activity_cause_list. bind then finds the app bar, floating button, list and toolbar inside that
 * tree and passes them to the private constructor. The layout root must be a CoordinatorLayout,
 * and it serves as both getRoot and mainContent. If any child is missing, construction stops with
 * a NullPointerException that names the absent id.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvenix.headacheTracknTest.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCauseListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView listCause;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, so every field it sets has already passed a null check or
   * the root cast.
   */
  private ActivityCauseListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fab,
      @NonNull ListView listCause, @NonNull CoordinatorLayout mainContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.listCause = listCause;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCauseListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without a parent's layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCauseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, even when attachToParent is true, so the returned view
    // is the layout's own root rather than the parent, which is what bind needs. The view is added
    // to the parent afterwards. If the flag is true and the parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_cause_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCauseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, so construction
    // is skipped. For example, if only the toolbar is absent, the first three lookups pass, id
    // ends as R.id.toolbar, and the message names it in package:id/toolbar form.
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

      id = R.id.list_cause;
      ListView listCause = ViewBindings.findChildViewById(rootView, id);
      if (listCause == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it fills both rootView and mainContent. A root of any
      // other type throws ClassCastException here, after the list check and before the toolbar
      // check.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCauseListBinding((CoordinatorLayout) rootView, appbar, fab, listCause,
          mainContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
