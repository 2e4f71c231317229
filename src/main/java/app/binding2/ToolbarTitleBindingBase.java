package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the impersonate_row_item layout: a primary and a secondary text; the
 * generated subclass colours them from the observed theme.
 */
public abstract class ToolbarTitleBindingBase extends ViewDataBinding {

  public final TextView primaryText;

  public final TextView secondaryText;

  @Bindable
  protected LiveData<ThemeColors> mStateData;

  protected ToolbarTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setStateData(@Nullable LiveData<ThemeColors> stateData);
}
