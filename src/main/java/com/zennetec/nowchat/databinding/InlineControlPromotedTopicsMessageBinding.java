/*
 * Wraps the inline_control_promoted_topics_message view and exposes the LinearLayout that holds
 * the promoted topic buttons. inflate creates the view and passes it to bind, which throws naming
 * the id when that container is absent.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

/**
 * Binding of inline_control_promoted_topics_message: the buttons of the promoted topics.
 */
public final class InlineControlPromotedTopicsMessageBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout promotedTopicsContainer;

  private InlineControlPromotedTopicsMessageBinding(View rootView, LinearLayout promotedTopicsContainer) {
    this.rootView = rootView;
    this.promotedTopicsContainer = promotedTopicsContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's layout
   * attributes are not applied until the view is added to a parent.
   */
  public static InlineControlPromotedTopicsMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching applies its layout parameters. addView then
   * attaches only on request and requires a non-null parent.
   */
  public static InlineControlPromotedTopicsMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_promoted_topics_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineControlPromotedTopicsMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.promotedTopicsContainer;
      LinearLayout promotedTopicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotedTopicsContainer == null) {
        break missingId;
      }

      return new InlineControlPromotedTopicsMessageBinding((View) rootView, promotedTopicsContainer);
    }
    // Only reached after the single lookup returned null, so the name is always that of the
    // promotedTopicsContainer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
