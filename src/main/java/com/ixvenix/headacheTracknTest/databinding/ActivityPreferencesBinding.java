/*
 * Holds typed references into the activity_preferences layout: the frame container and a nested
 * binding for the included toolbar. Both inflate overloads end in bind, the only caller of the
 * private constructor, so every instance has all of its references set. bind looks the views up in
 * a fixed order, stops at the first one absent and throws with that view's resource name. The root
 * must be a RelativeLayout, or the cast in the constructor call throws.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvenix.headacheTracknTest.R;

public final class ActivityPreferencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  private ActivityPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frame, @NonNull ToolbarDefaultBinding toolbarActionbar) {
    this.rootView = rootView;
    this.frame = frame;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs.
    // The parent, when given, only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The included toolbar view gets its own binding, so callers reach its widgets through
      // toolbarActionbar.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      return new ActivityPreferencesBinding((RelativeLayout) rootView, frame,
          binding_toolbarActionbar);
    }
    // id still holds the lookup that failed; a layout without the frame ID yields a message ending
    // in the qualified resource name for id/frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
