/*
 * Abstract data-binding base for a layout with one label TextView and three bindable inputs: an
 * action button model, a LiveData enabled flag and theme colors. A concrete subclass implements
 * the three setters to store each input and push it into the view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

public abstract class ActionButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * The inputs are protected so that the implementing subclass can read them directly when it
   * applies them to the label.
   */
  @Bindable
  protected ActionButtonModel actionButton;

  @Bindable
  protected LiveData<Boolean> enabled;

  @Bindable
  protected ThemeColors theme;

  /**
   * The label arrives already resolved from the inflated layout, so this class never looks it up
   * itself.
   */
  protected ActionButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setActionButton(@Nullable ActionButtonModel actionButton);

  public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

  public abstract void setTheme(@Nullable ThemeColors theme);
}
