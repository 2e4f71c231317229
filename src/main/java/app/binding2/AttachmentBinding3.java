/*
 * Binds an attachment card's container, background view and offline cloud badge to a LiveData of
 * theme colors and an activity model. Setters and the LiveData observer only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the views whose inputs changed. The theme LiveData is registered
 * as observed field 0, so its updates come back through onFieldChange to onThemeChanged.
 * invalidateAll sets the one bit that every update mask includes, which forces a full refresh.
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

import app.model.ThemeColors;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

public class AttachmentBinding3 extends AttachmentVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id: mediaFrame goes to slot 4 and
     * videoPreview to slot 5 of the array from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits are 1 for the theme LiveData, 2 for the attachment and 4 for a full
     * refresh, and they are read and written only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.mediaFrame, 4);
        sViewsWithIds.put(ViewIds.videoPreview, 5);
    }

    public AttachmentBinding3(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are six slots: 0 to 3 are views tagged for binding, and 4 and 5 come from
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private AttachmentBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the number of observed fields, matching the single LiveData registered at id 0.
        super(dataBindingComponent, view, 1, (ConstraintLayout) objArr[1], (CornerOfflineCloudView) objArr[2], (ConstraintLayout) objArr[0], (FrameLayout) objArr[4], (View) objArr[3], (VideoPreviewView) objArr[5]);
        // Setting all bits makes the binding read as pending until invalidateAll below replaces
        // them with 4.
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.offlineCloudView.setTag(null);
        this.content.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only change id 0, which LiveData updates use, marks the theme bit; returning true asks the
     * framework to schedule a rebind.
     */
    private boolean onThemeChanged(LiveData<ThemeColors> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        int i;
        int i2;
        boolean z;
        Drawable drawable;
        ThemeColors value;
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<ThemeColors> liveData2 = this.theme;
        ActivityModel activityModel = this.attachment;
        boolean z2 = false;
        // Mask 5 is theme (1) or full refresh (4). A null LiveData or a null value leaves both
        // colors at 0.
        if ((j & 5) != 0) {
            int surfaceColor = 0;
            if (liveData2 != null) {
                value = liveData2.getValue();
            } else {
                value = null;
            }
            if (value != null) {
                surfaceColor = value.getSurfaceColor();
                i2 = value.getDialogBackgroundColor();
            } else {
                i2 = 0;
            }
            z = false;
            i = surfaceColor;
            drawable = null;
        } else {
            i = 0;
            i2 = 0;
            z = false;
            drawable = null;
        }
        // Mask 6 is attachment (2) or full refresh (4). A null attachment counts as not modified
        // offline, so the badge hides and the foreground stays null.
        if ((j & 6) != 0) {
            if (activityModel != null) {
                z2 = activityModel.isModifiedOffline();
            }
            if ((j & 6) != 0) {
                if (z2) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            z = z2;
            Drawable drawable2 = drawable;
            // Only offline-modified attachments get the overlay drawable, resolved with the
            // container's context; otherwise null clears any earlier foreground.
            if (z2) {
                drawable2 = AppCompatResources.getDrawable(this.container.getContext(), ResourceIdTableTwo.offlineForeground);
            }
            drawable = drawable2;
        }
        if ((5 & j) != 0) {
            // The dialog background color fills the container and the surface color fills the
            // background view; color 0 becomes a transparent ColorDrawable.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(i2));
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(i));
        }
        // View.setForeground exists only from API 23, so older devices show no overlay.
        if ((j & 6) != 0 && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.container.setForeground(drawable);
        }
        if ((6 & j) != 0) {
            ViewBindingHelper.setVisible(this.offlineCloudView, z);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them; 4 alone is enough because masks 5 and
            // 6 both contain it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setAttachment(@Nullable AttachmentActivityModel attachmentActivityModel) {
        this.attachment = attachmentActivityModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 2 is the attachment property id that setVariable also dispatches on.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTheme(@Nullable LiveData<ThemeColors> liveData) {
        // Moves the observer at field 0 from any previous LiveData to this one before the
        // reference is stored.
        updateLiveDataRegistration(0, liveData);
        this.theme = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 189 is the theme property id matched in setVariable.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onThemeChanged((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns false for ids this binding does not own, so the caller knows the variable was
        // not set here.
        if (189 == i) {
            setTheme((LiveData) obj);
            return true;
        } else if (2 != i) {
            return false;
        } else {
            setAttachment((AttachmentActivityModel) obj);
            return true;
        }
    }
}
