/*
 * Paints a title row with colors from an observed LiveData of theme colors: the title, caption and
 * badge text colors, the action row background and the icon tint. The LiveData is registered in
 * observable slot 0. Both a new LiveData from setState and a new value inside it therefore set bit
 * 0x1 and request a rebind. executeBindings then reads the current value again and writes all five
 * views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class ItemTitleBinding2 extends StatusBannerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 for the data and 0x2 for a full invalidation. The starting value of -1 keeps
     * the binding dirty until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTitleBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTitleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case in onFieldChange. This layout supplies
        // no views for the second and third view parameters, which receive null, and five tagged
        // views fill slots 0 to 4.
        super(bindingComponent, root, 1
                        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                        , null
                        , null
                        , (LinearLayout) bindings[0]
                        , (ImageView) bindings[4]
                        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.actionRow.setTag(null);
        this.icon.setTag(null);
        this.captionView.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(LiveData<ThemeColors> data, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the data dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        // The LiveData field is read once into a local, so the whole pass works on one reference.
        LiveData<ThemeColors> data = this.mState;
        int dataGetValueDialogTitleColor = 0;
        int dataGetValueRowBackgroundColor = 0;
        int dataGetValueNegativeButtonTextColor = 0;
        int dataGetValueIconTintColor = 0;
        ThemeColors dataGetValue = null;

        // Mask 0x3 matches either bit. If the LiveData or its value is null, every color stays 0
        // before being written.
        if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read data.getValue()
                dataGetValue = data.getValue();
            }

            if (dataGetValue != null) {
                // read data.getValue().getDialogTitleColor()
                dataGetValueDialogTitleColor = dataGetValue.getDialogTitleColor();
                // read data.getValue().getRowBackgroundColor()
                dataGetValueRowBackgroundColor = dataGetValue.getRowBackgroundColor();
                // read data.getValue().getNegativeButtonTextColor()
                dataGetValueNegativeButtonTextColor = dataGetValue.getNegativeButtonTextColor();
                // read data.getValue().getIconTintColor()
                dataGetValueIconTintColor = dataGetValue.getIconTintColor();
            }
        }
        // The caption and badge share the dialog title color, while the title text uses the
        // negative button text color and the icon gets the tint color.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setTextColor(dataGetValueNegativeButtonTextColor);
            ViewBindingAdapter.setBackground(this.actionRow, Converters.convertColorToDrawable(dataGetValueRowBackgroundColor));
            ViewBindingHelper.setTint(this.icon, dataGetValueIconTintColor);
            this.captionView.setTextColor(dataGetValueDialogTitleColor);
            this.badge.setTextColor(dataGetValueDialogTitleColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 189 is accepted and routed to setState; every other id returns false.
        if (189 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> data) {
        // Registering before storing means the previous LiveData is no longer observed and the new
        // one, possibly null, is watched in slot 0.
        updateLiveDataRegistration(0, data);
        this.mState = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
}
