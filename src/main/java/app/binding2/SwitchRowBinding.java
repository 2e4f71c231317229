/*
 * Binds a row with a title text, a switch, a divider and a group to two LiveData inputs, theme
 * colors and an enabled flag, and repaints them when either changes. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and applies just the views they cover. Bit 0x1 is the colors,
 * 0x2 the flag and 0x4 a full invalidation; the two LiveData inputs use local field slots 0 and 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import com.zennetec.sdk.mam.ui.views.TextView;

public class SwitchRowBinding extends SwitchGroupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViews = new SparseIntArray();

  private long mDirtyFlags = -1;

  static {
    // Only the group has an id entry here. The other views fill indexes 0 to 3 without one.
    sViews.put(ViewIds.group, 4);
  }

  public SwitchRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViews));
  }

  private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one per LiveData input, matching the slots used by
    // updateLiveDataRegistration below.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (Group) bindings[4]
        , (View) bindings[3]
        , (SwitchCompat) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
    this.toggleSwitch.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // An id matched by neither branch leaves the binding untouched and returns false, telling
      // the caller this layout does not bind it.
      if (189 == variableId) {
        setDataValue((LiveData<ThemeColors>) variable);
      }
      else if (71 == variableId) {
        setFlagData((LiveData<Boolean>) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFlagData(@Nullable LiveData<Boolean> enabled) {
    // Registration comes first, so slot 1 moves its observer to the new LiveData before the dirty
    // bit is set and the rebind is requested.
    updateLiveDataRegistration(1, enabled);
    this.mFlagData = enabled;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setDataValue(@Nullable LiveData<ThemeColors> item) {
    updateLiveDataRegistration(0, item);
    this.mDataValue = item;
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
        return onChangeItem((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeEnabled((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the whole-value change a LiveData reports. Any other id returns false and sets no
   * bit.
   */
  private boolean onChangeItem(LiveData<ThemeColors> Item, int fieldId) {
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
  private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    LiveData<ThemeColors> item = mDataValue;
    LiveData<Boolean> enabled = mFlagData;

    int ThemeBindingAdaptersContrastColorItem = 0;
    int androidGraphicsColorTRANSPARENT = 0;
    int itemThemeColorLowerAlta = 0;
    Boolean EnabledGetValue = null;
    ThemeColors itemGetValue = null;

    // Any dirty bit reads both values fresh, because bindSwitchTheme below needs them together
    // even when only one input changed.
    if ((dirtyFlags & 0x7L) != 0) {
      // read Item.getValue()
        if (item != null) {
            itemGetValue = item.getValue();
        }
      // read Enabled.getValue()
        if (enabled != null) {
            EnabledGetValue = enabled.getValue();
        }

        // Colors are read only for 0x1 or 0x4. For example, a flag-only change gives dirtyFlags
        // 0x2, and 0x2 & 0x5 is 0, so these reads are skipped. The same test then skips the three
        // color setters below.
        if ((dirtyFlags & 0x5L) != 0 && itemGetValue != null) {
            // read Item.getValue().getThemeColorLowerAltV()
            androidGraphicsColorTRANSPARENT = itemGetValue.getThemeColorLowerAltV();
            // read Item.getValue().getDialogTitleColor()
            ThemeBindingAdaptersContrastColorItem = itemGetValue.getDialogTitleColor();
            // read Item.getValue().getThemeColorLowerA()
            itemThemeColorLowerAlta = itemGetValue.getThemeColorLowerA();
        }
    }
    // Runs for 0x1 or 0x4. With a null LiveData or a null value, each of the three views receives
    // 0 as its color.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(androidGraphicsColorTRANSPARENT));
      TextViewBindingAdapter.setShadowColor(this.toggleSwitch, itemThemeColorLowerAlta);
      this.titleText.setTextColor(ThemeBindingAdaptersContrastColorItem);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Called for every dirty bit, including a flag-only change, and may get null for either
      // argument.
      ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, itemGetValue, EnabledGetValue);
    }
  }
}
