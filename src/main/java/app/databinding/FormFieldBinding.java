/*
 * Declares typed references to the views of a form screen and its two bindable inputs, a
 * ThemeColors LiveData and a FormViewModel. The screen holds a toolbar, two text inputs with
 * labels and icons, dividers, two containers, a barrier and a submit button. FormFieldBindingImpl
 * passes the inflated views to the constructor and implements both setters. Each setter stores its
 * value in mHeader or mFormData and schedules a rebind, which colors the views and syncs the
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.FormViewModel;
import app.model.ThemeColors;

public abstract class FormFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText secondaryInput;

  /**
   * Source of every theme color. If the LiveData or its current value is null, the
   * implementation's bind pass leaves all colors at zero.
   */
  @Bindable
  protected LiveData<ThemeColors> mHeader;

  /**
   * Supplies the LiveData fields for both input texts and the progress flag. The implementation
   * reads them through this field in its bind pass and also in its two text-change listeners.
   */
  @Bindable
  protected FormViewModel mFormData;

  /**
   * The views arrive already cast from the inflated layout. _localFieldCount tells the base class
   * how many observable slots it tracks; the implementation uses four.
   */
  protected FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, EditText inputField, Barrier barrier,
      View dividerTop, View dividerBottom, LinearLayout leftContainer, LinearLayout rightContainer,
      MaterialButton submitButton, ThemedToolbar toolbar, TextView labelText, ImageView clearIcon,
      EditText secondaryInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.inputField = inputField;
    this.barrier = barrier;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.labelText = labelText;
    this.clearIcon = clearIcon;
    this.secondaryInput = secondaryInput;
  }

  public abstract void setHeader(@Nullable LiveData<ThemeColors> header);

  public abstract void setFormData(@Nullable FormViewModel formData);
}
