/*
 * Wraps the inline_control_container row, whose root is a LinearLayout, and exposes its nested
 * control containers, avatar views, sender name and date text. inflate creates the row and passes
 * it to bind. bind resolves seven children in order and only then casts the root to LinearLayout.
 * Both an ImageView avatar and a ComposeView avatar are required, so the layout must carry each of
 * them.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of inline_control_container: the row every inline control is drawn in, with the sender's avatar, name and the date above the control.
 */
public final class InlineControlContainerBinding implements ViewBinding {
  /**
   * Declared as LinearLayout rather than View, which lets getRoot return the narrower type so call
   * sites need no cast.
   */
  private final LinearLayout rootView;

  public final LinearLayout controlContainer;

  public final LinearLayout inlineControlContainer;

  public final TextView agentNameTextView;

  public final FrameLayout avatarContainer;

  public final ImageView avatarImageView;

  public final ComposeView composeAvatarView;

  public final TextView dateTextView;

  private InlineControlContainerBinding(LinearLayout rootView, LinearLayout controlContainer, LinearLayout inlineControlContainer, TextView agentNameTextView, FrameLayout avatarContainer, ImageView avatarImageView, ComposeView composeAvatarView, TextView dateTextView) {
    this.rootView = rootView;
    this.controlContainer = controlContainer;
    this.inlineControlContainer = inlineControlContainer;
    this.agentNameTextView = agentNameTextView;
    this.avatarContainer = avatarContainer;
    this.avatarImageView = avatarImageView;
    this.composeAvatarView = composeAvatarView;
    this.dateTextView = dateTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InlineControlContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false lets parent set the layout parameters without attaching the row.
   * attachToParent true then calls addView, which requires a non-null parent.
   */
  public static InlineControlContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineControlContainerBinding bind(View rootView) {
    // Tracks the id under test, so the error path can name the child whose lookup returned null.
    int id;
    missingId: {
      id = R.id.controlContainer;
      LinearLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.inlineControlContainer;
      LinearLayout inlineControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (inlineControlContainer == null) {
        break missingId;
      }

      // The agent name is checked before any avatar view, so a row missing both reports the agent
      // name.
      id = R.id.agentNameTextView;
      TextView agentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentNameTextView == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      // This id is written in snake case while the field is camel case. A failure here therefore
      // shows the resource name compose_avatar_view in the message, not composeAvatarView.
      id = R.id.compose_avatar_view;
      ComposeView composeAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (composeAvatarView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups succeed. A root of another
      // class therefore throws ClassCastException here even though every child was found.
      return new InlineControlContainerBinding((LinearLayout) rootView, controlContainer, inlineControlContainer, agentNameTextView, avatarContainer, avatarImageView, composeAvatarView, dateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
