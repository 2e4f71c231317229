/*
 * Inflates or binds the inline link control layout and exposes a header text view, a link button
 * and a link container alongside the root LinearLayout. bind checks all three children in order
 * and throws a NullPointerException naming the first missing ID. Both inflate overloads delegate
 * to it.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class InlineControlLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public static InlineControlLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; when attachToParent is true it must be
    // non-null, because it is added to by addView below.
    View root = inflater.inflate(R.layout.inline_control_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlLinkBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: when every lookup succeeds the method returns inside it, and any break falls
    // through to build the error from the last assigned id.
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.linkButton;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      // Unlike selectionParent in the dialog binding, the container is a separate child found by
      // ID, so it is checked like the other two views.
      id = R.id.linkContainer;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      return new InlineControlLinkBinding((LinearLayout) rootView, headerTextView, linkButton,
          linkContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private InlineControlLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTextView, @NonNull MaterialButton linkButton,
      @NonNull LinearLayout linkContainer) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.linkButton = linkButton;
    this.linkContainer = linkContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
