/*
 * Themes and toggles a status badge. A LiveData of theme colors supplies the icon tint, the
 * background, a background tint derived from the accent color, and the text colors, while a
 * nullable Boolean decides whether the status icon is shown. Setters and LiveData callbacks set
 * dirty bits (0x1 theme, 0x2 highlighted, 0x4 full invalidation) and request a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views tied to the bits that
 * were set. The theme LiveData is observed through slot 0, so a new color value triggers a rebind
 * without calling the setter again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.theme.binding.ThemeBindings;
import app.ui.util.ViewBindingHelper;

public class StatusBadgeBinding extends StatusBadgeBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Four views are mapped by id into slots 4 to 7; slots 0 to 3 are not listed here.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.badgeLayout,4);
        viewIdToIndex.put(ViewIds.badgeImage,5);
        viewIdToIndex.put(ViewIds.guideline,6);
        viewIdToIndex.put(ViewIds.badgeFrame,7);
    }


    // views
    @NonNull
    private final ConstraintLayout backgroundLayout;
    private long dirtyFlags = -1;




    public StatusBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }
    private StatusBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the single observer slot used by the theme LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (Guideline) bindings[6]
        );

        // bindings
        this.statusIcon.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        // The root layout is kept here rather than passed to the base constructor, and its
        // background is later set from the dialog background color.
        this.backgroundLayout = (ConstraintLayout) bindings[0];
        this.backgroundLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x4 bit is covered by both masks 0x5 and 0x6, so a full invalidation rewrites
            // every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        }
        else if (17 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> viewState) {
        // Registered before storing, so later value changes reach onViewStateChanged and the
        // previous LiveData stops being observed.
        updateLiveDataRegistration(0, viewState);
        this.viewState = viewState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onViewStateChanged(LiveData<ThemeColors> this_viewState, int fieldId) {
        // Only fieldId 0 sets the theme bit and returns true so a rebind follows; other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = this.viewState;

        Boolean highlighted = this.highlighted;
        int viewStateIconTintColor = 0;
        int y65 = 0;
        int viewStateDialogBackgroundColor = 0;
        int viewStateAccentColor = 0;
        int viewStatePrimaryTextColor = 0;

        boolean highlightedUnbox = false;

        ThemeColors viewStateGetValue = null;


        // Mask 0x5 means the theme changed or a full invalidation happened. With no LiveData or no
        // value every color is 0, and y65 is then derived from an accent color of 0.
        if ((dirtyFlags & 0x5L) != 0) {


                if (viewState != null) {
                    // read viewState.getValue()
                    viewStateGetValue = viewState.getValue();
                }

                if (viewStateGetValue != null) {
                    // read viewState.getValue().getIconTintColor()
                    viewStateIconTintColor = viewStateGetValue.getIconTintColor();
                    // read viewState.getValue().getDialogBackgroundColor()
                    viewStateDialogBackgroundColor = viewStateGetValue.getDialogBackgroundColor();
                    // read viewState.getValue().getAccentColor()
                    viewStateAccentColor = viewStateGetValue.getAccentColor();
                    // read viewState.getValue().getPrimaryTextColor()
                    viewStatePrimaryTextColor = viewStateGetValue.getPrimaryTextColor();
                }
            // y65 is what ThemeBindings.applyAlphaPercent returns for the accent color and 65, and
            // it becomes the status icon's background tint.
            y65 = ThemeBindings.applyAlphaPercent(viewStateAccentColor, 65);
        }
        // Mask 0x6 covers highlighted or a full invalidation. safeUnbox maps null to false, so
        // setHighlighted(null) passes false to setShown, the same as Boolean.FALSE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read highlighted == true
                highlightedUnbox = ViewDataBinding.safeUnbox(highlighted);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingHelper.setShown(this.statusIcon, highlightedUnbox);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setBackgroundTintList needs API 21, so older builds skip only the background tint
            // while the other color writes still run.
            if (getBuildSdkInt() >= 21) {

                this.statusIcon.setBackgroundTintList(Converters.convertColorToColorStateList(y65));
            }
            ViewBindingHelper.setImageTint(this.statusIcon, viewStateIconTintColor);
            this.detailText.setTextColor(viewStatePrimaryTextColor);
            this.titleText.setTextColor(viewStatePrimaryTextColor);

                    // The dialog background color is turned into a drawable so it can be set as
                    // the root layout's background.
                    ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(viewStateDialogBackgroundColor));
        }
    }
}
