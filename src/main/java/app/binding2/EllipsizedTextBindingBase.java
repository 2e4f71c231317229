package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.EllipsizedTextView;

/**
 * Abstract binding of the row_grid_header layout: a single ellipsized text view with no bound
 * variables.
 */
public abstract class EllipsizedTextBindingBase extends ViewDataBinding {

  public final EllipsizedTextView textView;

  protected EllipsizedTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EllipsizedTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
