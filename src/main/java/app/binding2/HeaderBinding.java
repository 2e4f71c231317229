/*
 * Declares the base for a header layout binding built on the data binding library. The constructor
 * hands the binding component, root and observable-slot count to ViewDataBinding and stores five
 * view references that stay fixed for the binding's life. Subclasses implement setItem to accept
 * the theme colors LiveData, and they inherit the protected bindable data field of the same type.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Guideline guideline;

  @Bindable
  protected LiveData<ThemeColors> data;

  /**
   * _localFieldCount is the number of observable slots the superclass reserves for change
   * tracking.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout container, ImageView icon, TextView subtitleText,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
  }

  public abstract void setItem(@Nullable LiveData<ThemeColors> item);
}
