/*
 * Wraps the closed_conversation_banner view and exposes nothing but its root. There are no
 * children to look up, so bind only rejects a null view and then builds the binding.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import com.zennetec.nowchat.R;

/**
 * Binding of closed_conversation_banner: the banner over a closed conversation.
 */
public final class ClosedConversationBannerBinding implements ViewBinding {
  private final View rootView;

  private ClosedConversationBannerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ClosedConversationBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClosedConversationBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.closed_conversation_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup can fail here, so the explicit null check is the only guard. It throws
   * NullPointerException with the message rootView.
   */
  public static ClosedConversationBannerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ClosedConversationBannerBinding(rootView);
  }
}
