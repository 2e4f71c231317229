/*
 * Binds a banner's root background, icon tint and label colour to a LiveData of ThemeColors.
 * setData registers that LiveData as observed local field 0 and sets dirty bit 0x1. An emission
 * reaches onStateChanged through onFieldChange, which sets the same bit. executeBindings snapshots
 * and clears the flags and reads the LiveData's current value. It then applies
 * bannerBackgroundColor to the root background and positiveButtonTextColor to both the icon tint
 * and the label.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class StatusBannerBinding extends ImageTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Comes from slot 0 of the bindings array; only its tag is cleared, and it takes no colour.
     */
    @NonNull
    private final LinearLayout contentLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public StatusBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StatusBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, id 0, that setData uses for
        // the LiveData.
        super(bindingComponent, root, 1, (android.view.View) bindings[3], (ImageView) bindings[2],
                (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]);
        this.rootView.setTag(null);
        this.icon.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (StatusBannerBinding.this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one LiveData reference.
        androidx.lifecycle.LiveData<app.model.ThemeColors> data = this.data;

            app.model.ThemeColors dataGetValueValue = null;

        int dataGetValuePositiveButtonTextColor = 0;

        int dataGetValueBannerBackgroundColor = 0;

        // 0x3 covers bit 0x1 (data replaced or emitted) and bit 0x2 (full refresh), so either one
        // repaints all three views.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null LiveData or a null current value leaves both colours at 0, giving a
                // transparent background and label text.
                if (data != null) {
                    // read data.getValue()
                    dataGetValueValue = data.getValue();
                }


                if (dataGetValueValue != null) {
                    // read data.getValue().positiveButtonTextColor
                    dataGetValuePositiveButtonTextColor = dataGetValueValue.getPositiveButtonTextColor();
                    // read data.getValue().bannerBackgroundColor
                    dataGetValueBannerBackgroundColor = dataGetValueValue.getBannerBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootView, Converters.convertColorToDrawable(dataGetValueBannerBackgroundColor));
            ViewBindingHelper.setImageTint(this.icon, dataGetValuePositiveButtonTextColor);
            this.labelText.setTextColor(dataGetValuePositiveButtonTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (StatusBannerBinding.this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (StatusBannerBinding.this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 sets the dirty bit and returns true, which lets the runtime schedule a
     * rebind; any other id is ignored.
     */
    private boolean onStateChanged(LiveData<ThemeColors> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (StatusBannerBinding.this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 189 routes to setData; any other id returns false.
        if (189 == variableId) {
            setData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> State) {
        // Registration moves the observer from any previous LiveData to the new one, or to none
        // for null, so only the current stream can mark this binding dirty.
        updateLiveDataRegistration(0, (LiveData<ThemeColors>) State);
        this.data = State;
        synchronized (StatusBannerBinding.this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
}
