/*
 * Exposes the modal's views, two of them (actions and toolbar) as nested bindings of included
 * layouts. It also declares the three variable setters that subclasses must implement.
 * getBannerText and getLoadState return the protected fields unchanged, so they stay null until
 * subclass code assigns them. There is no getter for the loading LiveData or the upload source.
 * The static inflate builds the layout through the data binding library's default component, and
 * the library's mapper chooses the concrete subclass for that layout id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;
import com.zennetec.sdk.utils.UploadSource;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

/**
 * Abstract base of the input action attachment modal (fragment_input_action_attachment,
 * AttachmentModalBinding): the toolbar, the banner, the camera and gallery sources, the list of
 * the input's attachments and the footer button. Theme from loadState; the sources' colours swap
 * while an attachment loads (networkStatus).
 */
public abstract class AttachmentModalBinding0 extends ViewDataBinding {

    @NonNull
    public final View anchor;
    @NonNull
    public final TextView title;
    /** The input's attachments. */
    @NonNull
    public final RecyclerView attachmentList;
    @NonNull
    public final NowImageView cameraIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout container;
    /**
     * A nested binding for an included layout. Its variables are set on this object, not through
     * this binding's setters.
     */
    @NonNull
    public final FooterButtonParameterBinding actions;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final NowImageView galleryIcon;
    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final ConstraintLayout loadingLayout;
    /**
     * Also a nested binding of an included layout, so the toolbar's own views and variables live
     * on that object.
     */
    @NonNull
    public final ParamItemBindingBase2 toolbar;

    @Bindable
    protected String mBannerText;
    @Bindable
    protected LiveData<ThemeColors> mLoadState;
    /**
     * Filled through setNetworkStatus, whose parameter is this Boolean LiveData rather than a
     * plain flag.
     */
    @Bindable
    protected LiveData<Boolean> mLoading;
    /**
     * Bindable but with no setter or getter in this class, so only subclass or same-package code
     * assigns it.
     */
    @Bindable
    protected UploadSource mAttachmentSource;

    /**
     * Each of the fourteen view arguments is stored once in its final field, after the parent
     * constructor has run. The parameter order must match what the subclass passes, because
     * several parameters share a type.
     */
    protected AttachmentModalBinding0(Object _bindingComponent, View _root, int _localFieldCount, View anchor,
                                      TextView title, RecyclerView attachmentList, NowImageView cameraIcon, View divider,
                                      ConstraintLayout container, FooterButtonParameterBinding actions, TextView subtitle,
                                      LinearLayout buttons, ConstraintLayout content, NowImageView galleryIcon,
                                      BannerMessageView banner, ConstraintLayout loadingLayout, ParamItemBindingBase2 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.title = title;
        this.attachmentList = attachmentList;
        this.cameraIcon = cameraIcon;
        this.divider = divider;
        this.container = container;
        this.actions = actions;
        this.subtitle = subtitle;
        this.buttons = buttons;
        this.content = content;
        this.galleryIcon = galleryIcon;
        this.banner = banner;
        this.loadingLayout = loadingLayout;
        this.toolbar = toolbar;
    }

    public abstract void setBannerText(@Nullable String bannerText);

    /**
     * The value is a LiveData of Booleans, not a single Boolean, and null is allowed by the
     * annotation.
     */
    public abstract void setNetworkStatus(@Nullable LiveData<Boolean> loading);

    public abstract void setLoadState(@Nullable LiveData<ThemeColors> loadState);

    @Nullable
    public String getBannerText() {
        return mBannerText;
    }

    @Nullable
    public LiveData<ThemeColors> getLoadState() {
        return mLoadState;
    }

    @NonNull
    public static AttachmentModalBinding0 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through: with true and a non-null root, the inflated view is
        // added to root. The returned binding comes from a generic method and is cast to this type
        // at the return. If the layout's binding were another class, this would throw a
        // ClassCastException here.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.fragment_input_action_attachment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
