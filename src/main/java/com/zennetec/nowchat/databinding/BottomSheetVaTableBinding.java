/*
 * Wraps the bottom_sheet_va_table view and exposes its toolbar and OutputTableView. inflate
 * creates the view and attaches it to the parent only on request. bind resolves both children and
 * throws with the name of the first one that is absent.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.OutputTableView;

/**
 * Binding of bottom_sheet_va_table: the sheet with a toolbar and the whole table.
 */
public final class BottomSheetVaTableBinding implements ViewBinding {
  private final View rootView;

  public final Toolbar toolbar;

  public final OutputTableView table;

  private BottomSheetVaTableBinding(View rootView, Toolbar toolbar, OutputTableView table) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.table = table;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BottomSheetVaTableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets parent supply layout parameters without attaching the
   * view. Because addView is called separately afterward, attachToParent true needs a non-null
   * parent.
   */
  public static BottomSheetVaTableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_va_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks toolbar before table, so when both are missing the exception names the toolbar id. The
   * id variable always holds the last id tried when the labeled block is left.
   */
  public static BottomSheetVaTableBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.table;
      OutputTableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      return new BottomSheetVaTableBinding(rootView, toolbar, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
