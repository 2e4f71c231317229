/*
 * Binds a horizontally scrolling header and an image from an observed LiveData of theme colours
 * and a nullable visible flag. setItems registers the LiveData so value updates come back through
 * onFieldChange, and both setters mark a dirty bit and request a rebind. executeBindings sets the
 * scroller background from the status bar colour, hands the raw flag and current colours to a
 * helper for the container background, and tints the image with a colour chosen by the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HeaderBinding2 extends ScrollableChipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have no binding expressions, so they are found by resource id rather
        // than by tag and land in slots 3 and 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources2.ViewIds.chips_layout, 3);
        sViewsWithIds.put(app.resources2.ViewIds.content_layout, 4);
    }
    /**
     * The image in slot 2 has no public field; this binding reaches it only through this private
     * reference.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public HeaderBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position and must match the layout; the 1 is the number of observed
        // local fields, the items LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.scroller.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[2];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both masks used later (0x7 and 0x5), so it alone rebinds all
                // three views.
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
            setItems((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (55 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Items) {
        // Registering in slot 0 routes later value changes of this LiveData to onFieldChange as
        // local field 0, which onChangeItems turns into the items bit.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<app.model.ThemeColors>) Items);
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.lifecycle.LiveData<app.model.ThemeColors> Items, int fieldId) {
        // Only field id 0 marks the items bit and returns true so the base class schedules a
        // rebind; any other id returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> items = this.items;
        java.lang.Boolean visible = this.visible;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;
        app.model.ThemeColors itemsValue = null;
        int itemsStatusBarColor = 0;
        int methodCallAndroidViewViewTintStatusBarColorValue = 0;
        int itemsStatusBarColor1 = 0;
        int itemsStatusBarColor2 = 0;

        // 0x7 covers items, visible and all, so any change re-reads the current colours and the
        // flag together.
        if ((dirtyFlags & 0x7L) != 0) {



                if (items != null) {
                    // read items.getValue()
                    itemsValue = items.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
                androidxDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            // safeUnbox turned a null flag into false, so null follows the 0x8 branch; the 0x10
            // and 0x8 bits exist only in this local copy and select which colour is read.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The scroller colour is read only when items or all is dirty (0x5); a change to
                // visible alone leaves the background as it is.
                if((dirtyFlags & 0x5L) != 0) {
                    if (itemsValue != null) {
                        // read app.model.ThemeColors.getStatusBarColor()
                        itemsStatusBarColor = itemsValue.getStatusBarColor();
                    }
                }
                // Example: visible null or false reads getScreenHeaderTextColor for the tint,
                // visible true reads getStatusBarColor; with no theme value either colour is 0.
                if((dirtyFlags & 0x8L) != 0) {
                    if (itemsValue != null) {
                        // read app.model.ThemeColors.getScreenHeaderTextColor()
                        itemsStatusBarColor1 = itemsValue.getScreenHeaderTextColor();
                    }
                }
                if((dirtyFlags & 0x10L) != 0) {
                    if (itemsValue != null) {
                        // read app.model.ThemeColors.getStatusBarColor()
                        itemsStatusBarColor2 = itemsValue.getStatusBarColor();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            if (androidxDatabindingViewDataBindingSafeUnboxVisible) {
                methodCallAndroidViewViewTintStatusBarColorValue = itemsStatusBarColor2;
            } else {
                methodCallAndroidViewViewTintStatusBarColorValue = itemsStatusBarColor1;
            }
            if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scroller, androidx.databinding.adapters.Converters.convertColorToDrawable(itemsStatusBarColor));
            }
            if ((dirtyFlags & 0x7L) != 0) {

                // The helper receives the raw Boolean, null included, and the current ThemeColors,
                // which may also be null.
                app.globalsearch.FacetBindingAdapters.bindFilterButtonBackground(this.container, visible, itemsValue);
                app.ui.util.ViewBindingHelper.setImageTint(this.mboundView1, methodCallAndroidViewViewTintStatusBarColorValue);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): visible
        flag 2 (0x4L): all
        flag 3 (0x8L): visible false
        flag 4 (0x10L): visible true
    flag mapping end*/
}
