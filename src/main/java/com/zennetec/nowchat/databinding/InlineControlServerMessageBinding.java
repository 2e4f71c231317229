/*
 * Binds the server message layout, a LinearLayout root whose children include a sparkle header and
 * a text and compose area. inflate builds the tree, and bind looks up five children by id in a
 * fixed order. Only when all five are found does bind pass them with the root to the constructor.
 * Otherwise it reports the first id not found.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlServerMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aiSparkleImageView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView sparkleAgentNameTextView;

  /**
   * Found as a child by id, unlike the root; it is a separate LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout sparkleHeaderContainer;

  /**
   * Declared as the views-package TextView imported above, so the view under this id must be that
   * class, not a plain android.widget.TextView.
   */
  @NonNull
  public final TextView textView;

  private InlineControlServerMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aiSparkleImageView, @NonNull ComposeView composeView,
      @NonNull TextView sparkleAgentNameTextView, @NonNull LinearLayout sparkleHeaderContainer,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.aiSparkleImageView = aiSparkleImageView;
    this.composeView = composeView;
    this.sparkleAgentNameTextView = sparkleAgentNameTextView;
    this.sparkleHeaderContainer = sparkleHeaderContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlServerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlServerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets layout params apply while bind still
    // receives the layout root.
    View root = inflater.inflate(R.layout.inline_control_server_message, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that holds these five ids; the LinearLayout cast runs only after every lookup
   * succeeds.
   */
  @NonNull
  public static InlineControlServerMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // If several views are missing, the first in this sequence is the one named; an absent
      // aiSparkleImageView hides any later gaps.
      id = R.id.aiSparkleImageView;
      AppCompatImageView aiSparkleImageView = ViewBindings.findChildViewById(rootView, id);
      if (aiSparkleImageView == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.sparkleAgentNameTextView;
      TextView sparkleAgentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sparkleAgentNameTextView == null) {
        break missingId;
      }

      id = R.id.sparkleHeaderContainer;
      // This lookup and the two TextView lookups are independent, so finding the header does not
      // imply its children are present.
      LinearLayout sparkleHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sparkleHeaderContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // succeed.
      return new InlineControlServerMessageBinding((LinearLayout) rootView, aiSparkleImageView,
          composeView, sparkleAgentNameTextView, sparkleHeaderContainer, textView);
    }
    // id still holds the last value assigned before the break, for example R.id.textView when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
