/*
 * Base binding for a parameter action row, with one label view and three bindable inputs: a
 * ParameterAction, a ThemeColors and a LiveData<Boolean> enabled state. Subclasses implement the
 * three setters and decide how each input reaches the label. Of the inputs, only the action has a
 * public getter.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction;
import app.model.ThemeColors;

public abstract class ParameterActionBinding extends ViewDataBinding {
  public final TextView label;

  @Bindable
  protected ParameterAction mParameterAction;

  @Bindable
  protected ThemeColors mItem;

  /**
   * Stored as the LiveData itself, not its current Boolean, so a subclass that binds it reads the
   * value at bind time.
   */
  @Bindable
  protected LiveData<Boolean> mEnabledState;

  protected ParameterActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setParameterAction(ParameterAction parameterAction);

  public abstract void setItem(ThemeColors item);

  public abstract void setEnabledState(LiveData<Boolean> enabledState);

  /**
   * Returns the stored field as it is, with no copy and no lock.
   */
  public ParameterAction getParameterAction() {
    return mParameterAction;
  }
}
