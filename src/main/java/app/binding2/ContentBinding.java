/*
 * Binds six variables (selected, item, expanded, checked, title, loading) onto the views of one
 * layout. Each setter stores its value, sets one bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits in one locked step, then
 * updates only the views whose inputs changed. Bit 64 stands for everything, so invalidateAll
 * forces every view to update. No setter sets bits 0x80 and 0x100; executeBindings derives them
 * from the checked value to choose which ThemeColors background to read.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ContentBinding extends ContentBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 9, 10 and 11 of the array
     * built by mapBindings, so those views are still found and passed to the base constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ImageView mboundView2;
    private final NestedScrollView mboundView1;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.D9, 9);
        sViewsWithIds.put(ViewIds.Z4, 10);
        sViewsWithIds.put(ViewIds.S4, 11);
    }

    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 12-slot array, one slot per
        // tagged or id-mapped view; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (TextView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[10], (ProgressBar) bindings[2], (FrameLayout) bindings[0], (FrameLayout) bindings[9], (TextView) bindings[6], (TextView) bindings[8]);
        this.mDirtyFlags = -1;
        // Clears the layout tags that mapBindings used to locate each view, so the views keep no
        // leftover tag.
        this.containerLayout.setTag(null);
        this.headerTitle.setTag(null);
        this.index.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[4];
        this.mboundView2.setTag(null);
        this.progressFrame.setTag(null);
        this.progressIndicator.setTag(null);
        this.subtitle.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the all-bit and schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 64 is part of every mask in executeBindings, so on its
            // own it makes every view update on the next pass.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The base constructor is given a local field count of 0, so no observable field is
        // registered and no field change can request a rebind.
        return false;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setItem(ThemeColors item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags inside one lock means a bit set by a concurrent
            // setter after this point survives for the next pass.
            this.mDirtyFlags = 0L;
        }
        Boolean selected = this.mSelected;
        ThemeColors item = this.mItem;
        Boolean expanded = this.mExpanded;
        Boolean checked = this.mChecked;
        String title = this.mTitle;
        Boolean loading = this.mLoading;
        int backgroundColor = 0;
        boolean isSelected;
        if ((dirtyFlags & 0x41L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset variable hides the views
            // instead of throwing.
            isSelected = ViewDataBinding.safeUnbox(selected);
        } else {
            isSelected = false;
        }
        int progressTint;
        int textColor;
        // Both colors come from item; if item is null they stay 0, which as an ARGB color is fully
        // transparent.
        if ((dirtyFlags & 0x42L) != 0L && item != null) {
            progressTint = item.getDialogBackgroundColor();
            textColor = item.getContentTextColor();
        } else {
            textColor = 0;
            progressTint = 0;
        }
        boolean isExpanded;
        if ((dirtyFlags & 0x44L) != 0L) {
            isExpanded = ViewDataBinding.safeUnbox(expanded);
        } else {
            isExpanded = false;
        }
        // Mask 0x4a (item, checked, all) recomputes checked even when only item changed, because
        // the chosen background depends on both. Example: setChecked(true) leaves flags at 8; here
        // 0x100 is added to make 0x108, so below only getCheckedBackgroundColor is read and
        // backgroundColor takes that value.
        long checkedDirty = dirtyFlags & 0x4aL;
        boolean isChecked;
        if (checkedDirty != 0L) {
            isChecked = ViewDataBinding.safeUnbox(checked);
            if (checkedDirty != 0L) {
                // 0x100 selects the checked background, 0x80 the unchecked one
                if (isChecked) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            isChecked = false;
        }
        long titleDirty = dirtyFlags & 0x50L;
        long loadingDirty = dirtyFlags & 0x60L;
        boolean isLoading;
        if (loadingDirty != 0L) {
            isLoading = ViewDataBinding.safeUnbox(loading);
        } else {
            isLoading = false;
        }
        int uncheckedBackground;
        int checkedBackground;
        if ((dirtyFlags & 0x180L) != 0L) {
            // The color whose bit was not set stays 0, so only the branch chosen from checked
            // reads ThemeColors.
            uncheckedBackground = (dirtyFlags & 0x80L) != 0L && item != null ? item.getUncheckedBackgroundColor() : 0;
            checkedBackground = (dirtyFlags & 0x100L) != 0L && item != null ? item.getCheckedBackgroundColor() : 0;
        } else {
            checkedBackground = 0;
            uncheckedBackground = 0;
        }
        long backgroundDirty = dirtyFlags & 0x4aL;
        if (backgroundDirty != 0L) {
            backgroundColor = isChecked ? checkedBackground : uncheckedBackground;
        }
        if ((0x41L & dirtyFlags) != 0L) {
            // The selected value shows or hides the container and the scroll view together.
            ViewBindingHelper.setVisible(this.containerLayout, isSelected);
            ViewBindingHelper.setVisible(this.mboundView1, isSelected);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            this.headerTitle.setTextColor(textColor);
            ViewBindingHelper.setTint(this.mboundView2, textColor);
            this.subtitle.setTextColor(textColor);
            // setIndeterminateTintList exists only from API 21, so on older builds the progress
            // tint is skipped and only the text colors and icon tint apply.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressFrame.setIndeterminateTintList(Converters.convertColorToColorStateList(progressTint));
            }
        }
        if (loadingDirty != 0L) {
            ViewBindingHelper.setVisible(this.headerTitle, isLoading);
            ViewBindingHelper.setVisible(this.index, isLoading);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            ViewBindingHelper.setVisible(this.mboundView2, isExpanded);
            ViewBindingHelper.setVisible(this.subtitle, isExpanded);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            ViewBindingHelper.setVisible(this.progressFrame, isChecked);
        }
        if (backgroundDirty != 0L) {
            // The chosen int color is wrapped in a Drawable because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.progressIndicator, Converters.convertColorToDrawable(backgroundColor));
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
        // false to report that this binding has no such variable, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (80 == variableId) {
            setSelected((Boolean) variable);
            return true;
        } else if (189 == variableId) {
            setItem((ThemeColors) variable);
            return true;
        } else if (93 == variableId) {
            setExpanded((Boolean) variable);
            return true;
        } else if (86 == variableId) {
            setChecked((Boolean) variable);
            return true;
        } else if (137 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (79 != variableId) {
            return false;
        } else {
            setLoading((Boolean) variable);
            return true;
        }
    }
}
