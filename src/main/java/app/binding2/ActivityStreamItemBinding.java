/*
 * Declares the typed handle for one activity-stream item layout. It holds the four variables that
 * layout binds: a stream item view model, a LiveData of theme colors, a user and an editable flag.
 * It also holds final references to each view the layout exposes. Because the class is abstract, a
 * concrete subclass passes those views into the constructor and implements the four setters.
 * Callers then reach views directly through the public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

import app.model.ThemeColors;

public abstract class ActivityStreamItemBinding extends ViewDataBinding {
    // bind arguments
    @Bindable
    protected ActivityStreamViewModel streamItem;
    /**
     * Held as LiveData rather than a plain value, so a subclass can observe later theme changes
     * instead of only the value present when it is set.
     */
    @Bindable
    protected LiveData<ThemeColors> viewState;
    @Bindable
    protected UserModel user;
    /**
     * A primitive boolean, so it reads false until setEditable is called and can never hold null.
     */
    @Bindable
    protected boolean editable;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View avatarDivider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final NowImageView avatarImage;
    @NonNull
    public final NowImageView likeIcon;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final NowImageView shareIcon;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final NowImageView commentIcon;
    @NonNull
    public final View dividerEnd;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final NowImageView menuIcon;
    @NonNull
    public final View dividerFooter;
    @NonNull
    public final ProgressView progress;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final RecyclerView attachmentList;
    @NonNull
    public final TextView timestampText;

    public abstract void setStreamItem(@Nullable ActivityStreamViewModel streamItem);
    public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);
    public abstract void setUser(@Nullable UserModel user);
    public abstract void setEditable(boolean editable);


    /**
     * View arguments must arrive in exactly this order, since each one is stored into the field of
     * the same position. Every view field is final and is assigned only here. localFieldCount is
     * forwarded so the base class can size its slots for observed fields.
     */
    protected ActivityStreamItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull ConstraintLayout rootLayout
        , @NonNull View avatarDivider
        , @NonNull TextView nameText
        , @NonNull View dividerTop
        , @NonNull NowImageView avatarImage
        , @NonNull NowImageView likeIcon
        , @NonNull View dividerMiddle
        , @NonNull ConstraintLayout headerLayout
        , @NonNull NowImageView shareIcon
        , @NonNull View dividerBottom
        , @NonNull NowImageView commentIcon
        , @NonNull View dividerEnd
        , @NonNull LinearLayout actionBar
        , @NonNull NowImageView menuIcon
        , @NonNull View dividerFooter
        , @NonNull ProgressView progress
        , @NonNull ConstraintLayout footerLayout
        , @NonNull RecyclerView attachmentList
        , @NonNull TextView timestampText
    ) {
        // The base class is set up first with the root view and binding component, before any view
        // field is assigned.
        super(_bindingComponent, _root, localFieldCount);

        // bindings
        this.rootLayout = rootLayout;
        this.avatarDivider = avatarDivider;
        this.nameText = nameText;
        this.dividerTop = dividerTop;
        this.avatarImage = avatarImage;
        this.likeIcon = likeIcon;
        this.dividerMiddle = dividerMiddle;
        this.headerLayout = headerLayout;
        this.shareIcon = shareIcon;
        this.dividerBottom = dividerBottom;
        this.commentIcon = commentIcon;
        this.dividerEnd = dividerEnd;
        this.actionBar = actionBar;
        this.menuIcon = menuIcon;
        this.dividerFooter = dividerFooter;
        this.progress = progress;
        this.footerLayout = footerLayout;
        this.attachmentList = attachmentList;
        this.timestampText = timestampText;


    }



}
