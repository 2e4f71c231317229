package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.impersonate.ImpersonationViewModel;
import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the fragment_impersonate_menu layout: two texts on the dialog background,
 * the first shown while an impersonation is in progress; the generated subclass binds them to the
 * observed theme and the impersonation model.
 */
public abstract class BaseStatusLabelBinding extends ViewDataBinding {

  public final TextView primaryText;

  public final TextView secondaryText;

  @Bindable
  protected LiveData<ThemeColors> traceData;

  @Bindable
  protected ImpersonationViewModel impersonation;

  protected BaseStatusLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setTraceData(@Nullable LiveData<ThemeColors> traceData);

  public abstract void setImpersonation(@Nullable ImpersonationViewModel impersonation);
}
