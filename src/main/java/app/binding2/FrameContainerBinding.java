/*
 * Abstract binding that exposes one FrameLayout from its layout; the constructor passes the
 * binding context, root view and observed-field count to ViewDataBinding and stores the container
 * reference once.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** View binding */
public abstract class FrameContainerBinding extends ViewDataBinding {
  /** View access */
  @NonNull public final FrameLayout container;

  /** Constructor */
  protected FrameContainerBinding(@Nullable Object bindingContext, @NonNull View rootView, int localFieldCount, FrameLayout container) {
    super(bindingContext, rootView, localFieldCount);
    this.container = container;
  }

}
