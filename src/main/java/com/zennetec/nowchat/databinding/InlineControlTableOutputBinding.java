/*
 * Wraps a view tree inflated from the inline_control_table_output layout and holds typed
 * references to three children: a table name label, an OutputTableView and a see all label.
 * Callers get an instance only through inflate or bind, since the constructor is private. bind
 * validates every child before the object exists, so a constructed binding has all three fields
 * non-null.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.OutputTableView;

/**
 * Binding of inline_control_table_output: table name, the inline table and the "see all" link.
 */
public final class InlineControlTableOutputBinding implements ViewBinding {
  private final View rootView;

  public final TextView tableNameTextview;

  public final OutputTableView outputTable;

  public final TextView seeAllTextview;

  private InlineControlTableOutputBinding(View rootView, TextView tableNameTextview,
      OutputTableView outputTable, TextView seeAllTextview) {
    this.rootView = rootView;
    this.tableNameTextview = tableNameTextview;
    this.outputTable = outputTable;
    this.seeAllTextview = seeAllTextview;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlineControlTableOutputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InlineControlTableOutputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_control_table_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order (table name, table, see all), storing each id in id
   * before its search. The first null breaks out of the labeled block with id still naming that
   * child. Only when all three are found does the method return a binding.
   */
  public static InlineControlTableOutputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.table_name_textview;
      TextView tableNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTextview == null) {
        break missingId;
      }
      id = R.id.output_table;
      OutputTableView outputTable = ViewBindings.findChildViewById(rootView, id);
      if (outputTable == null) {
        break missingId;
      }
      id = R.id.see_all_textview;
      TextView seeAllTextview = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextview == null) {
        break missingId;
      }

      return new InlineControlTableOutputBinding(rootView, tableNameTextview, outputTable, seeAllTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
