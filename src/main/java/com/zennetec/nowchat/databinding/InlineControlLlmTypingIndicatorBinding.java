/*
 * Binds the typing indicator layout, a LinearLayout root with a ComposeView and a SparkleView
 * among its children. inflate builds the tree and passes its root to bind, which finds both
 * children by id. bind also stores the root itself as inlineControlTypingIndicator. A missing
 * child makes bind throw naming that child's id.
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
import com.zennetec.nowchat.ui.views.SparkleView;

public final class InlineControlLlmTypingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same LinearLayout as rootView, assigned directly in bind rather than found by lookup.
   */
  @NonNull
  public final LinearLayout inlineControlTypingIndicator;

  @NonNull
  public final SparkleView sparkleView;

  private InlineControlLlmTypingIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout inlineControlTypingIndicator,
      @NonNull SparkleView sparkleView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.inlineControlTypingIndicator = inlineControlTypingIndicator;
    this.sparkleView = sparkleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlLlmTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlLlmTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so the inflater returns this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.inline_control_llm_typing_indicator, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlLlmTypingIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Checked before sparkleView, so if both are absent only composeView is reported.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Set by cast between the two lookups; it involves no search and cannot trigger the
      // missing-id path.
      LinearLayout inlineControlTypingIndicator = (LinearLayout) rootView;

      id = R.id.sparkleView;
      SparkleView sparkleView = ViewBindings.findChildViewById(rootView, id);
      if (sparkleView == null) {
        break missingId;
      }

      return new InlineControlLlmTypingIndicatorBinding((LinearLayout) rootView, composeView,
          inlineControlTypingIndicator, sparkleView);
    }
    // Resolves the id kept from the failed lookup into its full resource name, such as one ending
    // in ":id/sparkleView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
