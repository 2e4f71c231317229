/*
 * Wraps the inline_control_loading_indicator view and exposes the spinner container inside it.
 * inflate creates the view and passes it to bind, which throws unless that container is found.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

/**
 * Binding of inline_control_loading_indicator: the container of the loading spinner.
 */
public final class InlineControlLoadingIndicatorBinding implements ViewBinding {
  private final View rootView;

  /**
   * Typed as ViewGroup, so only the fact that it is a container is relied on, not any particular
   * layout class.
   */
  public final ViewGroup spinnerContainer;

  private InlineControlLoadingIndicatorBinding(View rootView, ViewGroup spinnerContainer) {
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlineControlLoadingIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. Attachment is the separate
   * addView call, so attachToParent true with a null parent throws NullPointerException.
   */
  public static InlineControlLoadingIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineControlLoadingIndicatorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_container;
      ViewGroup spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      return new InlineControlLoadingIndicatorBinding((View) rootView, spinnerContainer);
    }
    // The id looked up here is spinner_container, so the message carries that snake-case name
    // rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
