/*
 * Binds an attachment row to an attachment model and a LiveData of theme colors. Setters store
 * their value, mark a dirty bit and request a rebind; executeBindings takes and clears the bits,
 * then updates only the views whose inputs changed. The LiveData is observed as local field 0, so
 * a new value reaches onStatusChanged through onFieldChange and marks the color bit. The
 * attachment drives the offline indicator, the thumbnail and the foreground overlay; the colors
 * drive the content and divider backgrounds.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.ui.views.NowImageView;

public class AttachmentItemBinding5 extends BaseAttachmentBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Views found by id rather than by binding tag; only attachment_frame is listed, at slot 5,
     * which becomes the FrameLayout argument in the private constructor.
     */
    private static final SparseIntArray sparseIntArray;

    /**
     * Pending-change bits; after construction it is touched only inside synchronized (this), since
     * setters mark bits while executeBindings clears them.
     */
    private long dirtyFlags;

    public AttachmentItemBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
    }

    private AttachmentItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the status LiveData is observed, as field 0.
        super(bindingComponent, root, 1, (CornerOfflineCloudView) bindings[2], (ConstraintLayout) bindings[0], (NowImageView) bindings[4], (FrameLayout) bindings[5], (ConstraintLayout) bindings[1], (View) bindings[3]);
        this.dirtyFlags = -1L;
        this.offlineIndicator.setTag(null);
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 with bit 4, which is in both masks 5 and 6, so the first pass binds
        // every view.
        this.invalidateAll();
    }

    /**
     * Marks the color bit only for field id 0; returning true makes ViewDataBinding schedule a
     * rebind, while false leaves the bits unchanged.
     */
    private boolean onStatusChanged(LiveData<ThemeColors> liveData, int zero) {
        if (zero != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    // Dirty bits: 1 = status data, 2 = attachment, 4 = full rebind; 8/16 record the offline branch.
    protected void executeBindings() {
        long currentTime;
        // Snapshot and clear under the lock, so a setter called mid-pass marks a fresh bit and
        // requests another pass.
        synchronized (this) {
            currentTime = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveData<ThemeColors> colorLiveData = this.statusStatusData;
        AttachmentActivityModel attachmentModel = this.attachment;
        boolean isOffline = false;
        Drawable noForeground = null;
        UrlModel imageUrl = null;
        int dividerColor;
        int surfaceColor;

        // Mask 5 is bits 1 and 4: colors are read after a status change or a full rebind, not
        // after setAttachment alone.
        if ((currentTime & 5L) != 0L) {
            ThemeColors colors;
            if (colorLiveData != null) {
                colors = colorLiveData.getValue();
            } else {
                colors = null;
            }

            // No LiveData or no value yet leaves both colors 0, which gives a transparent
            // ColorDrawable.
            if (colors != null) {
                dividerColor = colors.getDividerColor();
                surfaceColor = colors.getSurfaceColor();
            } else {
                surfaceColor = 0;
                dividerColor = 0;
            }
        } else {
            surfaceColor = 0;
            dividerColor = 0;
        }

        long attachmentDirty = currentTime & 6L;
        Drawable foregroundDrawable;
        if (attachmentDirty != 0L) {
            // A null attachment leaves isOffline false and the URL null: the indicator is hidden,
            // the thumbnail is given null and no overlay is set.
            if (attachmentModel != null) {
                isOffline = attachmentModel.isModifiedOffline();
                imageUrl = attachmentModel.getUrl();
            } else {
                imageUrl = null;
            }

            if (attachmentDirty != 0L) {
                if (isOffline) {
                    currentTime |= 16L;
                } else {
                    currentTime |= 8L;
                }
            }

            foregroundDrawable = isOffline ? AppCompatResources.getDrawable(this.contentLayout.getContext(), ResourceIdTableTwo.offline_overlay) : noForeground;
        } else {
            foregroundDrawable = null;
        }

        if ((6L & currentTime) != 0L) {
            ViewBindingHelper.setVisible(this.offlineIndicator, isOffline);
            ThemeBindingAdapters.bindImageUrl(this.thumbnail, imageUrl);
            // View.setForeground exists from API 23, so older devices show no offline overlay.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.contentLayout.setForeground(foregroundDrawable);
            }
        }

        if ((currentTime & 5L) != 0L) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean boundChange = false;
        switch (localFieldId) {
            case 0:
                // Case 0 falls through to default, which returns the result of onStatusChanged.
                boundChange = this.onStatusChanged((LiveData<ThemeColors>) object, fieldId);
            default:
                return boundChange;
        }
    }

    @Override
    public void setAttachment(@Nullable AttachmentActivityModel attachment) {
        // Bit 2 alone hits mask 6 but not mask 5, since 2 & 5 is 0, so the color backgrounds are
        // left as they are.
        this.attachment = attachment;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setStatusData(@Nullable LiveData<ThemeColors> statusData) {
        // Registering first makes the binding observe the new LiveData as field 0 in place of any
        // earlier one.
        this.updateLiveDataRegistration(0, statusData);
        this.statusStatusData = statusData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (189 == variableId) {
            this.setStatusData((LiveData<ThemeColors>) value);
            return true;
        } else if (2 == variableId) {
            this.setAttachment((AttachmentActivityModel) value);
            return true;
        } else {
            return false;
        }
    }

    static {
        includedLayouts = null;
        (sparseIntArray = new SparseIntArray()).put(ViewIds.attachment_frame, 5);
    }
}
