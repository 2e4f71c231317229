package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;

import app.model.ThemeColors;

/**
 * Base binding of a home page item section (AlpItemSectionBinding fills it in): the section's
 * cards list inside its frame, the empty-state title, the "see all" icon, the offline cloud and the
 * included title row.
 */
public abstract class BaseSectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CornerOfflineCloudView offlineCloudView;
    /** Shown only while the section is empty. */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout listContainer;
    /** The section's cards; shown only while the section has items. */
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final AppCompatImageView iconView;
    /** The title row with the "see all" link. */
    @NonNull
    public final AlpSectionBinding incTitle;

    @Bindable
    protected ThemeColors mTheme;

    @Bindable
    protected Boolean mShowAll;

    @Bindable
    protected AlpItemSectionModel mSection;

    protected BaseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CornerOfflineCloudView offlineCloudView, TextView titleView,
            FrameLayout listContainer, RecyclerView listView, AppCompatImageView iconView,
            AlpSectionBinding incTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.offlineCloudView = offlineCloudView;
        this.titleView = titleView;
        this.listContainer = listContainer;
        this.listView = listView;
        this.iconView = iconView;
        this.incTitle = incTitle;
    }

    public abstract void setTheme(@Nullable ThemeColors theme);

    @Nullable
    public ThemeColors getTheme() {
        return mTheme;
    }

    public abstract void setShowAll(@Nullable Boolean showAll);

    @Nullable
    public Boolean getShowAll() {
        return mShowAll;
    }

    public abstract void setSection(@Nullable AlpItemSectionModel section);

    @Nullable
    public AlpItemSectionModel getSection() {
        return mSection;
    }
}
