/*
 * Binds an attachment list item. A theme LiveData colors the divider and the header background,
 * and the attachment's offline-modified state drives the offline cloud marker and the header
 * foreground drawable. Each setter stores its value, sets its dirty bit (0x1 for the theme, 0x2
 * for the attachment) and requests a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose inputs changed. A LiveData emission comes back through
 * onFieldChange, which sets 0x1 again. invalidateAll sets 0x4, which both masks 0x5 and 0x6
 * include, so a full pass updates every bound view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import app.ui.util.BindingAdapters;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

public class AttachmentItemBinding4 extends AttachmentItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sparseIds = new SparseIntArray();
  static {
    // Views with no expression are found by view id and placed in slots 4 and 5 of the array that
    // mapBindings fills. The bound, tagged views take slots 0 to 3.
    sparseIds.put(ViewIds.previewFrame, 4);
    sparseIds.put(ViewIds.downloadFileView, 5);
  }
  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 0x4.
   */
  private long dirtyFlags = -1;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // An id matching neither branch returns false, so the caller knows this binding did not take
      // the variable.
      if (189 == variableId) {
            setLiveTrace((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
      }
      else if (2 == variableId) {
            setAttachment((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLiveTrace(@Nullable androidx.lifecycle.LiveData<ThemeColors> LiveTrace) {
    // Registers the LiveData in local field slot 0, so its value changes arrive at onFieldChange
    // with localFieldId 0.
    updateLiveDataRegistration(0, LiveTrace);
    this.liveTrace = LiveTrace;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setAttachment(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel Attachment) {
    this.attachment = Attachment;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter that runs during this pass
    // leaves its bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.model.ThemeColors> liveTrace = this.liveTrace;
    ActivityModel attachment = this.attachment;
    int traceDataGetThemeColorLowerAltV = 0;
    android.graphics.drawable.Drawable headerForeground = null;
    int traceDataGetDialogBackgroundColor = 0;
    boolean attachmentIsModifiedOffline = false;

    // Mask 0x5 covers the theme bit and the full-pass bit. With no LiveData or no current value,
    // both colors stay 0, which is fully transparent.
    if ((dirtyFlags & 0x5L) != 0) {

            if (liveTrace != null) {
                app.model.ThemeColors traceDataGetValue = liveTrace.getValue();

                if (traceDataGetValue != null) {
                    traceDataGetThemeColorLowerAltV = traceDataGetValue.getThemeColorLowerAltV();
                    traceDataGetDialogBackgroundColor = traceDataGetValue.getDialogBackgroundColor();
                }
            }
    }
    // Example: after only setAttachment, dirtyFlags is 0x2. Then 0x2 & 0x6 is nonzero, so this
    // block runs, while 0x2 & 0x5 is zero, so the color blocks are skipped. A null attachment
    // counts as not modified offline.
    if ((dirtyFlags & 0x6L) != 0) {

            if (attachment != null) {
                // read attachment.modifiedOffline
                attachmentIsModifiedOffline = attachment.isModifiedOffline();
            }
        // record which branch of the foreground expression applies
        if((dirtyFlags & 0x6L) != 0) {
            if(attachmentIsModifiedOffline) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // The drawable is loaded only for an offline-modified attachment. Otherwise null clears
        // any foreground an earlier pass set, so a reused item loses the marker.
        headerForeground = attachmentIsModifiedOffline ? androidx.appcompat.content.res.AppCompatResources.getDrawable(header.getContext(), ResourceIdTableTwo.offlineModifiedForeground) : null;
    }
    if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setModifiedVisible(this.offlineCloud, attachmentIsModifiedOffline);
        // View.setForeground is only available from API 23, so older devices show no header
        // foreground while the cloud marker still updates.
        if(getBuildSdkInt() >= 23) {
            this.header.setForeground(headerForeground);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(traceDataGetThemeColorLowerAltV));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.header, androidx.databinding.adapters.Converters.convertColorToDrawable(traceDataGetDialogBackgroundColor));
    }
  }

  public AttachmentItemBinding4(DataBindingComponent bindingComponent, View root) {
    // The array has six slots: the root, header, offline cloud and divider by tag, then
    // previewFrame and downloadFileView by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sparseIds));
  }
  private AttachmentItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
          , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[2]
          , (com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView) bindings[5]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          , (android.widget.FrameLayout) bindings[4]
          , (android.view.View) bindings[3]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Clears the tags that mapBindings used to locate these views, leaving the views' tags free
    // once binding is set up.
    this.offlineCloud.setTag(null);
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
    this.header.setTag(null);
    setRootTag(root);
    // Schedules the first full binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces any pending single-field bits with 0x4, which every
      // mask in executeBindings contains.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means executeBindings still has work to apply.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTraceChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is what a LiveData value change reports. The handler re-marks the theme bit, and
   * returning true tells the base class to schedule a rebind.
   */
  private boolean onTraceChanged(androidx.lifecycle.LiveData<ThemeColors> Trace, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

}
