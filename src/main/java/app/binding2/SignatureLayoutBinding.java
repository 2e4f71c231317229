/*
 * Themes a signature capture screen from a LiveData of ThemeColors: the divider and root
 * backgrounds, the image tint, the save button, and an included toolbar that receives the same
 * LiveData. The constructor maps seven slots, keeps the divider from slot 2 in its own field,
 * registers the toolbar as a child and invalidates. setSummary and observer callbacks set bits in
 * mDirtyFlags. executeBindings reads and clears them, rebinds when the summary bit or the
 * invalidate bit is set, and then runs the toolbar binding.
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
import app.resources2.ViewIds;
import app.toggle.ToggleViewModel;
import app.ui.util.ViewBindingHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;

public class SignatureLayoutBinding extends SignatureFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // Root slot 0 includes toolbar_simple, and its binding is placed at index 4.
        includedLayouts.setIncludes(0,
            new String[]{"toolbar_simple"},
            new int[]{4},
            new int[]{LayoutIds.toolbar_simple});
        viewIdMap = new SparseIntArray();
        // The signature container and the signature view are found by id and placed at indexes 5
        // and 6. The constructor clears no tags on them.
        viewIdMap.put(ViewIds.signature_container, 5);
        viewIdMap.put(ViewIds.signature_view, 6);
    }
    // views
    private final View dividerView;

    public SignatureLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are: 0 root, 1 image, 2 divider, 3 save button, 4 toolbar binding, 5
        // container and 6 signature view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private SignatureLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: 0 is the summary LiveData and 1 is the included
        // toolbar binding.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (SignatureView) bindings[6]
            , (FloatingActionButton) bindings[3]
            , (ToolbarSimpleBinding) bindings[4]
            );
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.saveButton.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-everything bit, inside the 0x9 mask. The toolbar has its
                // own flags, so it is invalidated separately.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 189 goes to setSummary and id 203 goes to setSignature; any other id returns
        // false.
        if (189 == variableId) {
            setSummary((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setSignature((ToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable LiveData<ThemeColors> Summary) {
        // Slot 0 moves to the new LiveData. Value changes then reach onChangeSummary and set bit
        // 0x1.
        updateLiveDataRegistration(0, Summary);
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSignature(@Nullable ToggleViewModel Signature) {
        this.signature = Signature;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummary((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummary(LiveData<ThemeColors> Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSimpleBinding toolbar, int fieldId) {
        // A toolbar change sets bit 0x2, which lies outside the 0x9 mask, so only the toolbar's
        // own pass is affected.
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
            // The flags are read and cleared under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dividerColor = 0;
        int backgroundColor = 0;
        int imageTint = 0;
        ThemeColors summaryValue = null;
        LiveData<ThemeColors> summary = this.summary;

        // 0x9 is the summary bit 0x1 plus the invalidate bit 0x8. For example, after setSummary
        // the flags are 0x1, and 0x1 & 0x9 is non-zero, so everything in this group is rebound.
        if ((dirtyFlags & 0x9L) != 0) {
            if (summary != null) {
                summaryValue = summary.getValue();
            }
            // A null LiveData or value leaves all three colors at 0, so the divider and root
            // backgrounds become transparent and a tint of 0 is passed on.
            if (summaryValue != null) {
                dividerColor = summaryValue.getDividerColor();
                backgroundColor = summaryValue.getDialogBackgroundColor();
                imageTint = summaryValue.getDialogTitleColor();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
                ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
                // The image tint comes from the dialog title color.
                ViewBindingHelper.setImageTint(this.imageView, imageTint);
                // summaryValue is passed even when it is null.
                ThemeBindingAdapters.bindFabTheme(this.saveButton, summaryValue);
                // The LiveData itself goes to the toolbar, so the toolbar observes it on its own.
                this.toolbar.setHeaderData(summary);
        }
        // The toolbar's pending work runs after this binding's own on every pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
