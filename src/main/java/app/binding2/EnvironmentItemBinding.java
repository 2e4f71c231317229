/*
 * Binds one list row to two inputs, a ThemeColors palette and an EnvironmentModel. The palette
 * sets backgrounds, text colours and ripple themes, and the environment's name and URL fill two
 * text views. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and reapplies only the groups whose bits
 * are set. Bit 0x1 marks the theme, 0x2 the environment and 0x4 a full refresh. No observable
 * fields are registered, so changes inside either object show only after a setter or invalidateAll
 * runs again.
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

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;

public class EnvironmentItemBinding extends SwipeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.item_spacer, 11);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public EnvironmentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views by slot, which the
        // private constructor casts and passes to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EnvironmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1],
                (android.view.View) bindings[10], (android.view.View) bindings[11], (android.view.View) bindings[7],
                (ConstraintLayout) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (com.daimajia.swipe.SwipeLayout) bindings[0], (com.zennetec.sdk.mam.ui.views.TextView) bindings[2],
                (com.zennetec.sdk.mam.ui.views.TextView) bindings[3], (com.zennetec.sdk.mam.ui.views.TextView) bindings[8],
                (com.zennetec.sdk.mam.ui.views.TextView) bindings[9], (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]);
        // mapBindings has already used the layout tags to locate these views, so the tags are
        // cleared once the views are held in fields.
        this.containerLayout.setTag(null);
        this.leftDivider.setTag(null);
        this.rightDivider.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll schedules the first
        // full pass so the row is painted before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock, so a setter that runs during this pass adds
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (EnvironmentItemBinding.this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null theme or environment leaves these at 0 or null; colour 0 gives a fully
        // transparent ColorDrawable and text colour.
        int dialogBackgroundColor = 0;

        java.lang.String environmentName = null;

        com.zennetec.sdk.auth.environments.EnvironmentModel environment = this.environment;

        int dividerColor = 0;

        int buttonTextColor = 0;

        java.lang.String environmentUrl = null;

        int dialogTitleColor = 0;

        int secondaryButtonColor = 0;

        int primaryButtonColor = 0;

        app.model.ThemeColors theme = this.theme;

        int negativeButtonTextColor = 0;

        // 0x5 is the theme bit plus the refresh bit. For example, after only setEnvironment the
        // flags are 0x2: 0x2 & 0x5 is 0, so the theme is skipped, while 0x2 & 0x6 is 2, so the
        // text is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

            if (theme != null) {
                // read theme.dividerColor
                dividerColor = theme.getDividerColor();
                // read theme.secondaryButtonColor
                secondaryButtonColor = theme.getSecondaryButtonColor();
                // read theme.dialogBackgroundColor
                dialogBackgroundColor = theme.getDialogBackgroundColor();
                // read theme.dialogTitleColor
                dialogTitleColor = theme.getDialogTitleColor();
                // read theme.buttonTextColor
                buttonTextColor = theme.getButtonTextColor();
                // read theme.negativeButtonTextColor
                negativeButtonTextColor = theme.getNegativeButtonTextColor();
                // read theme.primaryButtonColor
                primaryButtonColor = theme.getPrimaryButtonColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (environment != null) {
                // read environment.name
                environmentName = environment.getName();
                // read environment.url
                environmentUrl = environment.getUrl();
            }
        }
        // Uses the same mask as the read above, so the colours applied here are exactly the ones
        // just read, and a theme-only change leaves the text content untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(dialogBackgroundColor));
            ViewBindingAdapter.setBackground(this.leftDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.rightDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(dialogBackgroundColor));
            ThemeBindingAdapters.bindImageTheme(this.iconImage, theme);
            this.titleText.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(primaryButtonColor));
            ThemeBindingAdapters.bindRippleForegroundTheme(this.titleText, theme);
            this.subtitleText.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.subtitleText, Converters.convertColorToDrawable(secondaryButtonColor));
            ThemeBindingAdapters.bindRippleForegroundTheme(this.subtitleText, theme);
            this.valueText.setTextColor(dialogTitleColor);
            this.labelText.setTextColor(negativeButtonTextColor);
            this.statusText.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.statusText, Converters.convertColorToDrawable(primaryButtonColor));
            ThemeBindingAdapters.bindRippleForegroundTheme(this.statusText, theme);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, environmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, environmentUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own bits, because it has no child bindings to consult.
        synchronized (EnvironmentItemBinding.this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (EnvironmentItemBinding.this) {
            // Overwrites rather than ORs, which drops any theme or environment bits; that loses
            // nothing, since 0x4 falls inside both masks and forces both groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no field change
        // to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 189 selects the theme setter and 46 the environment setter. A value of the wrong type
        // fails the cast, and an unknown id returns false.
        if (189 == variableId) {
            setItem((app.model.ThemeColors) variable);
        } else if (46 == variableId) {
            setEnvironment((com.zennetec.sdk.auth.environments.EnvironmentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks only bit 0x2, so the next pass refreshes the name and URL text but repaints no
     * colours.
     */
    public void setEnvironment(@Nullable EnvironmentModel Environment) {
        this.environment = Environment;
        synchronized (EnvironmentItemBinding.this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Marks only bit 0x1, so the next pass repaints every colour and ripple but leaves the text
     * content alone.
     */
    public void setItem(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized (EnvironmentItemBinding.this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
}
