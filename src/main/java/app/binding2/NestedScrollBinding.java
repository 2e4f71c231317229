/*
 * Holds references to a nested scroll view and its inner linear layout for a layout that has no
 * bindable variables; both are set in the constructor and exposed as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NestedScrollBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final NestedScrollView scrollView;

  protected NestedScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, LinearLayout contentLayout) {
    // The local field count sizes how many observables a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
  }
}
