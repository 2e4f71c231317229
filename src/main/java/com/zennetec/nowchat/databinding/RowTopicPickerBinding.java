/*
 * Binds one topic picker row, a LinearLayout root holding an inset view, a CheckBox and a
 * TextView. inflate creates the row and bind finds all three children by id. Only then does bind
 * build the binding around the root. The first child not found is reported by a thrown exception
 * instead.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class RowTopicPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id matches.
   */
  @NonNull
  public final View categoryRowInset;

  /**
   * The platform CheckBox, so its checked state belongs to the view; code that reuses rows must
   * reset it each time a row is bound.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textView;

  private RowTopicPickerBinding(@NonNull LinearLayout rootView, @NonNull View categoryRowInset,
      @NonNull CheckBox checkbox, @NonNull TextView textView) {
    this.rootView = rootView;
    this.categoryRowInset = categoryRowInset;
    this.checkbox = checkbox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params while bind still gets
    // the row root.
    View root = inflater.inflate(R.layout.row_topic_picker, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Checks run inset, checkbox, text, so with the inset and text both missing only the inset
      // id is named.
      id = R.id.categoryRowInset;
      View categoryRowInset = ViewBindings.findChildViewById(rootView, id);
      if (categoryRowInset == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrongly typed root is reported only after all three
      // children are found.
      return new RowTopicPickerBinding((LinearLayout) rootView, categoryRowInset, checkbox,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
