/*
 * Binds the activity_splash_screen layout, whose RelativeLayout root must contain a TextView with
 * ID textview_splash. bind is the single path to an instance, and it throws, naming that ID, when
 * the view is absent.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvenix.headacheTracknTest.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewSplash;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewSplash) {
    this.rootView = rootView;
    this.textviewSplash = textviewSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root, which bind casts to
    // RelativeLayout. The parent only supplies layout params before addView.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.textview_splash;
      TextView textviewSplash = ViewBindings.findChildViewById(rootView, id);
      if (textviewSplash == null) {
        break missingId;
      }

      // The cast happens only after the text view is found, so an absent textview_splash is
      // reported before a root of the wrong type fails.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, textviewSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
