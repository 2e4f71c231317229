/*
 * Wraps a view tree inflated from the inline_control_skip_question_message layout and exposes its
 * skip button as a Button field. The one-argument inflate delegates with no parent and no
 * attaching, while the three-argument one inflates and optionally attaches. Both finish in bind,
 * which is also the entry point for a tree that is already inflated.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

/**
 * Binding of inline_control_skip_question_message: the button that skips an optional question.
 */
public final class InlineControlSkipQuestionMessageBinding implements ViewBinding {
  private final View rootView;

  public final Button skipQuestionButton;

  private InlineControlSkipQuestionMessageBinding(View rootView, Button skipQuestionButton) {
    this.rootView = rootView;
    this.skipQuestionButton = skipQuestionButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlineControlSkipQuestionMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InlineControlSkipQuestionMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_skip_question_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineControlSkipQuestionMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.skipQuestionButton;
      // The lookup is cast to Button on assignment, so a view with this id that is not a Button
      // fails with ClassCastException rather than with the missing-view error.
      Button skipQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (skipQuestionButton == null) {
        break missingId;
      }

      return new InlineControlSkipQuestionMessageBinding((View) rootView, skipQuestionButton);
    }
    // id still holds the id that failed, so the message names it with a resource name of the form
    // package:id/skipQuestionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
