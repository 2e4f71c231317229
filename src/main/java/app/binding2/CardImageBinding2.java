/*
 * Abstract base that keeps typed references to a frame layout, a card and an image view of one
 * layout; it declares no bindable variables and passes its component, root and local field count
 * straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView imageView;

  protected CardImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, CardView card, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.card = card;
    this.imageView = imageView;
  }
}
