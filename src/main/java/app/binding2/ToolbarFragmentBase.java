package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Abstract binding of the activity_debug_drawer_trace layout: a fragment container under the
 * simple toolbar include; the generated subclass passes the observed theme on to the toolbar.
 */
public abstract class ToolbarFragmentBase extends ViewDataBinding {

  public final FragmentContainerView fragmentContainer;

  public final ToolbarBinding toolbar;

  @Bindable
  protected LiveData<ThemeColors> mUiState;

  protected ToolbarFragmentBase(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setUiState(LiveData<ThemeColors> uiState);
}
