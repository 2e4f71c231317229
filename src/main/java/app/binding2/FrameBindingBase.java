package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a layout that is a single FrameLayout with no variables (the headless
 * document host); FrameBinding2 is its generated implementation.
 */
public abstract class FrameBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected FrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
