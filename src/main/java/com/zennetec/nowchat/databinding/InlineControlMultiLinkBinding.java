/*
 * Wraps the inline_control_multi_link view and exposes the LinearLayout that holds its link rows.
 * inflate creates the view and hands it to bind, which throws when that container cannot be found.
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
 * Binding of inline_control_multi_link: the rows of a multi-link message.
 */
public final class InlineControlMultiLinkBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout multiLinkContainer;

  private InlineControlMultiLinkBinding(View rootView, LinearLayout multiLinkContainer) {
    this.rootView = rootView;
    this.multiLinkContainer = multiLinkContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlineControlMultiLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching is the separate addView
   * step, which fails on a null parent when attachToParent is true.
   */
  public static InlineControlMultiLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_multi_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineControlMultiLinkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.multiLinkContainer;
      // The lookup searches beneath rootView through androidx ViewBindings. A null result jumps to
      // the error path with id still R.id.multiLinkContainer.
      LinearLayout multiLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiLinkContainer == null) {
        break missingId;
      }

      return new InlineControlMultiLinkBinding((View) rootView, multiLinkContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
