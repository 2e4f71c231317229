/*
 * Colors a radio option row, meaning its radio button tint and its title and subtitle text, from a
 * LiveData of theme colors. setItemLive registers the LiveData as observed field 0 and marks bit
 * 1; later LiveData updates reach onThemeChanged through onFieldChange and mark the same bit.
 * executeBindings takes and clears the bits under the instance lock and reapplies the three colors
 * when bit 1 or the full-refresh bit 2 is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class RadioOptionBinding2 extends RadioItemBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all four slots are views tagged for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits are 1 for the theme LiveData and 2 for a full refresh, and they are
     * accessed only under synchronized (this).
     */
    private long mDirtyFlags;

    public RadioOptionBinding2(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ConstraintLayout) objArr[0], (AppCompatRadioButton) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.root.setTag(null);
        this.radioButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only change id 0, used for whole LiveData updates, marks bit 1; returning true asks for a
     * rebind.
     */
    private boolean onThemeChanged(LiveData<ThemeColors> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        int i = 0;
        int i3 = 0;
        int i4 = 0;
        ThemeColors value;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<ThemeColors> liveData = this.itemLive;
        // Mask 3 matches either bit. A null LiveData or a null value keeps all three colors at 0,
        // which makes the texts fully transparent.
        if ((j & 3) != 0) {
            if (!(liveData == null || (value = liveData.getValue()) == null)) {
                i = value.getNegativeButtonTextColor();
                i3 = value.getDialogTitleColor();
                i4 = value.getPositiveButtonTextColor();
            }
        }
        if ((j & 3) != 0) {
            // Button tint lists need API 21; older devices keep the default radio tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // The positive button color tints the radio, the dialog title color colors the
                // title, and the negative button color colors the subtitle.
                this.radioButton.setButtonTintList(Converters.convertColorToColorStateList(i4));
            }
            this.titleText.setTextColor(i3);
            this.subtitleText.setTextColor(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 2 so the next pass reapplies all colors.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItemLive(@Nullable LiveData<ThemeColors> liveData) {
        // Moves the observer at field 0 from any previous LiveData to this one.
        updateLiveDataRegistration(0, liveData);
        this.itemLive = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onThemeChanged((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 189 is the only id this binding accepts; any other id returns false.
        if (189 != i) {
            return false;
        }
        setItemLive((LiveData) obj);
        return true;
    }
}
