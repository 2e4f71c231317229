/*
 * Binds a barcode multi-scan screen: a banner, a divider and two included layouts, driven by a
 * theme LiveData, an enabled-flag LiveData and a scan view model. Setters store the value, set a
 * dirty bit and request a rebind, and the two LiveData are also registered in observable slots 0
 * and 3 so later value changes come back through onFieldChange. executeBindings snapshots the
 * bits, pushes colors and values into the banner, divider and both included bindings, then runs
 * those bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach both included bindings, so they refresh and observe together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;

public class ItemParameterBarcodeMultiScanBinding extends BannerScanBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

  static {
    // The include in the view at index 0 is placed into slot 4 and the include in the view at
    // index 2 into slot 5 of the 8-slot array. VIEW_IDS adds two frames at slots 6 and 7.
    INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    INCLUDES.setIncludes(0, new String[] {"toolbar_parameter_modal"}, new int[] {4}, new int[] {ResourceIds.toolbar_parameter_modal});
    INCLUDES.setIncludes(2, new String[] {"parameter_barcode_multi_bottom_sheet"}, new int[] {5}, new int[] {ResourceIds.parameter_barcode_multi_bottom_sheet});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(ViewIds.scan_content_frame, 6);
    VIEW_IDS.put(ViewIds.scan_overlay_frame, 7);
  }

  /**
   * Bits: 0x1 theme, 0x2 and 0x4 the included bindings, 0x8 flag, 0x10 scan group, 0x20 full
   * rebind.
   */
  private long dirtyFlags = -1;

  public ItemParameterBarcodeMultiScanBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
  }

  private ItemParameterBarcodeMultiScanBinding(@Nullable DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The count 4 covers the theme LiveData, the two included bindings and the flag LiveData,
    // matching the four cases in onFieldChange.
    super(bindingComponent, root, 4, (BannerMessageView) bindings[1],
        (CoordinatorLayout) bindings[2], (ConstraintLayout) bindings[0], (BaseMultiGroupScanBinding) bindings[5],
        (View) bindings[3], (FrameLayout) bindings[7], (FrameLayout) bindings[6], (ParamItemBindingBase2) bindings[4]);
    this.bannerView.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.contentLayout.setTag(null);
    // Marking each included binding as contained lets executeBindingsOn drive it from this
    // binding's executeBindings.
    setContainedBinding(this.toolbarBinding);
    this.divider.setTag(null);
    setContainedBinding(this.footerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    // Invalidating the included bindings as well means a full rebind also recomputes their own
    // expressions, not only the values passed into them.
    footerBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside either included binding counts, even when this binding's own
        // bits are clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (189 == variableId) {
            setThemeData((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setFlag((LiveData<Boolean>) variable);
        }
        else if (203 == variableId) {
            setScanGroup((BarcodeMultiScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeData(@Nullable LiveData<ThemeColors> themeData) {
        updateLiveDataRegistration(0, themeData);
        this.mThemeData = themeData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setFlag(@Nullable LiveData<Boolean> flag) {
        // The flag uses slot 3 because slots 1 and 2 belong to the included bindings.
        updateLiveDataRegistration(3, flag);
        this.mEnabledData = flag;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setScanGroup(@Nullable BarcodeMultiScanViewModel scanGroup) {
        // The view model is not registered as observable, so only another call to this setter
        // schedules a rebind for it.
        this.mScanGroup = scanGroup;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their own LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeToolbar((BaseMultiGroupScanBinding) object, fieldId);
            case 2 :
                return onChangeBottomSheet((ParamItemBindingBase2) object, fieldId);
            case 3 :
                return onChangeFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseMultiGroupScanBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheet(ParamItemBindingBase2 BottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(LiveData<ThemeColors> Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> themeData = this.mThemeData;
        LiveData<Boolean> enabledData = this.mEnabledData;
        BarcodeMultiScanViewModel scanGroup = this.mScanGroup;
        ThemeColors themeDataValue = null;
        Boolean enabledDataValue = null;
        int bannerBackgroundColor = 0;
        int dividerColor = 0;

        // Mask 0x21 matches a theme change or a full rebind. If the LiveData or its value is null,
        // both colors stay 0, and the null theme value is still passed to the banner adapter and
        // the toolbar below.
        if ((dirtyFlags & 0x21L) != 0) {
                if (themeData != null) {
                    themeDataValue = themeData.getValue();
                }
                if (themeDataValue != null) {
                    bannerBackgroundColor = themeDataValue.getBannerBackgroundColor();
                    dividerColor = themeDataValue.getDividerColor();
                }
        }
        // Mask 0x28 matches a flag change or a full rebind. The Boolean is not unboxed, so a null
        // value reaches setEnabled as null.
        if ((dirtyFlags & 0x28L) != 0) {
                if (enabledData != null) {
                    enabledDataValue = enabledData.getValue();
                }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(bannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(this.bannerView, themeDataValue);
            this.toolbarBinding.setThemeColors(themeDataValue);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            // The footer receives the LiveData itself, while the toolbar receives the unwrapped
            // ThemeColors.
            this.footerBinding.setStatusData(themeData);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbarBinding.setEnabled(enabledDataValue);
        }
        // Mask 0x30 matches a scan group change or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbarBinding.setScanner(scanGroup);
        }
        // Bit 0x20 is set only by invalidateAll, so setEmpty(false) runs on the first pass and
        // after each full invalidation, not on ordinary updates.
        if ((dirtyFlags & 0x20L) != 0) {
            this.footerBinding.setEmpty(false);
        }
        // The included bindings run after their inputs are set above, so they bind with this
        // pass's values.
        executeBindingsOn(footerBinding);
        executeBindingsOn(toolbarBinding);
    }
}
