/*
 * Wraps a view tree inflated from the row_topic_picker_category layout, keeping typed references
 * to a header, a body text, a see all text and an inset view. Construction is private, so
 * instances come only from bind, either directly or through the two inflate overloads. bind checks
 * each child in turn and either returns a fully populated binding or throws, naming the first
 * missing one.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of row_topic_picker_category: a topic category with its header and "see all" link.
 */
public final class RowTopicPickerCategoryBinding implements ViewBinding {
  private final View rootView;

  /**
   * All three text fields use the TextView type from com.zennetec.sdk.mam.ui.views, so the layout
   * must declare that class for these ids or bind throws ClassCastException.
   */
  public final TextView headerTextView;

  public final TextView textView;

  public final TextView seeAllTextView;

  public final View categoryRowInset;

  private RowTopicPickerCategoryBinding(View rootView, TextView headerTextView, TextView textView, TextView seeAllTextView, View categoryRowInset) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.textView = textView;
    this.seeAllTextView = seeAllTextView;
    this.categoryRowInset = categoryRowInset;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RowTopicPickerCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowTopicPickerCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_topic_picker_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static RowTopicPickerCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.seeAllTextView;
      TextView seeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextView == null) {
        break missingId;
      }

      id = R.id.categoryRowInset;
      View categoryRowInset = ViewBindings.findChildViewById(rootView, id);
      if (categoryRowInset == null) {
        break missingId;
      }

      return new RowTopicPickerCategoryBinding((View) rootView, headerTextView, textView, seeAllTextView, categoryRowInset);
    }
    // Because id is reassigned before every lookup, it always equals the child that broke out.
    // With headerTextView and textView present but seeAllTextView missing, the message ends in
    // :id/seeAllTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
