/*
 * Binds a picker dialog layout, with three number pickers, a title, a subtitle and three buttons,
 * to a ThemeColors item and an enabled flag. setEnabledState sets dirty bit 0x1, setItem sets 0x2
 * and invalidateAll sets 0x4. executeBindings takes and clears these bits, recolors views when 0x2
 * or 0x4 is set, and updates the second button's enabled state and alpha when 0x1 or 0x4 is set.
 * No LiveData is observed, so onFieldChange never causes a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;

public class PickerScreenBinding extends PickerDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(ViewIds.pickersContainer, 7);
        viewIdIndexMap.put(ViewIds.firstPicker, 8);
        viewIdIndexMap.put(ViewIds.secondPicker, 9);
        viewIdIndexMap.put(ViewIds.thirdPicker, 10);
        viewIdIndexMap.put(ViewIds.actionsContainer, 11);
    }

    /**
     * The root ConstraintLayout from index 0. It is not among the views passed to the superclass,
     * so it is held here, and its tag is cleared like the others.
     */
    private final ConstraintLayout rootLayout6;
    private long dirtyFlags = -1;

    public PickerScreenBinding(DataBindingComponent bindings, @NonNull View view) {
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 12, includedLayouts, viewIdIndexMap));
    }

    private PickerScreenBinding(DataBindingComponent bindings, View view, Object[] objects) {
        // The 0 is the number of observed field slots, which matches onFieldChange always
        // returning false.
        super(bindings, view, 0, (ConstraintLayout) objects[11], (Button) objects[5], (Button) objects[4], (Button) objects[6], (NumberPicker) objects[8], (ConstraintLayout) objects[1], (ConstraintLayout) objects[7], (TextView) objects[3], (TextView) objects[2], (NumberPicker) objects[9], (NumberPicker) objects[10]);
        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        content.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        rootLayout6 = (ConstraintLayout) objects[0];
        rootLayout6.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. The masks 0x5 and 0x6 both include it, so the first bind
            // applies both the colors and the alpha.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable IDs leave everything unchanged and return false.
        boolean variableSet = true;
        if (77 == variableId) {
            setEnabledState((boolean) variable);
        } else if (188 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabledState(boolean EnabledState) {
        this.mEnabled = EnabledState;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mData = Item;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean EnabledState = this.mEnabled;
        ThemeColors Item = this.mData;

        // Example: enabled true gives alpha 1.0 and false gives 0.25. When neither 0x1 nor 0x4 is
        // set the value is 0, but it is then never applied, because the write below uses the same
        // mask.
        float secondButtonJavaLangObjectNullSecondButtonVIEWBUTTONSAlphaSecondButtonVIEWBUTTONSAlpha_ = (dirtyFlags & 0x5L) != 0 ? EnabledState ? 1.0f : 0.25f
                : (float) 0;

        // A null item, or an item bit that is not dirty, yields color 0, which is transparent;
        // these values are used only under mask 0x6.
        int titleViewJavaLangObjectNullTitleViewVIEWPICKERTitleTitleViewVIEWPICKERTitle_ = (dirtyFlags & 0x6L) != 0 && Item != null ? Item.getScreenHeaderTextColor()
                : 0;

        int firstButtonJavaLangObjectNullFirstButtonVIEWBUTTONSTextColorFirstButtonVIEWBUTTONSTextColor_ = (dirtyFlags & 0x6L) != 0 && Item != null ? Item.getPositiveButtonTextColor()
                : 0;

        int rootLayoutJavaLangObjectNullRootLayoutVIEWPICKERBackgroundColorRootLayoutVIEWPICKERBackgroundColor_ = (dirtyFlags & 0x6L) != 0 && Item != null ? Item.getStatusBarColor()
                : 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // All three buttons take the positive-button text color, the title and subtitle share
            // the screen-header color, and content takes the status bar color as its background.
            this.firstButton.setTextColor(firstButtonJavaLangObjectNullFirstButtonVIEWBUTTONSTextColorFirstButtonVIEWBUTTONSTextColor_);
            this.secondButton.setTextColor(firstButtonJavaLangObjectNullFirstButtonVIEWBUTTONSTextColorFirstButtonVIEWBUTTONSTextColor_);
            this.thirdButton.setTextColor(firstButtonJavaLangObjectNullFirstButtonVIEWBUTTONSTextColorFirstButtonVIEWBUTTONSTextColor_);
            ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(rootLayoutJavaLangObjectNullRootLayoutVIEWPICKERBackgroundColorRootLayoutVIEWPICKERBackgroundColor_));
            this.titleView.setTextColor(titleViewJavaLangObjectNullTitleViewVIEWPICKERTitleTitleViewVIEWPICKERTitle_);
            this.subtitleView.setTextColor(titleViewJavaLangObjectNullTitleViewVIEWPICKERTitleTitleViewVIEWPICKERTitle_);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the second button follows the enabled state; the first and third buttons are
            // never enabled or dimmed here.
            ThemeBindingAdapters.bindEnabledState(this.secondButton, EnabledState);
            // View.setAlpha exists only from API level 11, which is why the call checks the build
            // SDK level first.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.secondButton.setAlpha(secondButtonJavaLangObjectNullSecondButtonVIEWBUTTONSAlphaSecondButtonVIEWBUTTONSAlpha_);
            }
        }
    }
}
