/*
 * Binds a checkbox row to a SelectedParamListItem and to a LiveData of ThemeColors. Dirty bits are
 * 0x1 for theme, 0x2 for item and 0x4 for full invalidation. executeBindings uses mask 0x5 for the
 * theme and 0x6 for the item, so a theme change only recolors the checkbox and an item change only
 * updates its text and checked state. Only the theme is observed; a new title or selection appears
 * after setItem or invalidateAll.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;

public class SelectedParamRowBinding extends CheckableRowBindingBase {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * The initial -1 makes the binding count as pending while construction is still running.
   */
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public SelectedParamRowBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root ConstraintLayout at 0 and the CheckBox at 1.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SelectedParamRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        ,(android.widget.CheckBox) bindings[1]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.checkBox.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks 0x5 and 0x6, so a full invalidation reapplies both theme and
        // item.
        mDirtyFlags = 0x4L;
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
    if (189 == variableId) {
      setTheme((LiveData<ThemeColors>) variable);
    }
    else if (105 == variableId) {
      setItem((SelectedParamListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable LiveData<ThemeColors> Theme) {
    // The theme LiveData goes into observed slot 0, so its value changes come back through
    // onFieldChange.
    updateLiveDataRegistration(0, (LiveData<?>) Theme);
    this.theme = Theme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable SelectedParamListItem Item) {
    // The item is only stored and not registered, so later changes inside it do not trigger a
    // rebind.
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(105);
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
    // A LiveData value change arrives as fieldId 0 and marks only the theme bit.
    switch (fieldId) {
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
    // Flags are copied and cleared under the lock so that changes arriving mid-pass schedule a new
    // rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> theme = this.theme;
    app.model.ThemeColors data = null;
    int dataDialogTitleColor = 0;
    int dataPositiveButtonTextColor = 0;
    SelectedParamListItem item = this.item;
    String itemTitle = null;
    boolean itemSelected = false;

    // For example, after setTheme the flags are 0x1. Then 0x1 & 0x5 = 1, so the theme is read,
    // while 0x1 & 0x6 = 0, so the item is skipped.
    if ((dirtyFlags & 0x5L) != 0) {

            if (theme != null) {
                // read theme.getValue()
                data = theme.getValue();
            }


            if (data != null) {
                // read theme.getValue().dialogTitleColor
                dataDialogTitleColor = data.getDialogTitleColor();
                // read theme.getValue().positiveButtonTextColor
                dataPositiveButtonTextColor = data.getPositiveButtonTextColor();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null item leaves the checkbox unchecked with null text.
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.selected
            itemSelected = item.isSelected();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
        // The title also becomes the content description, so accessibility services read the same
        // text that is shown.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemTitle);
        if (getBuildSdkInt() >= 4) {
            this.checkBox.setContentDescription(itemTitle);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // setButtonTintList exists only from API 21; older devices keep the default box tint.
        if (getBuildSdkInt() >= 21) {
            this.checkBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataPositiveButtonTextColor));
        }
        // With no theme value, the text color is the int 0, which is transparent.
        this.checkBox.setTextColor(dataDialogTitleColor);
    }
  }
}
