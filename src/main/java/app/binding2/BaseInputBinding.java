/*
 * Declares the views and bindable state of the input layout's binding and leaves the setters for
 * input, colors and loading state to a concrete subclass. Both static inflate overloads inflate
 * ResourceIds.layout_base_input through ViewDataBinding.inflateInternal and return the binding
 * typed as this base class. The shorter overload supplies the default DataBindingComponent.
 * Callers then pass values to the abstract setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

public abstract class BaseInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final SignatureView signature;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * These fields are protected so that subclass setters can write them; only input has a public
   * getter here.
   */
  @Bindable
  protected Input input;

  @Bindable
  protected ThemeColors viewModel;

  @Bindable
  protected LiveData<Boolean> loading;

  /**
   * Takes the views the subclass has already resolved and keeps them as final fields;
   * _localFieldCount tells the base how many observables the subclass registers.
   */
  protected BaseInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, AppCompatImageView icon, TextView label, View divider,
      AppCompatImageView closeButton, ImageView preview, AppCompatImageView clearButton,
      SignatureView signature, LinearLayout container, TextView footer,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.label = label;
    this.divider = divider;
    this.closeButton = closeButton;
    this.preview = preview;
    this.clearButton = clearButton;
    this.signature = signature;
    this.container = container;
    this.footer = footer;
    this.rootLayout = rootLayout;
  }

  public abstract void setInput(@Nullable Input input);

  public abstract void setViewModel(@Nullable ThemeColors viewModel);

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);

  /**
   * Returns the protected input field, which is null until something assigns it.
   */
  @Nullable
  public Input getInput() {
    return this.input;
  }

  @NonNull
  public static BaseInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseInputBinding>inflateInternal(inflater, ResourceIds.layout_base_input, root, attachToRoot, component);
  }
}
