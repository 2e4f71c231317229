/*
 * Binds an input parameter row made of a frame container that wraps an icon. Each setter stores
 * its variable, sets a bit in a dirty-flag mask and requests a rebind. executeBindings later takes
 * the mask, clears it under the lock and applies only the view updates whose bits are set: it
 * tints the icon from the theme LiveData and switches the container's enabled state. LiveData
 * changes come in through onFieldChange, which marks the same bits. A click on the container hands
 * the current parameter to the listener's showInputActions.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import callback.BindingClickListener;
import app.parameter2.ParameterView;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class InputParameterBinding3  extends ItemInputActionBinding implements BindingClickListener.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit mask of pending changes: 0x1 theme LiveData, 0x2 enabled LiveData, 0x4 parameter, 0x8
     * enabled flag, 0x10 listener, 0x20 full refresh. It starts at -1 so every bit reads dirty
     * until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout container;
    private final View.OnClickListener clickListener;

    public InputParameterBinding3(DataBindingComponent component, View root) {
        // mapBindings finds the two views under root and puts them in an array; the private
        // constructor casts index 0 as the container and index 1 as the icon.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    private InputParameterBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[1]
        );
        icon.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, because the 0x20 bit that invalidateAll
        // sets is the only path by which executeBindings attaches it.
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setter that runs during this pass
        // mark its change for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewModelLiveData = mViewModelLiveData;
        java.lang.Boolean enabled = mEnabled;

        int viewModelLiveDataThemeColorLowerAltL = 0;
        int viewModelLiveDataThemeColorLowerAltC = 0;
        boolean enabledJavaLangObjectNull = false;
        boolean enabled1 = false;
        
        // Mask 0x21 matches a theme LiveData change or a full refresh. If the LiveData or its
        // value is null, both colors stay 0, so the tints are still applied with 0 rather than
        // skipped.
        if ((dirtyFlags & 0x21L) != 0) {
        
            ThemeColors viewModelLiveDataThemeColorLowerAalt1 = null;
            if (viewModelLiveData != null) {
                // read viewModel.liveData.getValue()
                viewModelLiveDataThemeColorLowerAalt1 = viewModelLiveData.getValue();
            }
            if (viewModelLiveDataThemeColorLowerAalt1 != null) {
                // read viewModel.liveData.themeColorLowerAltL
                viewModelLiveDataThemeColorLowerAltL = viewModelLiveDataThemeColorLowerAalt1.getThemeColorLowerAltL();
                // read viewModel.liveData.themeColorLowerAltC
                viewModelLiveDataThemeColorLowerAltC = viewModelLiveDataThemeColorLowerAalt1.getThemeColorLowerAltC();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
        
                // safeUnbox turns a null Boolean into false, so clearing the enabled variable
                // disables the container.
                enabledJavaLangObjectNull = ViewDataBinding.safeUnbox(enabled);
        
                enabled1 = enabledJavaLangObjectNull;
        }
        if ((dirtyFlags & 0x21L) != 0) {
        
            // setBackgroundTintList needs API 21, so older devices get only the image tint from
            // the next line.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                icon.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelLiveDataThemeColorLowerAltL));
            }
            ViewBindingHelper.setImageTint(icon, viewModelLiveDataThemeColorLowerAltC);
        }
        if ((dirtyFlags & 0x28L) != 0) {
        
            ViewBindingHelper.setEnabled(this.container, enabled1);
        }
        // Only a full refresh sets 0x20, and no setter raises it, so the click listener is
        // attached once, on the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
        
            this.container.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including the parameter and listener bits that
            // executeBindings never reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id goes to its matching setter, and an unknown id returns false so the caller knows
        // this binding has no such variable. A value of the wrong type fails with
        // ClassCastException at the cast.
        if (189 == variableId) {
        
            setViewModelLiveData((LiveData<ThemeColors>) variable);
        }
        else if (60 == variableId) {
        
            setParameter((Input) variable);
        }
        else if (71 == variableId) {
        
            setEnabledLiveData((LiveData<Boolean>) variable);
        }
        else if (91 == variableId) {
        
            setEnabled((Boolean) variable);
        }
        else if (1 == variableId) {
        
            setListener((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    
    @Override
    public void setEnabledLiveData(@Nullable LiveData<Boolean> EnabledLiveData) {
        this.mEnabledLiveData = EnabledLiveData;
    }
    private boolean onChangeViewModelLiveData(LiveData<ThemeColors> ViewModelLiveData, int fieldId) {
        // fieldId 0 means the LiveData's value changed; the 0x1 bit makes the next pass read both
        // theme colors again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModelLiveData(@Nullable LiveData<ThemeColors> ViewModelLiveData) {
        // Registering under local id 0 sends later value changes back through onFieldChange case
        // 0, which sets the same 0x1 bit.
        updateLiveDataRegistration(0, ViewModelLiveData);
        this.mViewModelLiveData = ViewModelLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    private boolean onChangeEnabledLiveData(LiveData<Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setParameter(@Nullable Input Parameter) {
        // The parameter is read only when a click arrives, so its 0x4 bit triggers no view update.
        this.mParameter = Parameter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ParameterView Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeEnabledLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int viewId, android.view.View view) {

        Input context = this.mParameter;

        ParameterView listener = this.mListener;

        // With no listener the click is dropped; a null parameter is passed on unchanged.
        if (listener != null) {

            listener.showInputActions(context, listener);
        }

    }

}
