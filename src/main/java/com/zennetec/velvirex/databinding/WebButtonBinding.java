/*
 * View binding for a layout whose root is a single MaterialButton; both inflate overloads end in
 * bind, which only casts the root.
 */
package com.zennetec.velvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zennetec.velvirex.R;

/**
 * A view binding class for the <code>web_button.xml</code> layout.
 */
public final class WebButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private WebButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WebButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the button rather than the parent, then
    // adds it manually; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.web_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails here with ClassCastException.
    return new WebButtonBinding((MaterialButton) rootView);
  }
}
