/*
 * Binds the views of the main drawer layout to typed, non-null fields so callers can reach them
 * without repeated findViewById calls. The inflate overloads turn R.layout.activity_main into a
 * view tree and hand its root to bind. bind resolves each required child by ID and casts it, then
 * either builds the binding or throws an exception naming the first ID it could not find. The
 * drawer root is used both as the object getRoot returns and as the drawer field.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvenix.headacheTracknTest.R;
import com.ixvenix.headacheTracknTest.gui.Fab;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.gordonwong.materialsheetfab.DimOverlayFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final Fab fab;

  @NonNull
  public final CardView fabSheet;

  @NonNull
  public final TextView fabSheetItemCause;

  @NonNull
  public final TextView fabSheetItemEffect;

  @NonNull
  public final TextView fabSheetItemMedication;

  @NonNull
  public final TextView fabSheetItemPerception;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final DimOverlayFrameLayout overlay;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so an instance can only come from inflate or bind, and bind checks every view before
   * calling it.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout appbar, @NonNull DrawerLayout drawer, @NonNull Fab fab,
      @NonNull CardView fabSheet, @NonNull TextView fabSheetItemCause,
      @NonNull TextView fabSheetItemEffect, @NonNull TextView fabSheetItemMedication,
      @NonNull TextView fabSheetItemPerception, @NonNull CoordinatorLayout mainContent,
      @NonNull NavigationView navView, @NonNull DimOverlayFrameLayout overlay,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.drawer = drawer;
    this.fab = fab;
    this.fabSheet = fabSheet;
    this.fabSheetItemCause = fabSheetItemCause;
    this.fabSheetItemEffect = fabSheetItemEffect;
    this.fabSheetItemMedication = fabSheetItemMedication;
    this.fabSheetItemPerception = fabSheetItemPerception;
    this.mainContent = mainContent;
    this.navView = navView;
    this.overlay = overlay;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself for bind to
    // cast; with true it would return the parent instead. Any attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent. The parent is still passed to inflate above
    // so that the root's layout parameters are built for that container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is set before each lookup so that, after a break,
    // the message below names exactly the view that was missing.
    int id;
    // A null lookup leaves this block at once. That skips the remaining lookups and the
    // constructor and falls through to the exception.
    missingId: {
      id = R.id.adView;
      // If a view with this ID exists but is of another type, the cast throws ClassCastException
      // instead of returning null.
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself is the drawer, so it is cast rather than looked up and id is left
      // unchanged. A root that is not a DrawerLayout fails here with ClassCastException, not with
      // the missing-view message.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.fab;
      Fab fab = (Fab) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_sheet;
      CardView fabSheet = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fabSheet == null) {
        break missingId;
      }

      id = R.id.fab_sheet_item_cause;
      TextView fabSheetItemCause = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fabSheetItemCause == null) {
        break missingId;
      }

      id = R.id.fab_sheet_item_effect;
      TextView fabSheetItemEffect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fabSheetItemEffect == null) {
        break missingId;
      }

      id = R.id.fab_sheet_item_medication;
      TextView fabSheetItemMedication = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fabSheetItemMedication == null) {
        break missingId;
      }

      id = R.id.fab_sheet_item_perception;
      TextView fabSheetItemPerception = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fabSheetItemPerception == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.overlay;
      DimOverlayFrameLayout overlay = (DimOverlayFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last of fourteen lookups; passing its check means every required child was
      // found.
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, adView, appbar, drawer, fab, fabSheet,
          fabSheetItemCause, fabSheetItemEffect, fabSheetItemMedication, fabSheetItemPerception,
          mainContent, navView, overlay, tabs, toolbar, viewpager);
    }
    // Turns the int ID into its full resource name. For example, a missing fab yields "Missing
    // required view with ID: " followed by a name of the form package:id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
