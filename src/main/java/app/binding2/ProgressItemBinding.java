/*
 * Concrete binding that tints a close button icon and a title from a ThemeColors header color. It
 * observes no observables (local field count 0), so onFieldChange never marks anything dirty, and
 * only setData or invalidateAll trigger a rebind. setData sets bit 1 and invalidateAll sets bit 4.
 * executeBindings acts only when either bit is in the snapshot.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.imagerecognition.PhotoSearchViewModel;
import app.model.ThemeColors;
import com.zennetec.mobilesky.R;

public class ProgressItemBinding extends DetailScreenBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Binding slots 3 to 8 are views found only by id; slots 0 to 2 are the root, the title and
     * the close button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cameraOptions, 3);
        sViewsWithIds.put(R.id.keeper, 4);
        sViewsWithIds.put(R.id.sgIcon, 5);
        sViewsWithIds.put(R.id.photoUploadButton, 6);
        sViewsWithIds.put(R.id.selectionButton, 7);
        sViewsWithIds.put(R.id.topLayoutModal, 8);
    }

    private long mDirtyFlags;
    /**
     * Title view held only by this subclass, not passed to the base constructor.
     */
    private final TextView titleView;

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the base by array index, so each cast must match the type placed at
        // that slot.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (AppCompatImageButton)bindings[2], (ConstraintLayout)bindings[5], (RelativeLayout)bindings[0], (LinearLayout)bindings[7], (ProgressBar)bindings[6], (View)bindings[4], (CoordinatorLayout)bindings[8]);
        this.mDirtyFlags = -1L;
        super.closeButton.setTag((Object)null);
        super.headerLayout.setTag((Object)null);
        this.titleView = (TextView)bindings[1];
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        ThemeColors data = null;
        int colorStateList= 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        data = this.data;
        // Mask 5 is 1|4: a new theme or a full rebind. Example: data null with bit 1 set gives
        // color 0, so the title text color is set to 0 and the icon tint becomes a 0 color list.
        long dataDirty = dirtyFlags & 5L;
        if(dataDirty != 0L && data != null) {
            colorStateList = data.getHeaderTintColor();
        }

        if(dataDirty != 0L) {
            // Image tint lists need API 21; below that only the title color changes.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(Converters.convertColorToColorStateList(colorStateList));
            }

            this.titleView.setTextColor(colorStateList);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No observables are registered, so there are no field changes to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the -1 from the constructor with bit 4, which is inside mask 5, so the
            // next pass applies colors.
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public void setData(ThemeColors data) {
        this.data = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * Stores the model only; it sets no dirty bit, so no rebind follows.
     */
    public void setIconModel(PhotoSearchViewModel iconModel) {
        this.presenter = iconModel;
    }

    @Override
    public boolean setVariable(int fieldId, Object variable) {
        // Id 189 is the theme and 203 the model; other ids return false.
        if(189 == fieldId) {
            setData((ThemeColors)variable);
            return true;
        }
        if(203 == fieldId) {
            setIconModel((PhotoSearchViewModel)variable);
            return true;
        }

        return false;
    }
}
