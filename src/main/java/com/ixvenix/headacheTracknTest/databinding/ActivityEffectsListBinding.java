/*
 * Connects the effects-list layout to typed fields. inflate builds the tree from
 * activity_effects_list. bind then looks up the app bar, floating button, effects list and toolbar
 * within it and passes them, with the root, to the private constructor. The root must be a
 * CoordinatorLayout and is returned by getRoot as well as held in mainContent. The first missing
 * child ends binding with a NullPointerException that names its id.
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

public final class ActivityEffectsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView listEffects;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has confirmed every view is present.
   */
  private ActivityEffectsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fab,
      @NonNull ListView listEffects, @NonNull CoordinatorLayout mainContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.listEffects = listEffects;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is built detached and receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the layout root, which bind requires. Attaching
    // is done afterwards by addView, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_effects_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out keeps id at the view that was not found. For example, a layout without
    // list_effects passes the appbar and fab lookups, then breaks with id equal to
    // R.id.list_effects.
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

      id = R.id.list_effects;
      ListView listEffects = ViewBindings.findChildViewById(rootView, id);
      if (listEffects == null) {
        break missingId;
      }

      // The root is reused by cast rather than searched for, so mainContent and rootView are one
      // object. A root of another type throws ClassCastException before the toolbar lookup.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEffectsListBinding((CoordinatorLayout) rootView, appbar, fab, listEffects,
          mainContent, toolbar);
    }
    // Only the break paths get here. The id is expanded to its resource name, in package:id/name
    // form, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
