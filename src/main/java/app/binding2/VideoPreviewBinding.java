/*
 * Binds a video preview row to a ViewState whose observable fields hold a caption resource and
 * three flags. Each observable gets its own slot (0 caption, 1 offline, 2 downloaded, 3
 * unavailable) and sets a bit when it changes. Setting a new ViewState sets 0x10 and invalidateAll
 * sets 0x20, and each of these reruns every block. executeBindings derives the visibility of the
 * download button, the caption and the start icon from these flags, and picks the start icon
 * drawable by the unavailable flag.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.ui.util.ViewBindingHelper;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.ViewState;
import com.zennetec.sdk.mam.ui.views.TextView;

public class VideoPreviewBinding extends DownloadButtonBinding {

    // Identify the resource ids to bind to views
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // endIcon has no binding but is still placed in the slot array, at index 4.
        viewIds.put(ViewIds.endIcon, 4);
    }

    private long dirtyFlags = -1;

    public VideoPreviewBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
                includes, viewIds));
    }

    private VideoPreviewBinding(DataBindingComponent bindingComponent, View v,
                                Object[] objects) {
        // Four observable slots, matching onFieldChange cases 0 to 3; array index 0 is the root
        // layout.
        super(bindingComponent, v, 4
                , (DownloadProgressButton) objects[1], (ImageView) objects[3], (ImageView) objects[4],
                (ConstraintLayout) objects[0], (TextView) objects[2]);
        this.downloadButton.setTag(null);
        this.startIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every first-level mask (0x31, 0x36, 0x3c, 0x38), so this one bit
            // refreshes every view.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            setPreview((ViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreview(@Nullable ViewState Preview) {
        // The ViewState itself is not observed. executeBindings registers its observable fields
        // and registers them again for a new ViewState.
        this.preview = Preview;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCaptionResChanged((ObservableInt) object, fieldId);
            case 1:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onCaptionResChanged(ObservableInt CaptionRes, int fieldId) {
        // Only field id 0, the whole value, sets the bit; the same holds for the three handlers
        // below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits from 0x40 up exist only in this local copy and record whether offline (0x100
            // true, 0x200 false) and unavailable (0x80/0x40, 0x800/0x400) were true.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int captionRes = 0;
        ViewState preview = this.preview;
        boolean v = false;
        boolean visible = false;
        boolean downloadVisible = false;
        ObservableBoolean Visible = null;
        Drawable startIconDrawable = null;
        boolean checked = false;
        ObservableInt CaptionRes = null;
        ObservableBoolean Checked = null;
        boolean loading = false;
        ObservableBoolean Loading = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (preview != null) {
                        CaptionRes = preview.labelRes;
                    }
                    // With a null ViewState the slot's observer is dropped and captionRes stays 0.
                    updateRegistration(0, CaptionRes);


                if (CaptionRes != null) {
                    captionRes = CaptionRes.get();
                }
            }
            if ((dirtyFlags & 0x36L) != 0) {

                    if (preview != null) {
                        Checked = preview.offline;
                    }
                    updateRegistration(1, Checked);


                if (Checked != null) {
                    checked = Checked.get();
                }
                if((dirtyFlags & 0x36L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // v is the inverse of offline; with offline false, 0x200 is set and the downloaded
                // flag is read below.
                v = !checked;
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (preview != null) {
                        Loading = preview.unavailable;
                    }
                    updateRegistration(3, Loading);


                if (Loading != null) {
                    loading = Loading.get();
                }
                if((dirtyFlags & 0x3cL) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // Loaded from startIcon's context: iconLoading when the unavailable flag is true,
                // iconIdle otherwise.
                if ((dirtyFlags & 0x38L) != 0) {
                    startIconDrawable = AppCompatResources.getDrawable(this.startIcon.getContext(),
                            ((loading) ? (ResourceIdTableTwo.iconLoading) : (ResourceIdTableTwo.iconIdle)));
                }
            }
        }

        // The downloaded flag is read only when offline is false (0x200) or unavailable is false
        // (0x40), the two cases in which an expression below uses it.
        if ((dirtyFlags & 0x240L) != 0) {

                if (preview != null) {
                    Visible = preview.downloaded;
                }
                updateRegistration(2, Visible);


            if (Visible != null) {
                visible = Visible.get();
            }
            if((dirtyFlags & 0x200L) != 0) {
                downloadVisible = !visible;
            }
        }
        boolean textVisible = false;

        // Example: with unavailable true, the start icon shows whatever the downloaded flag says;
        // with unavailable false, it shows only once downloaded is true.
        if ((dirtyFlags & 0x3cL) != 0) {
            textVisible = ((loading) ? (true) : (visible));
        }
        boolean buttonVisible = false;

        if ((dirtyFlags & 0x36L) != 0) {
            // Shown only while not checked and not visible
            buttonVisible = ((v) ? (downloadVisible) : (false));
        }
        // Trace: offline false and downloaded false give v true and downloadVisible true, so the
        // button and caption show; offline true hides both without reading downloaded.
        if((dirtyFlags & 0x36L) != 0) {
            ViewBindingHelper.setVisible(this.downloadButton, buttonVisible);
            ViewBindingHelper.setVisible(this.captionText, buttonVisible);
        }


        if ((dirtyFlags & 0x38L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.startIcon, startIconDrawable);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            ViewBindingHelper.setVisible(this.startIcon, textVisible);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // Refreshed for a new ViewState, a full rebind or a change to the caption observable
            // (mask 0x31).
            this.captionText.setText(captionRes);
        }
    }
}
