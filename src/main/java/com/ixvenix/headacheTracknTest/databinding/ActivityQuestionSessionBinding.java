/*
 * Holds typed references into the activity_question_session layout: an app bar, a toolbar, a
 * ListView and three TextViews under a CoordinatorLayout root. The inflate overloads and direct
 * calls to bind all end in bind, the only caller of the private constructor. bind checks the
 * required children one by one in the order of their field names and throws on the first one
 * absent, naming it by resource name. A layout that drops or renames one of these IDs therefore
 * fails here rather than on first use.
 */
package com.ixvenix.headacheTracknTest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvenix.headacheTracknTest.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityQuestionSessionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ListView listQuestionSession;

  /**
   * Refers to the same object as rootView; the root is exposed under this name too.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView questionSessionTextviewNo;

  @NonNull
  public final TextView questionSessionTextviewQuestion;

  @NonNull
  public final TextView questionSessionTextviewYourAnswer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityQuestionSessionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ListView listQuestionSession,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView questionSessionTextviewNo,
      @NonNull TextView questionSessionTextviewQuestion,
      @NonNull TextView questionSessionTextviewYourAnswer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.listQuestionSession = listQuestionSession;
    this.mainContent = mainContent;
    this.questionSessionTextviewNo = questionSessionTextviewNo;
    this.questionSessionTextviewQuestion = questionSessionTextviewQuestion;
    this.questionSessionTextviewYourAnswer = questionSessionTextviewYourAnswer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind casts to CoordinatorLayout. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_question_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // The type comes from the variable, so a view of another class under this ID throws
      // ClassCastException here instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.list_question_session;
      ListView listQuestionSession = ViewBindings.findChildViewById(rootView, id);
      if (listQuestionSession == null) {
        break missingId;
      }

      // Taken from the root without a lookup. Because it comes after the first two checks, a
      // missing app bar or list is reported before a root of the wrong type fails the cast.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.question_session_textview_no;
      TextView questionSessionTextviewNo = ViewBindings.findChildViewById(rootView, id);
      if (questionSessionTextviewNo == null) {
        break missingId;
      }

      id = R.id.question_session_textview_question;
      TextView questionSessionTextviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (questionSessionTextviewQuestion == null) {
        break missingId;
      }

      id = R.id.question_session_textview_your_answer;
      TextView questionSessionTextviewYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionSessionTextviewYourAnswer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityQuestionSessionBinding((CoordinatorLayout) rootView, appbar,
          listQuestionSession, mainContent, questionSessionTextviewNo, questionSessionTextviewQuestion,
          questionSessionTextviewYourAnswer, toolbar);
    }
    // id still holds the lookup that failed; if only the toolbar is absent, the message ends in
    // the resource name for id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
