/*
 * Binds the contact us fragment layout to typed references for two buttons, a scroll view and a
 * web view under a LinearLayout root. inflate builds the tree from R.layout.fragment_contact_us
 * and passes its root to bind. bind resolves the four children by id in order and creates the
 * object only if all are found. No field aliases the root; getRoot returns it after a cast to
 * LinearLayout.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvenix.headacheTracknTest.R;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aboutButtonFeedback;

  @NonNull
  public final Button aboutButtonSubscribe;

  @NonNull
  public final ScrollView aboutScrollView;

  @NonNull
  public final WebView aboutWebview;

  private FragmentContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull Button aboutButtonFeedback, @NonNull Button aboutButtonSubscribe,
      @NonNull ScrollView aboutScrollView, @NonNull WebView aboutWebview) {
    this.rootView = rootView;
    this.aboutButtonFeedback = aboutButtonFeedback;
    this.aboutButtonSubscribe = aboutButtonSubscribe;
    this.aboutScrollView = aboutScrollView;
    this.aboutWebview = aboutWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToParent stays false, so the LinearLayout
    // root, not the parent, comes back. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    // On the first null the block is left with id naming that view. For example, a layout without
    // about_webview reaches the throw with id set to R.id.about_webview after both buttons and the
    // scroll view were found.
    missingId: {
      id = R.id.about_button_feedback;
      Button aboutButtonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonFeedback == null) {
        break missingId;
      }

      id = R.id.about_button_subscribe;
      Button aboutButtonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonSubscribe == null) {
        break missingId;
      }

      id = R.id.about_scrollView;
      ScrollView aboutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aboutScrollView == null) {
        break missingId;
      }

      id = R.id.about_webview;
      WebView aboutWebview = ViewBindings.findChildViewById(rootView, id);
      if (aboutWebview == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentContactUsBinding((LinearLayout) rootView, aboutButtonFeedback,
          aboutButtonSubscribe, aboutScrollView, aboutWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
