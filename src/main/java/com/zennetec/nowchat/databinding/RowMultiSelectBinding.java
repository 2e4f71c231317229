/*
 * Wraps a view tree inflated from the row_multi_select layout, exposing the row container, its
 * CheckBox, its title and a separator view. bind checks the four children in declaration order and
 * builds the binding only when every one is present, so callers can use the fields without null
 * checks. The inflate overloads just create the tree and delegate to bind.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of row_multi_select: one option of a multiple choice list.
 */
public final class RowMultiSelectBinding implements ViewBinding {
  private final View rootView;

  public final View rowLayout;

  public final CheckBox checkbox;

  /**
   * This is the TextView from com.zennetec.sdk.mam.ui.views, not android.widget.TextView, so the
   * view with this id must be of that class or bind fails with ClassCastException.
   */
  public final TextView rowTitle;

  public final View separator;

  private RowMultiSelectBinding(View rootView, View rowLayout, CheckBox checkbox, TextView rowTitle, View separator) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.checkbox = checkbox;
    this.rowTitle = rowTitle;
    this.separator = separator;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RowMultiSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowMultiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static RowMultiSelectBinding bind(View rootView) {
    int id;
    missingId: {
      // When several children are absent, only the first in this order is reported, so a layout
      // missing both rowLayout and separator yields an error naming rowLayout.
      id = R.id.rowLayout;
      View rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new RowMultiSelectBinding((View) rootView, rowLayout, checkbox, rowTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
