/*
 * Binds the inline loader layout, a LinearLayout root that holds one ComposeView. inflate builds
 * the tree and bind finds the ComposeView by id. bind then stores the root twice, as rootView and
 * as inlineControlTypingIndicator, so both names point at one LinearLayout.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

public final class InlineControlDynamicLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same object as rootView; bind assigns the root itself here rather than searching for it.
   */
  @NonNull
  public final LinearLayout inlineControlTypingIndicator;

  private InlineControlDynamicLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout inlineControlTypingIndicator) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.inlineControlTypingIndicator = inlineControlTypingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlDynamicLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlDynamicLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching by hand keeps the returned root as the
    // layout's own LinearLayout, which bind needs.
    View root = inflater.inflate(R.layout.inline_control_dynamic_loader, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlDynamicLoaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // This is the only lookup, so its failure is the only path to the throw below.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than searched for, so it cannot be reported missing; a
      // root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout inlineControlTypingIndicator = (LinearLayout) rootView;

      return new InlineControlDynamicLoaderBinding((LinearLayout) rootView, composeView,
          inlineControlTypingIndicator);
    }
    // For example, a missing composeView reports a name ending in ":id/composeView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
