/*
 * Wraps a view tree inflated from the row_single_select layout and exposes its Material ChipGroup.
 * The inflate overloads create the tree and pass it to bind. bind finds the group once and throws
 * if it is absent, so a returned binding always has a non-null chipGroup.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;

import com.zennetec.nowchat.R;

/**
 * Binding of row_single_select: the chips of a single choice list.
 */
public final class RowSingleSelectBinding implements ViewBinding {
  private final View rootView;

  public final ChipGroup chipGroup;

  private RowSingleSelectBinding(View rootView, ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RowSingleSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowSingleSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static RowSingleSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chipGroup;
      // The lookup is assigned to ChipGroup, so a view under this id of another class fails with
      // ClassCastException before the null check runs.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      return new RowSingleSelectBinding((View) rootView, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
