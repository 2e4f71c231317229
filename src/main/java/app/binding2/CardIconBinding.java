/*
 * Binds a selectable icon card to a LiveData of theme colours and to a nullable selected flag.
 * Setters and LiveData change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, then updates only the views
 * whose inputs changed. Bit 1 means the theme LiveData changed, bit 2 the selected flag, and bit 4
 * a full invalidation. Bits 8 and 0x10 are added locally to pick the default or the selected
 * stroke colour. Theme colours drive the card background, label colour and badge tint, while the
 * selected state drives the card stroke and badge visibility.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.model.ThemeColors;
import app.resources2.ColorIds;
import app.resources2.ViewIds;
import app.ui.util.ColorUtils2;
import app.ui.util.ViewBindingHelper;

public class CardIconBinding extends CardImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The card image has no binding tag, so it is found by id and placed in slot 4 of the
        // bindings array filled by the five-slot mapBindings call below.
        viewIdMap.put(ViewIds.cardImage, 4);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll at once narrows it to the
     * full-invalidation bit 4.
     */
    private long dirtyFlags = -1L;

    public CardIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private CardIconBinding(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slots 0 to 3 hold the tagged views and slot 4 the id-mapped card image. The 1 tells the
        // base class there is one observable local field, the theme LiveData at index 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (MaterialCardView) bindings[1], (NowImageView) bindings[4],
                (AppCompatImageView) bindings[2], (TextView) bindings[3]);
        // Clears the tags used to locate these views during mapping; the root view gets the
        // binding's own tag from setRootTag.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.badgeImage.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both theme and selection
        // state to every view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 4 instead of OR-ing it is enough, because every mask executeBindings
            // tests (7, 5 and 6) includes bit 4.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private boolean onDataChanged(LiveData<ThemeColors> dataChanged, int fieldId) {
        // Only a change reported with field id 0 marks bit 1. Returning true tells the base class
        // a rebind is needed; false ignores the change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDataChanged((LiveData<ThemeColors>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Announces the change under variable id 99, the same id that setVariable dispatches to
        // this setter.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> data) {
        // Registers the new LiveData at local field 0 in place of any earlier one, so its value
        // changes arrive through onFieldChange.
        this.updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so changes made while
            // binding stay set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        LiveData<ThemeColors> data = this.data;
        // Example: after setSelected(true) alone the flags are 2. selectionDirty is 2, so 0x10 is
        // added, giving 0x12. dataDirty (5 & 0x12) is 0, so colours and tint are left alone.
        // strokeDirty is 2, so the stroke takes the selected colour, and 6 & 0x12 makes the badge
        // visible.
        long selectionDirty = dirtyFlags & 7L;
        int strokeColor = 0;
        boolean isSelected;
        if (selectionDirty != 0L) {
            // A null selected value unboxes to false, which picks the default stroke branch.
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectionDirty != 0L) {
                // 0x10 marks the selected colour branch, 8 the default colour branch
                if (isSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            isSelected = false;
        }
        // Bits 1 and 4: only a theme change or a full invalidation refreshes the background, label
        // colour and tint. A missing LiveData or value gives colour 0.
        long dataDirty = 5L & dirtyFlags;
        ThemeColors themeColors = null;
        int iconTintColor;
        int backgroundColor;
        int titleColor;
        if (dataDirty != 0L) {
            if (data != null) {
                themeColors = data.getValue();
            }
            if (themeColors != null) {
                iconTintColor = themeColors.getIconTintColor();
                backgroundColor = themeColors.getDialogBackgroundColor();
                titleColor = themeColors.getDialogTitleColor();
            } else {
                backgroundColor = 0;
                titleColor = 0;
                iconTintColor = 0;
            }
        } else {
            backgroundColor = 0;
            titleColor = 0;
            iconTintColor = 0;
        }
        int selectedColor;
        // The theme is read again here because dataDirty can be 0 when only the selection changed.
        // The positive button text colour, or 0 without a theme, is passed through
        // ColorUtils2.withAlpha with 0.4.
        if ((0x10L & dirtyFlags) != 0L) {
            if (data != null) {
                themeColors = data.getValue();
            }
            selectedColor = ColorUtils2.withAlpha(themeColors != null ? themeColors.getPositiveButtonTextColor() : 0, 0.4F);
        } else {
            selectedColor = 0;
        }
        int defaultColor;
        // The unselected stroke comes from a fixed colour resource, resolved through the root's
        // context rather than from the theme.
        if ((8L & dirtyFlags) != 0L) {
            int defaultColorId = ColorIds.defaultStroke;
            defaultColor = getRoot().getContext().getColor(defaultColorId);
        } else {
            defaultColor = 0;
        }
        long strokeDirty = 7L & dirtyFlags;
        if (strokeDirty != 0L) {
            // Bits 8 and 0x10 are set only when selectionDirty is non-zero, so the colour not
            // chosen here stays 0 and is never used.
            strokeColor = isSelected ? selectedColor : defaultColor;
        }
        if (dataDirty != 0L) {
            this.cardView.setCardBackgroundColor(backgroundColor);
            this.label.setTextColor(titleColor);
            // setImageTintList exists only from API 21, so on older builds the badge keeps its
            // untinted image.
            if (getBuildSdkInt() >= 21) {
                this.badgeImage.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        if (strokeDirty != 0L) {
            ViewBindingHelper.setStrokeColor(this.cardView, strokeColor);
        }
        // Bits 2 and 4: the badge's visibility follows the selected state, not the theme.
        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingHelper.setVisible(this.badgeImage, isSelected);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this binding does not handle, so the caller can tell the variable
        // was not applied.
        if (99 == variableId) {
            setSelected((Boolean) variable);
        } else if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
