package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a layout that is a single FrameLayout with no variables (the filter
 * activity's container); FrameContainerBinding2 is its generated implementation.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  protected BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
