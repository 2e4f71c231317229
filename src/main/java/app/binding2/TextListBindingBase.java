/*
 * Keeps the views of the calendar filter screen for a data binding subclass: the header layout
 * with its title, the label, value and footer texts, and the list, all inside the root layout.
 * Nothing here changes them; the fields only expose the views.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the fragment_calendar_filter layout: a header with its title, label, value
 * and footer texts above the list. The layout binds no variables.
 */
public abstract class TextListBindingBase extends ViewDataBinding {

  public final TextView footerText;

  public final TextView labelText;

  public final ConstraintLayout rootLayout;

  public final TextView valueText;

  public final RecyclerView recyclerView;

  public final TextView headerTitle;

  public final ConstraintLayout headerLayout;

  /**
   * The parameters come in this order, not the field order, so each argument must match its
   * parameter name one by one.
   */
  protected TextListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText, TextView labelText, ConstraintLayout rootLayout, TextView valueText,
      RecyclerView recyclerView, TextView headerTitle, ConstraintLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
    this.valueText = valueText;
    this.recyclerView = recyclerView;
    this.headerTitle = headerTitle;
    this.headerLayout = headerLayout;
  }
}
