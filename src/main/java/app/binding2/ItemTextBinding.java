/*
 * Colors a header block of text views and its container from a LiveData of ThemeColors held in
 * mNavViewModel. setNavViewModel and the slot-0 observer set dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings takes and clears the mask under the lock, then applies the colors when
 * either bit is set. Title, status and value text use the main text color; detail and subtitle
 * text use the secondary color; the container takes the header background color.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;
import app.resources2.ViewIds;

public class ItemTextBinding extends HeaderLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // endTitle2 and startTitle2 are found by id into slots 6 and 7. They get no colors here
        // and their tags are not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.endTitle2, 6);
        sViewsWithIds.put(ViewIds.startTitle2, 7);
    }
    private long mDirtyFlags = -1L;

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 container, 1 to 5 tagged text views, and 6 to 7 the id-only titles.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which setNavViewModel registers.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , null
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
        );
        this.detailText.setTag(null);
        this.container.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the theme bit and returns true. Any other id is ignored.
     */
    private boolean onChangeItemViewModelTheme(LiveData<ThemeColors> itemViewModelTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask in one locked step keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> theme = mNavViewModel;
        int headerBackgroundColor;
        int secondaryTextColor;
        int textColor;
        // Runs on a theme change or a full rebind. If the LiveData or its current value is null,
        // all three colors fall back to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors themeTheme;
            if (theme != null) {
                themeTheme = theme.getValue();
            } else {
                themeTheme = null;
            }
            if (themeTheme != null) {
                headerBackgroundColor = themeTheme.getHeaderBackgroundColor();
                secondaryTextColor = themeTheme.getSecondaryTextColor();
                textColor = themeTheme.getTextColor();
            } else {
                headerBackgroundColor = 0;
                textColor = 0;
                secondaryTextColor = 0;
            }
        } else {
            headerBackgroundColor = 0;
            textColor = 0;
            secondaryTextColor = 0;
        }
        // Every bound view is recolored together, so a theme change never leaves part of the
        // header in the old colors.
        if ((dirtyFlags & 0x3L) != 0) {
            this.detailText.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(headerBackgroundColor));
            this.statusText.setTextColor(textColor);
            this.subtitleText.setTextColor(secondaryTextColor);
            this.titleText.setTextColor(textColor);
            this.valueText.setTextColor(textColor);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTheme((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other pending bits, but 0x2 alone passes the 0x3 tests.
                mDirtyFlags = 0x2L;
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
    public void setNavViewModel(LiveData<ThemeColors> NavViewModel) {
        // The observer in slot 0 moves to the new LiveData, so its changes later set 0x1 via
        // onFieldChange.
        updateLiveDataRegistration(0, NavViewModel);
        this.mNavViewModel = NavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 189 is the id setVariable checks for this same variable.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 189 returns false, meaning this layout has no such variable.
        if (189 == variableId) {
            setNavViewModel((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

}
