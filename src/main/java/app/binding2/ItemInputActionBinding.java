package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.parameter2.ParameterView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Base of the input action icon binding (item_input_action_icon, InputParameterBinding3): the
 * icon that opens the actions of a parameter input, tinted from the theme colors.
 * The layouts that include it pass their variables under their own names (items, visible, input,
 * icon, editable); those setters forward to the variables of this layout.
 */
public abstract class ItemInputActionBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  @Bindable
  protected LiveData<ThemeColors> mViewModelLiveData;

  @Bindable
  protected Input mParameter;

  @Bindable
  protected LiveData<Boolean> mEnabledLiveData;

  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected ParameterView mListener;

  protected ItemInputActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setViewModelLiveData(@Nullable LiveData<ThemeColors> viewModelLiveData);

  public abstract void setParameter(@Nullable Input parameter);

  public abstract void setEnabledLiveData(@Nullable LiveData<Boolean> enabledLiveData);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setListener(@Nullable ParameterView listener);

  public void setItems(@Nullable LiveData<ThemeColors> items) {
    setViewModelLiveData(items);
  }

  public void setInput(@Nullable Input input) {
    setParameter(input);
  }

  public void setVisible(@Nullable LiveData<Boolean> visible) {
    setEnabledLiveData(visible);
  }

  public void setEditable(@Nullable Boolean editable) {
    setEnabled(editable);
  }

  public void setIcon(@Nullable ParameterView icon) {
    setListener(icon);
  }

  public void setParameterView(@Nullable ParameterView parameterView) {
    setListener(parameterView);
  }

  public void setEnabled(@Nullable LiveData<Boolean> enabled) {
    setEnabledLiveData(enabled);
  }

  public void setFlag(@Nullable Boolean flag) {
    setEnabled(flag);
  }

  public void setTheme(@Nullable LiveData<ThemeColors> theme) {
    setViewModelLiveData(theme);
  }
}
