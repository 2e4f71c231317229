/*
 * Wraps the inline_control_more_multipart view and exposes its single platform Button. inflate
 * creates the view and delegates to bind, which either returns the binding or throws naming the
 * button id.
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
 * Binding of inline_control_more_multipart: the button that shows the next parts of a message.
 */
public final class InlineControlMoreMultipartBinding implements ViewBinding {
  private final View rootView;

  public final Button button;

  private InlineControlMoreMultipartBinding(View rootView, Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlineControlMoreMultipartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false limits the parent to supplying layout parameters. addView attaches the view
   * only when asked and needs a non-null parent in that case.
   */
  public static InlineControlMoreMultipartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_more_multipart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineControlMoreMultipartBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // Assigned to android.widget.Button, so any Button subclass with this id is accepted. A view
      // of an unrelated class fails with ClassCastException instead of the missing-view message.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new InlineControlMoreMultipartBinding((View) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
