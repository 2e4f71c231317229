package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

import app.model.ThemeColors;

/**
 * Base of a field change row of the activity stream (FieldChangeBinding): the field title and its
 * new value (the description text), colored from the theme colors.
 */
public abstract class BaseFieldChangeBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView valueView;

  public final TextView titleView;

  /** The value line; callers set the linkified description on it. */
  public final TextView descriptionText;

  @Bindable
  protected FieldChangesActivityModel.FieldChange fieldChange;

  @Bindable
  protected LiveData<ThemeColors> colorsLiveData;

  protected BaseFieldChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView valueView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.valueView = valueView;
    this.titleView = titleView;
    this.descriptionText = valueView;
  }

  public abstract void setFieldChange(FieldChangesActivityModel.FieldChange fieldChange);

  public abstract void setColorsLiveData(LiveData<ThemeColors> colorsLiveData);

  public FieldChangesActivityModel.FieldChange getFieldChange() {
    return fieldChange;
  }

  /** The theme colors under the name the activity stream sets them by. */
  public void setThemeColors(LiveData<ThemeColors> themeColors) {
    setColorsLiveData(themeColors);
  }

  public LiveData<ThemeColors> getThemeColors() {
    return colorsLiveData;
  }
}
