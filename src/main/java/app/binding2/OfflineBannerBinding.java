/*
 * Declares the views and bindable variables of the offline banner layout as an abstract binding; a
 * subclass implements the setters and the binding logic. The constructor only stores the views it
 * receives. The static inflate methods inflate the offline_banner layout and cast the binding the
 * data binding runtime creates for it to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.upload.UploadSource2;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class OfflineBannerBinding extends ViewDataBinding {
    public final View anchor;
    public final com.zennetec.sdk.mam.ui.views.TextView message;
    public final RecyclerView list;
    public final NowImageView icon;
    public final View divider;
    public final ConstraintLayout header;
    public final FooterButtonParameterBinding actions;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;
    public final LinearLayout buttons;
    public final ConstraintLayout content;
    public final NowImageView closeIcon;
    public final BannerMessageView banner;
    public final ConstraintLayout footer;
    public final ParamItemBindingBase2 emptyState;
    @Bindable
    protected LiveData<Boolean> networkStatus;
    @Bindable
    protected LiveData<ThemeColors> loadState;
    @Bindable
    protected String bannerText;
    @Bindable
    protected UploadSource2 bannerModel;
    protected OfflineBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View anchor
        , com.zennetec.sdk.mam.ui.views.TextView message
        , RecyclerView list
        , NowImageView icon
        , View divider
        , ConstraintLayout header
        , FooterButtonParameterBinding actions
        , com.zennetec.sdk.mam.ui.views.TextView subtitle
        , LinearLayout buttons
        , ConstraintLayout content
        , NowImageView closeIcon
        , BannerMessageView banner
        , ConstraintLayout footer
        , ParamItemBindingBase2 emptyState
        ) {
        // _localFieldCount is the number of observer slots the subclass will register, passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.message = message;
        this.list = list;
        this.icon = icon;
        this.divider = divider;
        this.header = header;
        this.actions = actions;
        this.subtitle = subtitle;
        this.buttons = buttons;
        this.content = content;
        this.closeIcon = closeIcon;
        this.banner = banner;
        this.footer = footer;
        this.emptyState = emptyState;
    }
    public static @NonNull OfflineBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull OfflineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself. The cast assumes offline_banner is a data binding layout bound to this
        // class.
        return (OfflineBannerBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.offline_banner, null, false, _bindingComponent);
    }

    public abstract void setNetworkStatus(@Nullable LiveData<Boolean> NetworkStatus);
    public abstract void setLoadState(@Nullable LiveData<ThemeColors> LoadState);
    public abstract void setBannerText(@Nullable String BannerText);
    /**
     * Returns the value held in the bannerText field, which is null until something assigns it.
     */
    public @Nullable String getBannerText() {
        return bannerText;
    }
}
