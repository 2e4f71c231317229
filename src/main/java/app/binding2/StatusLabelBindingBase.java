package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the include_reservation_all_poi_header layout: a status text beside a
 * sentinel label on its tinted background; the generated subclass colours them from the observed
 * theme.
 */
public abstract class StatusLabelBindingBase extends ViewDataBinding {

  public final View sentinelLayout;

  public final TextView sentinelText;

  public final TextView statusText;

  @Bindable
  protected LiveData<ThemeColors> mStateData;

  protected StatusLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View sentinelLayout, TextView sentinelText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sentinelLayout = sentinelLayout;
    this.sentinelText = sentinelText;
    this.statusText = statusText;
  }

  public abstract void setStateData(@Nullable LiveData<ThemeColors> stateData);
}
