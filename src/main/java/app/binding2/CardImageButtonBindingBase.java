package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Base of the card image button binding (CardImageButtonBinding): an image button on a card,
 * tinted from the theme colors in {@link #mData}.
 */
public abstract class CardImageButtonBindingBase extends ViewDataBinding {
  public final CardView cardView;

  /** The image button (the map legend button where the card is used on the map screens). */
  public final AppCompatImageButton legendButton;

  /** The same image button, under the name the generated binding uses. */
  protected final AppCompatImageButton mboundView1;

  @Bindable
  protected LiveData<ThemeColors> mData;

  protected CardImageButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageButton legendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.legendButton = legendButton;
    this.mboundView1 = legendButton;
  }

  public abstract void setData(@Nullable LiveData<ThemeColors> data);

  @Nullable
  public LiveData<ThemeColors> getData() {
    return mData;
  }
}
