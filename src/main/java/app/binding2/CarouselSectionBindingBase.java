package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.zennetec.mobilesky.utils.InterceptFrameLayout;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;

import app.model.ThemeColors;

/**
 * Base binding of a home page carousel section (CarouselSectionBinding fills it in): the cards'
 * list, the page dots or the "n/m" page number in their frame, the empty-state text, and the frame
 * around them all that reports the user's touches.
 */
public abstract class CarouselSectionBindingBase extends ViewDataBinding {
    /** The empty-state text, shown when the section has no items. */
    @NonNull
    public final TextView titleView;
    /** The frame of the whole section; it reports when the user touches the carousel. */
    @NonNull
    public final InterceptFrameLayout interceptFrame;
    @NonNull
    public final FrameLayout pageIndicatorFL;
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    /** The "n/m" page number shown instead of the dots when there are many pages. */
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ThemeColors theme;

    @Bindable
    protected AlpCarouselSectionModel section;

    @Bindable
    protected Boolean flagA;

    @Bindable
    protected Boolean flagB;

    protected CarouselSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, InterceptFrameLayout interceptFrame, FrameLayout pageIndicatorFL,
            PageIndicatorView pageIndicatorView, TextView subtitleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.interceptFrame = interceptFrame;
        this.pageIndicatorFL = pageIndicatorFL;
        this.pageIndicatorView = pageIndicatorView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setTheme(@Nullable ThemeColors theme);

    @Nullable
    public ThemeColors getTheme() {
        return theme;
    }

    public abstract void setSection(@Nullable AlpCarouselSectionModel section);

    @Nullable
    public AlpCarouselSectionModel getSection() {
        return section;
    }
}
