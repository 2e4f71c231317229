/*
 * Lays out a parameter list under an included toolbar layout and a banner, and themes them from an
 * observed theme LiveData. The theme LiveData is observed field 0 and the included toolbar binding
 * is field 1. Theme changes or a full invalidation recolor the banner and root, and hand the same
 * LiveData to the toolbar. The toolbar's own pending bindings run at the end of every pass.
 * Invalidation, pending-binding checks and the lifecycle owner are all passed on to the toolbar
 * binding so both update together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.model.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterListBinding extends ParameterListBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has four entries, matching the four slots. setIncludes(0, ...) says
        // the included toolbar layout sits inside slot 0, the root LinearLayout, and its binding
        // goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_parameter_modal"},
            new int[] {2},
            new int[] {ResourceIds.toolbar_parameter_modal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.parameter_recycler_view, 3);
    }

    public ParameterListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ParameterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the theme LiveData and the included toolbar binding. The banner is
        // slot 1, the root slot 0, the recycler (found by id) slot 3, and the toolbar binding slot
        // 2.
        super(bindingComponent, root, 2
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (app.binding2.InfoPanelBinding) bindings[2]
            );
        this.banner.setTag(null);
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one as its container, so it rebinds within this
        // binding's passes.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full invalidation of this binding also invalidates the toolbar binding, so both are
        // rebound from scratch.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar binding has dirty bits.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (60 == variableId) {
            setInput((Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input Input) {
        this.mInput = Input;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner so that any LiveData it observes follows the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeToolbar((app.binding2.InfoPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding2.InfoPanelBinding Toolbar, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = mData;
        ThemeColors dataGetValue = null;
        int dialogBackgroundColor = 0;
        int themeColorLowerX = 0;

        // 0x9 covers a theme change (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }

                if (dataGetValue != null) {
                    // read data.getValue().getDialogBackgroundColor()
                    dialogBackgroundColor = dataGetValue.getDialogBackgroundColor();
                    // read data.getValue().getThemeColorLowerX()
                    themeColorLowerX = dataGetValue.getThemeColorLowerX();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(themeColorLowerX));
            // The theme value may be null here when the LiveData or its value is null. In that
            // case the backgrounds above and below are transparent color drawables built from 0.
            ThemeBindingAdapters.bindBannerTheme(this.banner, dataGetValue);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(dialogBackgroundColor));
            // The toolbar receives the LiveData itself, not its current value.
            this.toolbarBinding.setStatusData(data);
        }
        // setEmpty(false) is pushed only on a full invalidation, not on theme changes.
        if ((dirtyFlags & 0x8L) != 0) {
                this.toolbarBinding.setEmpty(false);
        }
        // Runs after the toolbar's variables were set above, so the toolbar applies them in this
        // same pass instead of waiting for its own scheduled rebind.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
