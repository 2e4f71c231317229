/*
 * Paints one view's background with the divider color from an observed LiveData<ThemeColors>.
 * setStatusData registers the LiveData at local field 0 and sets bit 0x1; invalidateAll sets 0x2.
 * When either bit is set, executeBindings reads the current value and converts the divider color
 * to a drawable. A null LiveData or null value yields color 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public class ColorBackgroundBinding extends StatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only bound view is the root, so no view is placed by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ColorBackgroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot holds the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ColorBackgroundBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the LiveData registered at index 0.
    super(bindingComponent, root, 1
      , (View) bindings[0]
      );
    this.rootView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 189 is handled. The LiveData cast is unchecked.
      if (189 == variableId) {
        setStatusData((LiveData<ThemeColors>) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setStatusData(@Nullable LiveData<ThemeColors> StatusData) {
    // Replaces whatever LiveData was observed at local field 0, so only the latest one drives
    // rebinds.
    updateLiveDataRegistration(0, StatusData);
    this.mStatusData = StatusData;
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
        return onColorsChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onColorsChanged(LiveData<ThemeColors> Colors, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-value change reported by the LiveData. Raising 0x1 and returning
      // true schedules the background repaint.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorsDividerColor = 0;
    LiveData<ThemeColors> statusData = mStatusData;
    ThemeColors colors = null;

    // 0x3 covers both a new or changed LiveData and invalidate-all.
    if ((dirtyFlags & 0x3L) != 0) {

        if (statusData != null) {
          // read statusData.getValue()
          colors = statusData.getValue();
        }

        if (colors != null) {
          // read colors.dividerColor
          colorsDividerColor = colors.getDividerColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The int color is wrapped as a ColorDrawable before it is set as the background.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsDividerColor));
    }
  }
}
