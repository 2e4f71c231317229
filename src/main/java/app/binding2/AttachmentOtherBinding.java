/*
 * Holds the two views of the row and two bindable variables, the activity model and the theme
 * LiveData. Subclasses implement both setters. The getters read the protected fields directly, so
 * they return null until subclass code stores a value. AttachmentItemBindingBase, for example,
 * does this in its setter overrides before forwarding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

/**
 * Base of the file attachment row of the activity stream (item_attachment_other): the participant
 * header container and the download view of the file.
 */
public abstract class AttachmentOtherBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout participant;
    @NonNull
    public final DownloadFileView downloadFileView;

    /**
     * Both fields start null, and the getters below return them as stored, with no default.
     */
    @Bindable
    protected AttachmentActivityModel mActivityModel;
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * Only subclasses construct this. AttachmentItemBindingBase passes its preview frame here as
     * participant, so the two names can refer to one view.
     */
    protected AttachmentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout participant, DownloadFileView downloadFileView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.participant = participant;
        this.downloadFileView = downloadFileView;
    }

    public abstract void setActivityModel(@Nullable AttachmentActivityModel activityModel);

    /**
     * Receives the LiveData itself rather than a ThemeColors value; null is permitted by the
     * annotation.
     */
    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public AttachmentActivityModel getActivityModel() {
        return mActivityModel;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }
}
