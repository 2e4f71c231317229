/*
 * Abstract base that holds one typed image view reference for its layout and has no bindable
 * variables; the constructor only stores the view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ImageBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
