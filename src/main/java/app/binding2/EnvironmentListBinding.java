/*
 * Binds an environment list screen to two LiveData: ThemeColors for its colors and
 * EnvironmentGroups for whether the title shows. Each LiveData has its own observer slot and bit
 * (0x1 item, 0x2 environment), and 0x4 marks a full invalidation. executeBindings recolors the
 * root, toolbar, inner layout, title and empty text when the item or full bit is set, and updates
 * the title visibility when the environment or full bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.environments.EnvironmentGroups;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class EnvironmentListBinding extends ThemedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4; all
     * reads and writes happen under synchronized (this).
     */
    private long pendingFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two views are found by id into slots 5 and 6; the rest of the seven slots are passed to
        // the super constructor, and the inner layout at slot 2 is kept in rootLayout.
        sViewsWithIds.put(ViewIds.environments_list, 5);
        sViewsWithIds.put(ViewIds.environments_coordinator, 6);
    }

    public EnvironmentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                7,
                sIncludes,
                sViewsWithIds
        ));
    }

    private EnvironmentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                2,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[5],
                (ThemedToolbar) bindings[1],
                (TextView) bindings[4],
                (CoordinatorLayout) bindings[6],
                (TextView) bindings[3]
        );

        this.root.setTag(null);
        toolbar.setTag(null);
        rootLayout = (ConstraintLayout) bindings[2];
        rootLayout.setTag(null);
        title.setTag(null);
        emptyText.setTag(null);

        setRootTag(root);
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
            // 0x4 on its own passes both checks in executeBindings, so one full pass repaints
            // colors and title visibility.
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> item) {
        updateLiveDataRegistration(0, item);
        this.item = item;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setEnvironment(@Nullable LiveData<EnvironmentGroups> environment) {
        // Slot 1 must match the case in onFieldChange that marks bit 0x2, so a new
        // EnvironmentGroups value reaches the title visibility.
        updateLiveDataRegistration(1, environment);
        this.environment = environment;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSummaryChanged((LiveData) object, fieldId);
            case 1:
                return onEnvironmentChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 holds the item LiveData, so this marks the same bit 0x1 as setItem.
     */
    private boolean onSummaryChanged(LiveData<ThemeColors> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnvironmentChanged(LiveData<EnvironmentGroups> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int textColor = 0;
        int textTitleColor = 0;
        int backgroundColor = 0;
        int visibilityValue = 0;
        LiveData<ThemeColors> itemData = null;
        ThemeColors themeColors = null;
        LiveData<EnvironmentGroups> environmentData = null;

        long flags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // this pass starts another pass instead of being dropped.
            flags = pendingFlags;
            pendingFlags = 0L;
        }

        itemData = item;
        environmentData = environment;

        // Mask 5 is the item bit plus the full-invalidation bit.
        long mask = 5L;
        if ((flags & mask) != 0L) {
            themeColors = itemData != null ? itemData.getValue() : null;
            if (themeColors != null) {
                backgroundColor = themeColors.getDialogBackgroundColor();
                textColor = themeColors.getDialogTitleColor();
                textTitleColor = themeColors.getSecondaryTextColor();
            } else {
                // With no LiveData or no value yet, every color is 0, which gives transparent
                // backgrounds and transparent text.
                backgroundColor = 0;
                textColor = 0;
                textTitleColor = 0;
            }
        } else {
            backgroundColor = 0;
            textColor = 0;
            textTitleColor = 0;
        }

        if ((flags & 0x6L) != 0L) {
            EnvironmentGroups groups = environmentData != null ? environmentData.getValue() : null;
            // A null LiveData or value counts as not empty, so the title stays hidden until a list
            // arrives that reports isEmpty().
            boolean emptyResult = groups != null ? groups.isEmpty() : false;
            if ((flags & 0x6L) != 0L) {
                // These local bits record the outcome but are not tested again.
                flags |= emptyResult ? 0x10L : 0x8L;
            }
            // Example: an empty group list gives 0 (View.VISIBLE) and shows the title; a non-empty
            // or missing list gives 8 (View.GONE).
            visibilityValue = emptyResult ? 0 : 8;
        } else {
            visibilityValue = 0;
        }

        if ((flags & mask) != 0L) {
            ViewBindingAdapter.setBackground(root, Converters.convertColorToDrawable(backgroundColor));
            // The toolbar title and the empty text share the dialog title color, while the title
            // view uses the secondary text color.
            toolbar.setTitleTextColor(textColor);
            ViewBindingAdapter.setBackground(toolbar, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor));
            title.setTextColor(textTitleColor);
            emptyText.setTextColor(textColor);
        }

        if ((flags & 0x6L) != 0L) {
            title.setVisibility(visibilityValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object binding) {
        // 189 and 46 are the ids that setItem and setEnvironment pass to notifyPropertyChanged.
        if (189 == variableId) {
            setItem((LiveData<ThemeColors>) binding);
            return true;
        }
        if (46 == variableId) {
            setEnvironment((LiveData<EnvironmentGroups>) binding);
            return true;
        }
        return false;
    }
}
