/*
 * Abstract binding base that exposes a single FrameLayout, named frame, to the classes that extend
 * it.
 */
package app.binding2;

import android.view.View;

public abstract class FrameBinding3 extends androidx.databinding.ViewDataBinding {
  
    public final android.widget.FrameLayout frame;
  // Initialize the bindings
  protected FrameBinding3(Object _bindingComponent, View _root, int _localFieldCount
                                , android.widget.FrameLayout frame
                                ) {
    super(_bindingComponent, _root, _localFieldCount );
    this.frame = frame;
  }

}
