/*
 * Base binding for a PIN entry screen. It holds ten view references, including a custom keyboard,
 * a PIN display, error and title texts and a guideline, plus two bindable inputs: a PinViewModel
 * and a LiveData of ThemeColors for the colors. The constructor only stores the views. The
 * abstract setters leave registering the LiveData and refreshing the views to a subclass, which
 * reads mViewModel and mUiState when it binds.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.fragment.PinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;

public abstract class PinEntryBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final TextView titleText;

  public final ImageView logoImage;

  public final TextView subtitleText;

  public final Guideline guideline;

  public final AppCompatImageView iconImage;

  public final ConstraintLayout rootLayout;

  public final PinKeyboardView keyboard;

  public final PinView pinView;

  public final TextView errorText;

  /**
   * The view model is held as a plain reference; this class registers no observer on it.
   */
  @Bindable
  protected PinViewModel mViewModel;

  /**
   * Held as LiveData so a subclass can register it as an observable local field and rebind when
   * the colors change.
   */
  @Bindable
  protected LiveData<ThemeColors> mUiState;

  protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, TextView titleText, ImageView logoImage, TextView subtitleText,
      Guideline guideline, AppCompatImageView iconImage, ConstraintLayout rootLayout,
      PinKeyboardView keyboard, PinView pinView, TextView errorText) {
    // The views are passed in already found, so this class does no lookup and has no fallback for
    // a missing view.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.keyboard = keyboard;
    this.pinView = pinView;
    this.errorText = errorText;
  }

  public abstract void setViewModel(PinViewModel viewModel);

  public abstract void setUiState(LiveData<ThemeColors> uiState);
}
