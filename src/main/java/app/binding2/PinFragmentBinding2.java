/*
 * Declares the view references and the two bindable variables of a PIN entry layout. A subclass
 * supplies the views through the constructor and implements the two setters that bind a
 * PinViewModel and a LiveData of ThemeColors.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.pin.fragment.PinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("unchecked")
public abstract class PinFragmentBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView titleText;
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PinKeyboardView keyboard;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected PinViewModel mPinFragment;

  /**
   * A LiveData of ThemeColors, written by the subclass through setStatusData.
   */
  @Bindable
  protected LiveData<ThemeColors> mStatusData;

  /**
   * Assigns each view exactly once; the fields are final, so the references stay fixed for the
   * life of the binding.
   */
  protected PinFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Guideline guideline, AppCompatImageView icon,
      ConstraintLayout container, PinKeyboardView keyboard, PinView pinView,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.guideline = guideline;
    this.icon = icon;
    this.container = container;
    this.keyboard = keyboard;
    this.pinView = pinView;
    this.subtitleText = subtitleText;
  }

  public abstract void setPinFragment(@Nullable PinViewModel pinFragment);

  public abstract void setStatusData(@Nullable LiveData<ThemeColors> statusData);

}
