/*
 * Binds a ThemeColors LiveData to a banner layout and repaints its views from the current colors.
 * The setter and LiveData change callbacks only OR a bit into pendingFlags and request a rebind.
 * executeBindings later takes those bits under the lock and applies colors to the banner, root,
 * container, message and icon. Bit 0x1 marks the item changed and bit 0x2 marks a full
 * invalidation, which the constructor's invalidateAll sets before the first pass.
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class BannerMessageBinding extends BannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the object reports pending work until the constructor's
     * invalidateAll narrows it to 0x2. Every read and write of the bits happens inside
     * synchronized (this).
     */
    private long pendingFlags = -1L;

    static {
        sIncludes = null;
        // Only the list is looked up by view id, into slot 5 of the six-slot bindings array that
        // the private constructor unpacks into the super constructor's views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.banner_list, 5);
    }

    public BannerMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                6,
                sIncludes,
                sViewsWithIds
        ));
    }

    private BannerMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (BannerMessageView) bindings[4],
                (ConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[5],
                (TextView) bindings[3]
        );

        banner.setTag(null);
        // The root view sits in slot 0 and is kept here because the super constructor does not
        // receive it.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        container.setTag(null);
        icon.setTag(null);
        message.setTag(null);

        setRootTag(root);
        // Queues the first full bind, so every view gets its colors and text style even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops any older item bit, which loses nothing because 0x2
            // alone passes both checks in executeBindings.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> item) {
        // Registers the LiveData in observer slot 0, replacing any earlier one, so its later value
        // changes come back through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, item);
        this.item = item;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        // 189 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onItemChanged((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(LiveData<ThemeColors> liveData, int fieldId) {
        // Only field id 0, the whole-value change a LiveData observer reports, marks the item
        // dirty; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int iconTextColor = 0;
        int containerBackgroundColor = 0;
        int bannerBackgroundColor = 0;
        int statusBarColor = 0;
        LiveData<ThemeColors> itemData = null;
        ThemeColors themeColors = null;

        long flags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            flags = pendingFlags;
            pendingFlags = 0L;
        }

        itemData = item;
        // Mask 3 covers the item bit and the invalidate-all bit, so colors are recomputed either
        // when the LiveData changes or on a full rebind.
        long mask = 3L;

        if ((flags & mask) != 0L) {
            themeColors = itemData != null ? itemData.getValue() : null;
            if (themeColors != null) {
                bannerBackgroundColor = themeColors.getBannerBackgroundColor();
                iconTextColor = themeColors.getScreenHeaderTextColor();
                containerBackgroundColor = themeColors.getDialogBackgroundColor();
                statusBarColor = themeColors.getStatusBarColor();
            } else {
                // With no LiveData or no value yet, every color is 0, so backgrounds become
                // transparent drawables and the message text and icon tint are fully transparent.
                bannerBackgroundColor = 0;
                iconTextColor = 0;
                containerBackgroundColor = 0;
                statusBarColor = 0;
            }
        }

        if ((flags & mask) != 0L) {
            ViewBindingAdapter.setBackground(banner, Converters.convertColorToDrawable(bannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(banner, themeColors);
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(containerBackgroundColor));
            ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(statusBarColor));
            message.setTextColor(iconTextColor);
            // Image tint lists need API 21, so on older devices the icon keeps its own colors
            // while the message text is still recolored.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                icon.setImageTintList(Converters.convertColorToColorStateList(iconTextColor));
            }
        }

        // Bit 0x2 is set only by invalidateAll, so the text style is applied on full rebinds and
        // not on every color change.
        if ((flags & 0x2L) != 0L) {
            ViewBindingHelper.bindTextStyle(message, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object binding) {
        // Any other variable id returns false, so the caller knows this binding does not own it.
        if (189 == variableId) {
            setItem((LiveData<ThemeColors>) binding);
            return true;
        }
        return false;
    }
}
