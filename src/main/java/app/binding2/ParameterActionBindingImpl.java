package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction;

import app.model.ThemeColors;

/**
 * The binding of param_action (one input action of the actions sheet): the row is its label, which
 * shows the action's label in the theme's text colour. The sheet sets the enabled look itself.
 */
public class ParameterActionBindingImpl extends ParameterActionBinding {
  /** Whether the label waits for its next binding. */
  private boolean dirty = true;

  public ParameterActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ParameterActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setParameterAction(ParameterAction parameterAction) {
    mParameterAction = parameterAction;
    dirty = true;
    requestRebind();
  }

  @Override
  public void setItem(ThemeColors item) {
    mItem = item;
    dirty = true;
    requestRebind();
  }

  @Override
  public void setEnabledState(LiveData<Boolean> enabledState) {
    mEnabledState = enabledState;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    label.setText(mParameterAction != null ? mParameterAction.getLabel() : null);
    if (mItem != null) {
      label.setTextColor(mItem.getDefaultColor());
    }
  }
}
