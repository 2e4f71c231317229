/*
 * Maps the parent attachment row's two variables onto this layout's own names. setActivityModel
 * and setThemeColors first record the value in the parent's fields, so the parent getters still
 * return it. They then forward it to the abstract setAttachment and setLiveTrace, which subclasses
 * implement. The preview frame is passed to the parent as its participant view, so participant and
 * previewFrame are the same FrameLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

/**
 * Base binding of an activity-stream attachment item (AttachmentItemBinding4 fills it in): the file
 * row of the stream (item_attachment_other), whose preview frame holds the participant header.
 */
public abstract class AttachmentItemBindingBase extends AttachmentOtherBinding {
    @NonNull
    public final CornerOfflineCloudView offlineCloud;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout previewFrame;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout header;
    /**
     * The theme colors under this layout's name. This base reaches the field only through
     * setLiveTrace, which setThemeColors calls.
     */
    @Bindable
    protected LiveData<ThemeColors> liveTrace;
    @Bindable
    protected AttachmentActivityModel attachment;

    protected AttachmentItemBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , CornerOfflineCloudView offlineCloud
        , DownloadFileView downloadFileView
        , ConstraintLayout rootLayout
        , FrameLayout previewFrame
        , View divider
        , ConstraintLayout header
    ) {
        // previewFrame fills the parent's participant slot. Code written against
        // AttachmentOtherBinding.participant therefore reaches this same frame.
        super(_bindingComponent, _root, _localFieldCount, previewFrame, downloadFileView);
        this.offlineCloud = offlineCloud;
        this.rootLayout = rootLayout;
        this.previewFrame = previewFrame;
        this.divider = divider;
        this.header = header;
    }

    public abstract void setLiveTrace(@Nullable LiveData<ThemeColors> liveTrace);

    public abstract void setAttachment(@Nullable AttachmentActivityModel attachment);

    @Override
    public void setActivityModel(@Nullable AttachmentActivityModel activityModel) {
        // The value is stored before it is forwarded, so getActivityModel returns the model just
        // handed to setAttachment.
        mActivityModel = activityModel;
        setAttachment(activityModel);
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        // The same order as setActivityModel: getThemeColors reflects the value before
        // setLiveTrace receives it.
        mThemeColors = themeColors;
        setLiveTrace(themeColors);
    }
}
