/*
 * Binds an EnvironmentModel, an enabled flag and a LiveData of ThemeColors to a CoordinatorLayout
 * root and five text views. Each setter stores its value, sets one dirty bit and requests a
 * rebind. The LiveData is also registered as local field 0, so later value changes set the same
 * bit through onFieldChange. executeBindings splits the work by mask: theme colors repaint text
 * and background, the enabled flag reaches the title through ViewBindingHelper, and the
 * environment type decides status and footer visibility.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.TextView;

public class EnvironmentBinding extends EnvironmentDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * title and actions have ids but no binding expressions, so mapBindings places them in slots 6
   * and 7 and the constructor hands them to the superclass.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.zennetec.mobilesky.R.id.title, 6);
    sViewsWithIds.put(com.zennetec.mobilesky.R.id.actions, 7);
  }

  @NonNull
  private final CoordinatorLayout coordinator;

  /**
   * Bits: 0x1 theme LiveData, 0x2 enabled, 0x4 environment, 0x8 full rebind.
   */
  private long mDirtyFlags = -1L;
  public EnvironmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private EnvironmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the theme LiveData registered in setViewModel.
    super(bindingComponent, root, 1, (TextView) bindings[4],
        (View) bindings[7], (FrameLayout) bindings[6],
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[5],
        (TextView) bindings[3]);
    this.titleView.setTag(null);
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.nameView.setTag(null);
    this.valueView.setTag(null);
    this.statusView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (189 == variableId) {
      setViewModel((LiveData<ThemeColors>) variable);
    } else if (63 == variableId) {
      setEnabled((Boolean) variable);
    } else if (46 == variableId) {
      setEnvironment((EnvironmentModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable LiveData<ThemeColors> ViewModel) {
    // Registering moves the slot 0 observer from the previous LiveData to this one, so only the
    // current instance triggers rebinds.
    updateLiveDataRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setEnvironment(@Nullable EnvironmentModel Environment) {
    this.mEnvironment = Environment;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onDataChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onDataChanged(
      LiveData<ThemeColors> Data, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorOnSurfaceColor = 0;
    int colorStatus = 0;
    LiveData<ThemeColors> viewModel = mViewModel;
    int colorAccentColor = 0;
    ThemeColors stateData = null;
    EnvironmentType modelType = null;
    EnvironmentModel model = mEnvironment;
    boolean enabled = mEnabled;
    int colorOnPrimaryColor = 0;
    int statusVisibility = 0;
    int footerVisibility = 0;

    // 0x9 is the theme bit or the full-rebind bit. With no LiveData, or no value in it yet, every
    // color stays 0, so text and background get color 0, which is fully transparent.
    if ((dirtyFlags & 0x9L) != 0) {

      if (viewModel != null) {
        stateData = viewModel.getValue();
      }

      if (stateData != null) {
        colorOnSurfaceColor = stateData.getDialogBackgroundColor();
        colorOnPrimaryColor = stateData.getPositiveButtonTextColor();
        colorStatus = stateData.getStatusColor();
        colorAccentColor = stateData.getAccentColor();
      }
    }
    // Example: a null model leaves modelType null, which is neither PREDEFINED nor CUSTOM. Status
    // then gets 0 (visible) and footer gets 8 (gone).
    if ((dirtyFlags & 0xcL) != 0) {

      if (model != null) {
        // read Model.type
        modelType = model.getType();
      }

      // hidden for predefined environments
      statusVisibility = modelType == EnvironmentType.PREDEFINED ? 8 : 0;
      // shown only for custom environments
      footerVisibility = modelType == EnvironmentType.CUSTOM ? 0 : 8;
    }
    // The color reads were skipped whenever this mask was clear, so the writes use the same mask
    // to avoid pushing the zero defaults.
    if ((dirtyFlags & 0x9L) != 0) {
      this.titleView.setTextColor(colorOnPrimaryColor);
      ViewBindingAdapter.setBackground(this.coordinator,
          Converters.convertColorToDrawable(colorOnSurfaceColor));
      this.nameView.setTextColor(colorAccentColor);
      this.valueView.setTextColor(colorOnPrimaryColor);
      this.statusView.setTextColor(colorStatus);
      this.footerView.setTextColor(colorOnPrimaryColor);
    }
    // 0xa is the enabled bit or the full-rebind bit; only the title reacts to enabled.
    if ((dirtyFlags & 0xaL) != 0) {
      ViewBindingHelper.setEnabledState(this.titleView, enabled);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.statusView.setVisibility(statusVisibility);
      this.footerView.setVisibility(footerVisibility);
    }
  }
}
