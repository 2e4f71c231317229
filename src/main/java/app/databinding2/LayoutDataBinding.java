/*
 * Base data binding for the progress layout, exposing its title, progress bar and container views
 * as fields. inflate delegates to inflateWithComponent, which inflates LayoutRes.progressLayout
 * and casts the result, and LayoutDataBindingImpl supplies the concrete views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.snackbar2.LayoutRes;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class LayoutDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout container;

  /**
   * The subclass passes in the three views after mapping them from the inflated tree; this class
   * only stores them.
   */
  protected LayoutDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ProgressBar progress, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.progress = progress;
    this.container = container;
  }

  @NonNull
  public static LayoutDataBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LayoutDataBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view to
    // a hierarchy itself.
    return (LayoutDataBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.progressLayout, null, false, component);
  }
}
