/*
 * Binds a banner layout's colors to a LiveData of ThemeColors and passes that same LiveData to an
 * included toolbar binding. The constructor maps the view tree into a six-slot array, hands the
 * typed views to the superclass, clears their tags and calls invalidateAll, so the first pass
 * binds everything. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes the colors
 * to the views. The included binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.LayoutIds;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class BannerBinding2 extends BannerMessageBinding2  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, includes the toolbar_simple layout, and its binding is placed at index
        // 5 of the mapped array.
        includedLayouts.setIncludes(0,
            new String[]{"toolbar_simple"},
            new int[]{5},
            new int[]{LayoutIds.toolbar_simple});
        viewIdMap = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    public BannerBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 entries: index 0 is the root ConstraintLayout, 1 to 4
        // are the banner, icon, text and progress views, and 5 is the included toolbar binding,
        // which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 holds the message LiveData and slot 1
        // the included toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (BannerMessageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ProgressView) bindings[4]
            , (ToolbarBinding) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so they
        // don't stay on the live views.
        this.bannerView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.progressView.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.actionBinding);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-everything bit, and it lies inside the 0x5 mask that
                // executeBindings tests. Assigning it rather than ORing it replaces any pending
                // bits, but every view is rebound anyway.
                mDirtyFlags = 0x4L;
        }
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 189 goes to setItems. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (189 == variableId) {
            setItems((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable LiveData<ThemeColors> Items) {
        // Moves the observer in slot 0 to the new LiveData, dropping the old one; a null argument
        // leaves nothing observed. Later value changes come back through onFieldChange with
        // localFieldId 0.
        updateLiveDataRegistration(0, Items);
        this.message = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. An unknown slot returns false,
        // so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(LiveData<ThemeColors> Message, int fieldId) {
        // fieldId 0 means the observed object changed as a whole, which is how a LiveData value
        // change arrives. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int fieldId) {
        // Sets bit 0x2, which lies outside the 0x5 mask, so this binding's own views are not
        // recomputed; the child's own work runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setter racing with this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int data2 = 0;
        int data = 0;
        ThemeColors messageValue = null;
        LiveData<ThemeColors> message = this.message;

        // 0x5 is the message bit 0x1 plus the invalidate bit 0x4. For example, after setItems the
        // flags are 0x1, and 0x1 & 0x5 is non-zero, so the colors are recomputed; a toolbar-only
        // change of 0x2 gives 0 and is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (message != null) {
                messageValue = message.getValue();
            }
            // If the LiveData is null or has no value yet, both colors stay 0. The banner
            // background then becomes a fully transparent ColorDrawable, and the text color and
            // icon tint become transparent too.
            if (messageValue != null) {
                data2 = messageValue.getBannerBackgroundColor();
                data = messageValue.getContentTextColor();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(data2));
                // messageValue is passed even when it is null.
                ThemeBindingAdapters.bindBannerTheme(this.bannerView, messageValue);
                this.textView.setTextColor(data);
                ProgressView.applyTheme(this.progressView, messageValue);
                // The LiveData itself, not its current value, is handed to the toolbar binding, so
                // that binding observes it on its own.
                this.actionBinding.setHeaderData(message);
            // setImageTintList exists only from API 21, so on older builds the icon stays
            // untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(data));
            }
        }
        // The included binding's pending work runs after this binding's own on every pass,
        // whatever the flags are.
        ViewDataBinding.executeBindingsOn(actionBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
