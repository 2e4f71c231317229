package app.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Binding of the server filters screen (layout fragment_backend_filter_screen): the toolbar with
 * its title and reset button, the error text, the container of the filter list and the apply
 * button. The reset and apply buttons follow the resetEnabled / applyEnabled variables.
 */
public class FilterFragmentBinding extends ViewDataBinding {

  /** The toolbar of the screen, its title and its reset button. */
  public static final class ToolbarLayout {
    @NonNull
    public final ThemedToolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final Button resetButton;

    ToolbarLayout(ThemedToolbar toolbar, TextView toolbarTitle, Button resetButton) {
      this.toolbar = toolbar;
      this.toolbarTitle = toolbarTitle;
      this.resetButton = resetButton;
    }
  }

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.backend_filter_toolbar, 1);
    sViewsWithIds.put(R.id.backend_filter_toolbar_title, 2);
    sViewsWithIds.put(R.id.backend_filter_reset_button, 3);
    sViewsWithIds.put(R.id.backend_filter_error_message, 4);
    sViewsWithIds.put(R.id.filter_list_container, 5);
    sViewsWithIds.put(R.id.backend_filter_apply_button, 6);
  }

  @NonNull
  public final ToolbarLayout toolbarLayout;
  @NonNull
  public final TextView errorMessage;
  @NonNull
  public final FrameLayout filterListContainer;
  @NonNull
  public final Button applyButton;

  @Nullable
  protected LiveData<ThemeColors> mThemeColors;
  @Nullable
  protected Boolean mResetEnabled;
  @Nullable
  protected Boolean mApplyEnabled;

  private long mDirtyFlags = -1L;

  public FilterFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FilterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbarLayout = new ToolbarLayout((ThemedToolbar) bindings[1], (TextView) bindings[2], (Button) bindings[3]);
    this.errorMessage = (TextView) bindings[4];
    this.filterListContainer = (FrameLayout) bindings[5];
    this.applyButton = (Button) bindings[6];
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** Inflates layout fragment_backend_filter_screen and binds it without the binder mapper. */
  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_backend_filter_screen, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FilterFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    this.mThemeColors = themeColors;
  }

  public void setResetEnabled(@Nullable Boolean resetEnabled) {
    this.mResetEnabled = resetEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setApplyEnabled(@Nullable Boolean applyEnabled) {
    this.mApplyEnabled = applyEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // An unset (null) flag leaves the button enabled, as the layout has it.
    if ((dirtyFlags & 0x5L) != 0) {
      this.toolbarLayout.resetButton.setEnabled(mResetEnabled == null || mResetEnabled);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.applyButton.setEnabled(mApplyEnabled == null || mApplyEnabled);
    }
  }
}
