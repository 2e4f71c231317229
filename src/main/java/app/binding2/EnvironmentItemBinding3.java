/*
 * Binds one environment row. Theme colors from an item color set paint the background, icon,
 * container, divider and both text views, and the environment's name and URL fill the title and
 * subtitle. Neither variable is observable, so updates arrive only through the two setters. Each
 * setter sets its own dirty bit and requests a rebind, and executeBindings then writes only the
 * views that depend on the changed variable.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

public class EnvironmentItemBinding3 extends EnvironmentItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 for the item colors, 0x2 for the environment and 0x4 for a full invalidation.
     * The starting value of -1 marks everything dirty until the constructor's invalidateAll sets
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts and no views found only by id, so mapBindings relies on
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EnvironmentItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected, and slot 0 is the root constraint layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EnvironmentItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
                        , (View) bindings[2]
                        , (ImageView) bindings[1]
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                        , (View) bindings[5]
                        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        );
        this.background.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, every call returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.mItem;
        EnvironmentModel environment = this.mEnvironment;
        int itemGetSeparatorColor = 0;
        int itemGetNegativeButtonTextColor = 0;
        int itemGetDialogBackgroundColor = 0;
        java.lang.String environmentGetName = null;
        java.lang.String environmentGetUrl = null;
        int itemGetDialogTitleColor = 0;

        // Mask 0x5 covers item changes and a full invalidation. A null item leaves all four colors
        // at 0.
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                // read item.getSeparatorColor()
                itemGetSeparatorColor = item.getSeparatorColor();
                // read item.getNegativeButtonTextColor()
                itemGetNegativeButtonTextColor = item.getNegativeButtonTextColor();
                // read item.getDialogBackgroundColor()
                itemGetDialogBackgroundColor = item.getDialogBackgroundColor();
                // read item.getDialogTitleColor()
                itemGetDialogTitleColor = item.getDialogTitleColor();
            }
        }
        // Mask 0x6 covers environment changes and a full invalidation. A null environment leaves
        // both name and URL null, and those nulls are passed to the text adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            if (environment != null) {
                // read environment.getName()
                environmentGetName = environment.getName();
                // read environment.getUrl()
                environmentGetUrl = environment.getUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background and the divider both use the separator color. The title gets the
            // dialog title color and the subtitle the negative button text color.
            ViewBindingAdapter.setBackground(this.background, Converters.convertColorToDrawable(itemGetSeparatorColor));
            ThemeBindingAdapters.bindImageTheme(this.icon, item);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(itemGetDialogBackgroundColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(itemGetSeparatorColor));
            this.titleText.setTextColor(itemGetDialogTitleColor);
            this.subtitleText.setTextColor(itemGetNegativeButtonTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text writes are kept apart from color writes, so changing only the environment (0x2)
            // leaves the colors untouched.
            TextViewBindingAdapter.setText(this.titleText, environmentGetName);
            TextViewBindingAdapter.setText(this.subtitleText, environmentGetUrl);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 189 sets the item colors and id 46 the environment; any other id returns false.
        if (189 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (46 == variableId) {
            setEnvironment((EnvironmentModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ThemeColors item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 189 are notified, then a rebind is scheduled to apply bit 0x1.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    public void setEnvironment(@Nullable EnvironmentModel environment) {
        this.mEnvironment = environment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
