/*
 * Binds a "selected" row to a LiveData of theme colors and a selected value string. Color changes
 * (bit 0x1) recolor the background, label and value text. A new string (bit 0x2) updates the value
 * text, the visibility of selectedGroup and the root's content description. executeBindings
 * computes each group only when its bit or the full-rebind bit 0x4 is set.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;
import com.zennetec.mobilesky.R;

public class SelectedViewBinding extends FooterBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1L: themeColors, 0x2L: selectedValue, 0x4L: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 5 views: 0 root layout, 1 label text, 2 value text, 3 background view,
     * 4 the selected group.
     */
    public SelectedViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectedViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (Group) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.background.setTag(null);
        this.selectedGroup.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks (0x5 and 0x6), so a full rebind refreshes colors and
                // text together.
                mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 189 expects LiveData of ThemeColors and 166 a String; any other id returns false.
            if (189 == variableId) {
                setThemeColors((LiveData<ThemeColors>) variable);
            }
            else if (166 == variableId) {
                setSelectedValue((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the observer in slot 0 to the new LiveData; later value changes reach
        // onThemeColorsChanged.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSelectedValue(@Nullable String SelectedValue) {
        // The string is not observed, so only this setter or invalidateAll refreshes the text.
        this.selectedValue = SelectedValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeColorsChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeColorsChanged(LiveData<ThemeColors> ThemeColors, int fieldId) {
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
        // Copy-and-clear under the lock so bits set while binding are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeColorsVGetNegativeButtonTextColor = 0;
        int themeColorsValueGetDialogTitleColor = 0;
        androidx.lifecycle.LiveData<app.model.ThemeColors> themeColors = this.themeColors;
        int themeColorsValueGetThemeColorLowerAltV = 0;
        java.lang.String rootLayoutGetResourcesGetStringSelectedSelectedValue = null;
        java.lang.String selectedValue = this.selectedValue;
        java.lang.String rootLayoutGetResourcesGetStringSelected = null;
        app.model.ThemeColors themeColorsValue = null;
        boolean selectedValueIsNotEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {

                if (themeColors != null) {
                    themeColorsValue = themeColors.getValue();
                }

                // A null LiveData or null value leaves all three colors at 0, and 0 is still
                // applied below.
                if (themeColorsValue != null) {
                    themeColorsValueGetThemeColorLowerAltV = themeColorsValue.getThemeColorLowerAltV();
                    themeColorsVGetNegativeButtonTextColor = themeColorsValue.getNegativeButtonTextColor();
                    themeColorsValueGetDialogTitleColor = themeColorsValue.getDialogTitleColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextUtils.isEmpty is true for both null and "", so either one hides the group.
            boolean selectedValueIsEmpty = TextUtils.isEmpty(selectedValue);

            // The label word comes from a different R class than the format string used on the
            // next line.
            rootLayoutGetResourcesGetStringSelected = this.rootLayout.getResources().getString(com.zennetec.lang.R.string.common_selected);

            // Builds the content description by formatting the label word and the selected value
            // into a string resource.
            rootLayoutGetResourcesGetStringSelectedSelectedValue = this.rootLayout.getResources().getString(R.string.parameter_screen_reference_list_single_select_selected_view_content_description, rootLayoutGetResourcesGetStringSelected, selectedValue);
            selectedValueIsNotEmpty = !selectedValueIsEmpty;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a themeColors change sets 0x1, so only this block runs and the text,
            // visibility and description keep their last values.
            ViewBindingAdapter.setBackground(this.background, Converters.convertColorToDrawable(themeColorsValueGetThemeColorLowerAltV));
            this.labelText.setTextColor(themeColorsVGetNegativeButtonTextColor);
            this.valueText.setTextColor(themeColorsValueGetDialogTitleColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes false for null or "" and true otherwise; the helper decides how the group is
            // shown.
            ViewBindingHelper.setVisible(this.selectedGroup, selectedValueIsNotEmpty);
            TextViewBindingAdapter.setText(this.valueText, selectedValue);
            // Content description is set only when the build SDK level is 4 or higher; below that
            // it is skipped.
            if(getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(rootLayoutGetResourcesGetStringSelectedSelectedValue);
            }
        }
    }
}
