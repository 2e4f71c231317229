/*
 * Abstract base that stores one constraint layout reference, rootLayout, and declares no bindable
 * variables; its constructor does nothing else.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected SimpleContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
