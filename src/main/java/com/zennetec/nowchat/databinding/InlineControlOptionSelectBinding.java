/*
 * Wraps the inline_control_option_select view and exposes two custom views from the app's ui.views
 * package, an OptionSelectView and a TailLinearLayout. inflate creates the view and passes it to
 * bind. bind resolves the option view before the tail layout and throws at the first one missing.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.TailLinearLayout;

/**
 * Binding of inline_control_option_select: a question with its options, in a bubble with a tail.
 */
public final class InlineControlOptionSelectBinding implements ViewBinding {
  private final View rootView;

  public final OptionSelectView optionSelectView;

  public final TailLinearLayout tailLinearLayout;

  private InlineControlOptionSelectBinding(View rootView, OptionSelectView optionSelectView,
      TailLinearLayout tailLinearLayout) {
    this.rootView = rootView;
    this.optionSelectView = optionSelectView;
    this.tailLinearLayout = tailLinearLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlineControlOptionSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so parent only shapes the layout parameters. The later addView needs a
   * non-null parent whenever attachToParent is true.
   */
  public static InlineControlOptionSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineControlOptionSelectBinding bind(View rootView) {
    // Resolves optionSelectView first, so when both children are absent only R.id.optionSelectView
    // appears in the exception. The constructor takes a plain View, so no cast is applied to
    // rootView.
    int id;
    missingId: {
      id = R.id.optionSelectView;
      OptionSelectView optionSelectView = ViewBindings.findChildViewById(rootView, id);
      if (optionSelectView == null) {
        break missingId;
      }
      id = R.id.tailLinearLayout;
      TailLinearLayout tailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tailLinearLayout == null) {
        break missingId;
      }

      return new InlineControlOptionSelectBinding(rootView, optionSelectView, tailLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
