package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

/**
 * Binding of anchored_button_layout: one button anchored under the conversation.
 */
public final class AnchoredButtonLayoutBinding implements ViewBinding {
  private final View rootView;

  public final Button anchoredButton;

  private AnchoredButtonLayoutBinding(View rootView, Button anchoredButton) {
    this.rootView = rootView;
    this.anchoredButton = anchoredButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AnchoredButtonLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AnchoredButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anchored_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static AnchoredButtonLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.anchored_button;
      Button anchoredButton = ViewBindings.findChildViewById(rootView, id);
      if (anchoredButton == null) {
        break missingId;
      }

      return new AnchoredButtonLayoutBinding((View) rootView, anchoredButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
