/*
 * Declares the views and bindable variables of an attached-file list row and creates instances by
 * inflating that row's layout. An implementing subclass supplies the four setters, which take a
 * file store, theme colors, a view model and the attached file, and applies them to the seven
 * views held here. Callers get an instance through inflate, set the variables, and the base
 * ViewDataBinding schedules the rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.ui.views.NowImageView;
import com.zennetec.storage.FileStore;

import app.injection.attachment.AttachmentViewModel2;
import app.model.ThemeColors;

public abstract class AttachmentBinding4 extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final NowImageView thumbnail;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * The four bindable fields start null and are protected so that the implementing subclass can
     * keep the values passed to the setters below and read them when it applies bindings.
     */
    @Bindable
    protected FileStore storageRef;
    @Bindable
    protected ThemeColors item;
    @Bindable
    protected AttachmentViewModel2 info;
    @Bindable
    protected AttachedFile attachment;

    /**
     * Takes views already located in the inflated layout and keeps them in final fields;
     * localFieldCount sizes the base class's table of observed fields.
     */
    protected AttachmentBinding4(Object DataBindingComponent, View Root, int localFieldCount
            , View divider, ConstraintLayout contentLayout, FrameLayout container, AppCompatImageView imageView, NowImageView thumbnail
            , TextView titleView, TextView subtitleView) {
        super(DataBindingComponent, Root, localFieldCount);
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.container = container;
        this.imageView = imageView;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Passes DataBindingUtil's default component to the four-argument overload. When attachToRoot
     * is true, root must be non-null so the row can be added to it.
     */
    public static AttachmentBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AttachmentBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object DataBindingComponent) {
        // Inflates the item_parameter_attachment_file_attached layout through the shared inflation path.
        return ViewDataBinding.<AttachmentBinding4>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.item_parameter_attachment_file_attached, root, attachToRoot, DataBindingComponent);
    }

    public abstract void setStorageRef(@Nullable FileStore storageRef);

    public abstract void setItem(@Nullable ThemeColors item);

    public abstract void setInfo(@Nullable AttachmentViewModel2 info);

    public abstract void setAttachment(@Nullable AttachedFile attachment);
}
