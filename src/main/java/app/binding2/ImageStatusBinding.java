/*
 * Concrete binding for an image-status row that colours a container, two icons and three text
 * views from a ThemeColorsLiveData. setItem registers that LiveData in observer slot 0 and marks
 * it dirty. Later emissions reach onLiveDataChanged through onFieldChange, and executeBindings
 * reads the current value and applies all colours together whenever the item bit or the
 * full-rebind bit is set.
 */
package app.binding2;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.model.ThemeColorsLiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public class ImageStatusBinding extends CalendarHeaderState {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 means the item or its value changed and bit 2 means a full rebind; both together form
     * mask 3, the only mask executeBindings tests.
     */
    private long dirtyFlags = -1L;

    public ImageStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Six tagged views: slot 0 is the container, 1 the footnote text, 2 the end icon, 3 the
        // title, 4 the start icon and 5 the subtitle, as passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 1,
                (LinearLayout) bindingViews[0],
                (NowImageView) bindingViews[4],
                (NowImageView) bindingViews[2],
                (TextView) bindingViews[3],
                (TextView) bindingViews[5],
                (TextView) bindingViews[1]);
        this.container.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footnoteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * fieldId 0 means the observed LiveData emitted, so the item bit is marked and true requests a
     * rebind; any other id is ignored.
     */
    private boolean onLiveDataChanged(ThemeColorsLiveData liveDataChanged, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int mainViewBackground = 0;
        int titleTextColor = 0;
        int startIconTint = 0;
        int endIconTint = 0;
        int subtitleTextColor = 0;

        LiveData liveDataChanged = this.item;
        // The LiveData is read only when mask 3 is set; if it is null or has no value, themeColors
        // stays null.
        ThemeColors themeColors = ((dirty & 3L) != 0 && liveDataChanged != null) ? (ThemeColors) liveDataChanged.getValue() : null;

        // With no colours, every colour stays 0, so the background becomes a fully transparent
        // drawable and the text colours become 0 as well.
        if ((dirty & 3L) != 0 && themeColors != null) {
            mainViewBackground = themeColors.getSurfaceColor();
            titleTextColor = themeColors.getNegativeButtonTextColor();
            startIconTint = themeColors.getIconColor();
            endIconTint = themeColors.getPositiveButtonTextColor();
            subtitleTextColor = themeColors.getAccentColor();
        }

        if ((dirty & 3L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(mainViewBackground));
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            // The footnote reuses the title colour, the negative-button text colour, instead of
            // having its own theme entry.
            this.footnoteText.setTextColor(titleTextColor);

            // Image tint lists need API 21, so below that both icons keep their original colours.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.iconStart.setImageTintList(Converters.convertColorToColorStateList(startIconTint));
                this.iconEnd.setImageTintList(Converters.convertColorToColorStateList(endIconTint));
            }
        }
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
            // Bit 2 alone is enough for a full rebind because it falls inside mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
            case 0:
                return this.onLiveDataChanged((ThemeColorsLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setItem(ThemeColorsLiveData liveData) {
        // Moves the slot 0 observer to the new LiveData before storing it, so a value emitted
        // after this call marks the binding dirty.
        this.updateLiveDataRegistration(0, liveData);
        this.item = liveData;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the item id is handled, and it is cast to ThemeColorsLiveData; any other id returns
        // false.
        if (189 == variableId) {
            this.setItem((ThemeColorsLiveData) value);
            return true;
        } else {
            return false;
        }
    }
}
