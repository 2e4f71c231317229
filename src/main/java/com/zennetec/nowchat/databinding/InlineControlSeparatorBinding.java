/*
 * Wraps a view tree inflated from the inline_control_separator layout and keeps a typed handle to
 * its divider child. Both inflate overloads end in bind, and bind can also be called on a tree
 * that already exists. The child is looked up once there, so callers use the field instead of
 * searching again.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

/**
 * Binding of inline_control_separator: the line between conversations.
 */
public final class InlineControlSeparatorBinding implements ViewBinding {
  private final View rootView;

  public final View divider;

  private InlineControlSeparatorBinding(View rootView, View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlineControlSeparatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InlineControlSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params
    // from parent without attaching it. Attaching happens just below, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.inline_control_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineControlSeparatorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new InlineControlSeparatorBinding((View) rootView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
