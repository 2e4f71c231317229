/*
 * Concrete binding for a layout whose root is a FragmentContainerView, painting its background
 * with the dialogBackgroundColor of a theme-colors LiveData. setHeaderData observes the LiveData
 * in slot 0 and sets dirty bit 0x1, and LiveData updates set the same bit through onFieldChange.
 * executeBindings then reads the value and applies it. invalidateAll sets bit 0x2 to force a full
 * rebind.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public class FragmentBinding2 extends FragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public FragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One binding slot: index 0 is the FragmentContainerView root itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FragmentContainerView) bindings[0]
    );
    // The view tag is only needed by mapBindings to locate the view; it is cleared before
    // setRootTag stores this binding on the root.
    this.container.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setHeaderData((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeaderData(@Nullable LiveData<ThemeColors> headerData) {
    updateLiveDataRegistration(0, headerData);
    this.mHeaderData = headerData;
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
        return onChangeHeaderData((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderData(LiveData<ThemeColors> HeaderData, int fieldId) {
    // fieldId 0 means the whole LiveData value changed; any other id returns false, so no rebind
    // is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> headerData = mHeaderData;
    int color = 0;
    ThemeColors headerDataValue = null;

    // 0x3 covers both a header change (0x1) and a full rebind (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      if (headerData != null) {
        // read headerData.getValue()
        headerDataValue = headerData.getValue();
      }

      if (headerDataValue != null) {
        // read headerData.value.dialogBackgroundColor
        color = headerDataValue.getDialogBackgroundColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null LiveData or value leaves color at 0, so the background becomes a transparent
      // ColorDrawable rather than being left as it was.
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(color));
    }
  }
}
