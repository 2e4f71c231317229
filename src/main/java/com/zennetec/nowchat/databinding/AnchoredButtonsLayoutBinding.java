/*
 * Wraps the inflated anchored_buttons_layout view and hands out its confirm and skip buttons as
 * typed fields. Callers can call inflate, which builds the view, optionally adds it to a parent
 * and then passes it to bind. They can also call bind directly on a view they already hold. bind
 * looks up both buttons and either builds the binding or throws.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

/**
 * Binding of anchored_buttons_layout: the confirm and skip buttons of a picker.
 */
public final class AnchoredButtonsLayoutBinding implements ViewBinding {
  private final View rootView;

  public final MaterialButton confirmButton;

  public final MaterialButton skipButton;

  /**
   * Private, so each instance comes from bind, which has already checked that neither button is
   * null.
   */
  private AnchoredButtonsLayoutBinding(View rootView, MaterialButton confirmButton, MaterialButton skipButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.skipButton = skipButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AnchoredButtonsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout parameters.
   * Attaching is done explicitly afterward, so passing true with a null parent throws
   * NullPointerException at addView.
   */
  public static AnchoredButtonsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anchored_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static AnchoredButtonsLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new AnchoredButtonsLayoutBinding((View) rootView, confirmButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
