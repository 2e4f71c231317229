/*
 * Binds an activity-stream row to two inputs: a LiveData of ThemeColors that sets text colors and
 * background drawables, and an ActivityModel that sets the cloud view's visibility. Each setter
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the
 * bits, clears them, reads only the inputs whose bit (or the full-rebind bit) is set, and pushes
 * the results into the views. The LiveData is registered as local field 0, so a change to its
 * value comes back through onFieldChange and sets the same bit as setLiveItem.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public class ActivityItemBinding3 extends ActivityStreamBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 5 and 6 of the bindings array so mapBindings can find the frame
     * and header views, which carry no binding expressions; the superclass receives the header
     * from slot 6 and the frame from slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.activityFrame, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.activityHeader, 6);
    }

    public ActivityItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 7 slots; the private constructor then
        // casts each slot to the type the superclass constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single LiveData that setLiveItem registers under
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        // Once the views are captured, their tags are reset, the root is tagged with this binding,
        // and invalidateAll schedules a first full bind so the views never show stale layout
        // values.
        this.labelView.setTag(null);
        this.cloudView.setTag(null);
        this.contentLayout.setTag(null);
        this.dividerView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 forces a full refresh, because both masks tested in
                // executeBindings (0x5 and 0x6) contain that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever a setter, a LiveData change or invalidateAll has set a bit
            // that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, which tells the caller that this layout has no such
            // variable.
            if (189 == variableId) {
                setLiveItem((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (30 == variableId) {
                setActivity((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveItem(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> LiveItem) {
        // The observer is moved from the old LiveData to the new one, or dropped when null, before
        // the field changes, so only the current object can trigger rebinds.
        updateLiveDataRegistration(0, LiveItem);
        this.liveItem = LiveItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel Activity) {
        // No observer is registered for the ActivityModel, so changes inside it show only after
        // another setActivity or invalidateAll.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in setLiveItem; other ids are not
                // observed and give false.
                return onLiveDataChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> LiveItem, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole LiveData value changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while the
            // views are being bound sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> liveItem = this.liveItem;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel activity = this.activity;
        app.model.ThemeColors liveItemGetValue = null;
        int liveItemGetValueLowerAltV = 0;
        int liveItemGetValueDialogBackgroundColor = 0;
        boolean activityIsModifiedOffline = false;
        int liveItemGetValueDialogTitleColor = 0;

        // Mask 0x5 is the liveItem bit 0x1 plus the full-rebind bit 0x4. With a null LiveData or a
        // null value, all three colors stay 0.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (liveItem != null) {
                        // read liveItem.getValue()
                        liveItemGetValue = liveItem.getValue();
                    }


                    if (liveItemGetValue != null) {
                        // read liveItem.getValue().getThemeColorLowerAltV()
                        liveItemGetValueLowerAltV = liveItemGetValue.getThemeColorLowerAltV();
                        // read liveItem.getValue().getDialogBackgroundColor()
                        liveItemGetValueDialogBackgroundColor = liveItemGetValue.getDialogBackgroundColor();
                        // read liveItem.getValue().getDialogTitleColor()
                        liveItemGetValueDialogTitleColor = liveItemGetValue.getDialogTitleColor();
                    }
        }
        // Mask 0x6 is the activity bit 0x2 plus 0x4; a null activity leaves
        // activityIsModifiedOffline false.
        if ((dirtyFlags & 0x6L) != 0) {



                    if (activity != null) {
                        // read activity.isModifiedOffline()
                        activityIsModifiedOffline = activity.isModifiedOffline();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.labelView.setTextColor(liveItemGetValueDialogTitleColor);
            // convertColorToDrawable wraps the int in a ColorDrawable, so a missing theme value
            // (color 0) gives a fully transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(liveItemGetValueDialogBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(liveItemGetValueLowerAltV));
            this.footerView.setTextColor(liveItemGetValueDialogTitleColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for an activity change or a full rebind, so a theme update leaves the
            // cloud view's visibility untouched.
            app.ui.util.BindingAdapters.setVisible(this.cloudView, activityIsModifiedOffline);
        }
    }
    // bit 0: liveItem, bit 1: activity, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
