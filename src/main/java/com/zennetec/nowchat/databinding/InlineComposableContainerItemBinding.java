/*
 * Wraps an inline_composable_container_item view and exposes the ComposeView inside it, into which
 * callers can set composable content. inflate creates the view and passes it to bind, which fails
 * unless that ComposeView is present.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

/**
 * Binding of inline_composable_container_item: a compose view inside a conversation row.
 */
public final class InlineComposableContainerItemBinding implements ViewBinding {
  private final View rootView;

  public final ComposeView composeView;

  private InlineComposableContainerItemBinding(View rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlineComposableContainerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching applies the parent's layout parameters. The
   * optional addView then attaches the view and needs a non-null parent.
   */
  public static InlineComposableContainerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_composable_container_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineComposableContainerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      // The lookup result is assigned to ComposeView, so a child with this id of another view
      // class fails with ClassCastException rather than the missing-view message.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new InlineComposableContainerItemBinding((View) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
