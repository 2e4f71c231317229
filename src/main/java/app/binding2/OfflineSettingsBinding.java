/*
 * Gives typed access to the views of an inflated layout and declares two bindable values, a
 * LiveData of ThemeColors and an Input, whose setters a concrete subclass implements. Callers get
 * an instance through inflate, which hands the layout id to ViewDataBinding.inflateInternal. The
 * subclass receives the mapped views through the constructor and applies the values when the data
 * binding library runs its pending bindings.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import app.model.ThemeColors;

public abstract class OfflineSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final EditText titleField;

  @NonNull
  public final BannerMessageView bannerMessage;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the binding object of a nested layout, so that layout's views are reached through it
   * rather than through fields of this class.
   */
  @NonNull
  public final ParamItemBindingBase2 headerBinding;

  /**
   * Null is accepted by setBannerState; the subclass decides how a null source is shown.
   */
  @Bindable
  protected LiveData<ThemeColors> bannerState;

  @Bindable
  protected Input input;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for this binding.
   */
  protected OfflineSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionButton, EditText titleField, BannerMessageView bannerMessage,
      ConstraintLayout container, ParamItemBindingBase2 headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleField = titleField;
    this.bannerMessage = bannerMessage;
    this.container = container;
    this.headerBinding = headerBinding;
  }

  public abstract void setBannerState(@Nullable LiveData<ThemeColors> bannerState);

  public abstract void setInput(@Nullable Input input);

  @NonNull
  public static OfflineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is inflated from the fragment_parameter_string_modal layout. When attachToRoot is true, the
    // inflated views are added to root.
    return ViewDataBinding.<OfflineSettingsBinding>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.fragment_parameter_string_modal, root, attachToRoot, component);
  }
}
