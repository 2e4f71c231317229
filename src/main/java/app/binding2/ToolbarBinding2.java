/*
 * Binds a themed toolbar to a LiveData of ThemeColors observed in slot 0. A new LiveData or a
 * change to its value sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings reads the status bar color and the header text color and applies them to the
 * toolbar background, the toolbar title and the separate title TextView.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

public class ToolbarBinding2 extends AppseeToolbarBinding2 {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The container is found by resource id and placed in slot 2. It is not bound afterwards, so
    // its tag is left alone.
    sViewsWithIds.put(ResourceIds.toolbarContainer, 2);
  }

  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public ToolbarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the theme LiveData in slot 0.
    super(bindingComponent, root, 1
        ,(com.zennetec.nowviews.ThemedToolbar) bindings[0]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        ,(com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        );
    this.toolbar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, which mask 0x3 includes, forcing both colors to be reapplied.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 189 is the only accepted variable; any other id returns false without changing state.
    if (189 == variableId) {
      setTheme((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable LiveData<ThemeColors> Theme) {
    // Registering in slot 0 makes value changes of this LiveData arrive at onFieldChange with
    // localFieldId 0. This needs a lifecycle owner on the binding to take effect.
    updateLiveDataRegistration(0, (LiveData<?>) Theme);
    this.theme = Theme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onDataChanged(LiveData<ThemeColors> mTheme, int fieldId) {
    switch (fieldId) {
      // A LiveData value change arrives as fieldId 0, which marks the theme bit and asks for a
      // rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock so that a change arriving mid-pass is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> theme = this.theme;
    app.model.ThemeColors data = null;
    int dataStatusBarColor = 0;
    int dataScreenHeaderTextColor = 0;

    // For example, right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both colors
    // are read from the current value.
    if ((dirtyFlags & 0x3L) != 0) {

            if (theme != null) {
                // read theme.getValue()
                data = theme.getValue();
            }


            // With no LiveData or no value, both colors stay 0 and are applied as transparent.
            if (data != null) {
                // read theme.getValue().statusBarColor
                dataStatusBarColor = data.getStatusBarColor();
                // read theme.getValue().screenHeaderTextColor
                dataScreenHeaderTextColor = data.getScreenHeaderTextColor();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The header text color goes to both the title TextView and the toolbar's own title, so
        // the two always match.
        this.titleText.setTextColor(dataScreenHeaderTextColor);
        // The toolbar background becomes a ColorDrawable made from the status bar color.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(dataStatusBarColor));
        this.toolbar.setTitleTextColor(dataScreenHeaderTextColor);
    }
  }
}
