/*
 * Binds a paging list screen made of a root layout, an included description header and a
 * RecyclerView. The theme, input and expanded flag setters mark dirty bits and request a rebind.
 * executeBindings then applies the background color, the read-only dimming, the header's input and
 * theme, and its expanded state. Theme LiveData changes arrive through slot 0 of onFieldChange.
 * The item, handler and listener setters only store their values.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.model.ThemeColors;
import app.paging.ParameterPagingHandler;
import app.paging.ParameterPagingListener;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class ParameterPagingBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    // dirty flag
    private long dirtyFlags = -1;

    static {
        // There are three binding slots. The root includes item_parameter_paging_header as slot 1,
        // and the list view is found by id as slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"item_parameter_paging_header"}, new int[]{1}, new int[]{LayoutIds.item_parameter_paging_header});
        sparseIds = new SparseIntArray();
        sparseIds.put(ViewIds.parameter_list, 2);
    }

    public ParameterPagingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }

    private ParameterPagingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for the theme LiveData and slot 1 for the header
        // binding.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (ParameterDescriptionBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeHeader(ParameterDescriptionBinding header, int fieldId) {
        // Only field id 0 marks the header bit. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItem(LiveData<ThemeColors> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeHeader((ParameterDescriptionBinding) object, fieldId);
        }
        return false;
    }

    /**
     * The hasPendingBindings may indicate whether the binding must be updated.
     *
     * @return true if any of the binding need to be updated
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80, which every mask in executeBindings includes, then invalidates the
            // header as well so that both rebind in full.
            dirtyFlags = 0x80L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header observes its LiveData under the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable is not part of this
        // layout.
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) value);
        } else if (60 == variableId) {
            setInput((Input) value);
        } else if (179 == variableId) {
            setFirstOptions((ParameterPagingHandler) value);
        } else if (148 == variableId) {
            setSecondOptions((ParameterPagingListener) value);
        } else if (82 == variableId) {
            setPagingFlag((Boolean) value);
        } else if (1 == variableId) {
            setItem((ParameterView) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(LiveData<ThemeColors> themeLiveData) {
        // Registering in slot 0 lets later theme value changes set bit 0x1 through onFieldChange.
        updateLiveDataRegistration(0, themeLiveData);
        this.data = themeLiveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setItem(ParameterView item) {
        // Only stores the item. No bit is marked and no rebind is requested, and executeBindings
        // does not read it.
        this.item = item;
    }

    public void setPagingFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setFirstOptions(ParameterPagingHandler firstOptions) {
        // Both option setters just keep the reference, without touching the dirty flags or
        // requesting a rebind.
        this.firstOptions = firstOptions;
    }

    @Override
    public void setSecondOptions(ParameterPagingListener secondOptions) {
        this.secondOptions = secondOptions;
    }

    @Override
    public void setInput(Input input) {
        this.input = input;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so setters running during
        // the pass schedule another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> data = this.data;
        Input input = this.input;
        Boolean flag = this.flag;

        boolean readOnly = false;
        ThemeColors dataGetValue_ = null;
        int themeBackground = 0;
        float capabilityActionEnabledAlpha = 0;

        // Mask 0x81 means a theme change or a full refresh. A null LiveData or value leaves the
        // background at 0 and passes a null theme to the header.
        if ((dirtyFlags & 0x81L) != 0) {
            if (data != null) {
                dataGetValue_ = data.getValue();
            }
            if (dataGetValue_ != null) {
                themeBackground = dataGetValue_.getDialogBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if (input != null) {
                readOnly = input.getReadOnly();
            }
            // For example, a read-only input gives flags 0x200 and alpha 0.8, while an editable or
            // null input gives 0x100 and alpha 1.0.
            if (readOnly) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if (readOnly) {
                capabilityActionEnabledAlpha = 0.8f;
            } else {
                capabilityActionEnabledAlpha = 1.0f;
            }
        }

        if ((dirtyFlags & 0x84L) != 0) {
            // View.setAlpha needs API 11, so older builds skip the dimming but still pass the
            // input to the header.
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(capabilityActionEnabledAlpha);
            }
            this.header.setParameterInput(input);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.rootLayout.setBackgroundColor(themeBackground);
            this.header.setTheme(dataGetValue_);
        }
        // Mask 0xa0 means the paging flag changed or a full refresh. The flag is passed to the
        // header without unboxing, so null reaches it as null.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.header.setExpanded(flag);
        }
        // Runs the header's pending bindings after this pass has set its input, theme and expanded
        // state.
        executeBindingsOn(header);
    }
}
