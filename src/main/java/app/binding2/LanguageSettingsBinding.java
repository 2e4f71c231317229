/*
 * Themes a language settings screen from one LiveData of ThemeColors: the root and footer
 * backgrounds, two dividers, title and subtitle text, the progress view, and two included bindings
 * that receive the same LiveData. The constructor maps ten slots, registers both included bindings
 * as children, clears tags and invalidates. setItems and observer callbacks only set bits in
 * mDirtyFlags. executeBindings reads and clears them, rebinds this layout's views when the colors
 * bit or the invalidate bit is set, and then runs both included bindings on every pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class LanguageSettingsBinding extends ProgressListBinding2  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // Root slot 0 includes toolbar_simple at index 7 and item_settings_language_item at index
        // 8.
        includedLayouts.setIncludes(0,
            new String[]{"toolbar_simple", "item_settings_language_item"},
            new int[]{7, 8},
            new int[]{LayoutIds.toolbar_simple, LayoutIds.item_settings_language_item});
        viewIdMap = new SparseIntArray();
        // The language list RecyclerView is found by id and placed at index 9.
        viewIdMap.put(ViewIds.language_list, 9);
    }

    public LanguageSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private LanguageSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed local fields. Going by onFieldChange, 0 is the color LiveData, 1 is
        // the RadioItemBinding4 from index 8 and 2 is the ToolbarBinding from index 7.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[5]
            , (RadioItemBinding4) bindings[8]
            , (View) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[9]
            , (ProgressView) bindings[6]
            , (ToolbarBinding) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        this.footerLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.progressView.setTag(null);
        setContainedBinding(this.emptyBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-everything bit, inside the 0x9 mask. Both included
                // bindings keep their own flags, so each is invalidated separately.
                mDirtyFlags = 0x8L;
        }
        emptyBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding having pending work counts as pending for this binding.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setItems((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable LiveData<ThemeColors> Items) {
        updateLiveDataRegistration(0, Items);
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                // A change in local field 1 sets bit 0x2, and field 2 sets bit 0x4. Both lie
                // outside the 0x9 mask, so they don't recompute this binding's own views.
                return onChangeLanguageItemBinding((RadioItemBinding4) object, fieldId);
            case 2 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(LiveData<ThemeColors> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageItemBinding(RadioItemBinding4 languageItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        int textColor = 0;
        int divider = 0;
        int backgroundColor = 0;
        ThemeColors itemsValue = null;
        LiveData<ThemeColors> items = this.items;

        // 0x9 is the items bit 0x1 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            if (items != null) {
                itemsValue = items.getValue();
            }
            // A null LiveData or value leaves all colors at 0, so backgrounds, dividers and texts
            // become transparent, and null is passed to applyTheme.
            if (itemsValue != null) {
                divider = itemsValue.getDividerColor();
                textColor = itemsValue.getNegativeButtonTextColor();
                backgroundColor = itemsValue.getDialogBackgroundColor();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
                // backgroundColor is applied to both the footer and the root layout, and divider
                // is applied to both dividers.
                ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(backgroundColor));
                // The LiveData itself is handed to both included bindings, so each observes it on
                // its own.
                this.toolbarBinding.setItemLive(items);
                ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(divider));
                ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(divider));
                this.titleView.setTextColor(textColor);
                this.subtitleView.setTextColor(textColor);
                ProgressView.applyTheme(this.progressView, itemsValue);
                this.emptyBinding.setHeaderData(items);
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        // The included bindings run after this binding's own work, emptyBinding first and then
        // toolbarBinding.
        ViewDataBinding.executeBindingsOn(emptyBinding);
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
