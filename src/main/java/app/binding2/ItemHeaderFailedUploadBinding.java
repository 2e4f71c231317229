/*
 * Drives the title recoloring through mDirtyFlags, guarded by synchronized(this). setItem
 * registers the LiveData as observed slot 0 and sets bit 0x1; an emission reaches onFieldChange,
 * whose onChangeItem sets the same bit; executeBindings later reads the current value and applies
 * background and text color. Bit 0x2 is the invalidate-all bit set from the constructor, so the
 * first pass always colors the view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Colors a single header text from a LiveData<ThemeColors> and recolors it each time that LiveData
 * emits.
 */
public class ItemHeaderFailedUploadBinding extends SingleTextBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ItemHeaderFailedUploadBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemHeaderFailedUploadBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Local field count 1 gives the one observable slot that setItem fills with
    // updateLiveDataRegistration(0, ...).
    super(bindingComponent, root, 1
        , (TextView) bindings[0]
    );
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
      setItem((LiveData<ThemeColors>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LiveData<ThemeColors> Item) {
    // Registering before the field is stored moves observation to the new LiveData, so emissions
    // from a replaced one no longer mark this binding dirty.
    updateLiveDataRegistration(0, Item);
    this.item = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItem((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(LiveData<ThemeColors> Item, int fieldId) {
    // Only fieldId 0, the whole-value change reported for a LiveData emission, counts; returning
    // true asks the framework to rebind.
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
      // Flags are read and cleared under one lock, so bits set by a concurrent setter or emission
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dialogBackgroundColor = 0;
    int themeColorICAltC = 0;
    ThemeColors item_getValue = null;
    LiveData<ThemeColors> item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        item_getValue = item.getValue();
      }
      // A null LiveData or a LiveData with no value yet leaves both colors 0, giving a transparent
      // background and fully transparent text.
      if (item_getValue != null) {
        dialogBackgroundColor = item_getValue.getDialogBackgroundColor();
        themeColorICAltC = item_getValue.getThemeColorLowerAltC();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(dialogBackgroundColor));
      this.titleView.setTextColor(themeColorICAltC);
    }
  }
}
