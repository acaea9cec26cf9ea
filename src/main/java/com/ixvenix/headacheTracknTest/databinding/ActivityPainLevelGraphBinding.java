/*
 * Binds the pain level graph screen's views, including a bar chart, to non-null fields. inflate
 * builds R.layout.activity_pain_level_graph and hands its root to bind, which finds the app bar,
 * chart and toolbar by ID and throws an exception naming the first missing one. The root
 * coordinator layout is both getRoot's result and mainContent.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvenix.headacheTracknTest.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPainLevelGraphBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BarChart chart1;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPainLevelGraphBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BarChart chart1, @NonNull CoordinatorLayout mainContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chart1 = chart1;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPainLevelGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPainLevelGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.activity_pain_level_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPainLevelGraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // If a view with this ID is not a BarChart, the cast throws ClassCastException before the
      // null check is reached.
      id = R.id.chart1;
      BarChart chart1 = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup and no change to id.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPainLevelGraphBinding((CoordinatorLayout) rootView, appbar, chart1,
          mainContent, toolbar);
    }
    // Builds a message of the form "Missing required view with ID: package:id/chart1" from the ID
    // set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
