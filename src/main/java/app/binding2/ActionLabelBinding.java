/*
 * Keeps a title view and its container in step with three inputs: a LiveData of theme colours, a
 * LiveData loading flag and a descriptive element. Each setter, and each value change of the two
 * LiveData objects watched as local fields 0 and 1, ORs a bit into dirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock. It works out colour,
 * text and visibility only for the sections whose bits are set, and applies them to the views.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;

import app.model.ThemeColors;

public class ActionLabelBinding extends DescriptiveElementBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    /**
     * mapBindings resolves the three views of the layout, indices 0 to 2, from root before the
     * private constructor receives them.
     */
    public ActionLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActionLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData slots 0 and 1 used
        // by setData and setLoading.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
        );
        // Once the views are resolved their tags are reset to null, and setRootTag then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every section mask tested in executeBindings (0x11, 0x13, 0x14),
                // so it forces all sections to run.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero bits mean a setter or a LiveData change has not yet reached the views.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id not matched below leaves variableSet false, which tells the caller this layout has
        // no such variable.
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (37 == variableId) {
            setElement((DescriptiveElement) variable);
        }
        else if (95 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(LiveData<ThemeColors> Data) {
        // Moves the observer to this LiveData in slot 0, so its later value changes come back
        // through onFieldChange with local id 0.
        this.updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 feeds both the title-colour section (mask 0x11) and the background section
            // (mask 0x13).
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean Flag) {
        // Only the field is stored; no dirty bit is set and no rebind is requested.
        this.flag = Flag;
    }
    @Override
    public void setElement(DescriptiveElement Element) {
        this.element = Element;
        synchronized(this) {
            // 0x4 selects only the label section (mask 0x14).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setLoading(LiveData<Boolean> Loading) {
        this.updateLiveDataRegistration(1, Loading);
        this.loadingState = Loading;
        synchronized(this) {
            // 0x2 selects only the background section (mask 0x13).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and returning true
        // reports that the binding became dirty.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only fieldId 0 marks the theme data dirty; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The field is cleared inside the lock, so changes that arrive during this pass set fresh
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> data = this.data;
        LiveData<Boolean> loading = this.loadingState;
        DescriptiveElement element = this.element;
        String elementLabel = null;
        int backgroundColor = 0;
        ThemeColors dataValue;
        int titleColor;

        // A missing LiveData and a null value both give a title colour of 0.
        if ((dirtyFlags & 0x11L) != 0) {
            if (data != null) {
                dataValue = data.getValue();
            } else {
                dataValue = null;
            }
            if (dataValue != null) {
                titleColor = dataValue.getDialogTitleColor();
            } else {
                titleColor = 0;
            }
        } else {
            dataValue = null;
            titleColor = 0;
        }
        boolean loadingValue;
        // A null loading value unboxes to false. The result picks one derived bit, 0x40 when
        // loading and 0x20 when not, so the colour step reads only the matching theme colour.
        if ((dirtyFlags & 0x13L) != 0) {
            loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if ((dirtyFlags & 0x13L) != 0) {
                if (loadingValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            loadingValue = false;
        }
        int labelVisibility;
        if ((dirtyFlags & 0x14L) != 0) {
            if (element != null) {
                elementLabel = element.getLabel();
            }
            // A null element, a null label and "" all count as empty, and an empty label hides the
            // title (GONE).
            boolean labelEmpty = TextUtils.isEmpty(elementLabel);
            if ((dirtyFlags & 0x14L) != 0) {
                if (labelEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            labelVisibility = labelEmpty ? View.GONE : View.VISIBLE;
        } else {
            labelVisibility = 0;
        }
        int loadingColor;
        int idleColor;
        // Example: loading is true and theme data is set, so the flags carry 0x40. loadingColor
        // becomes the theme's loading background and idleColor stays 0, and the choice below picks
        // loadingColor. Without theme data both colours are 0.
        if ((dirtyFlags & 0x60L) != 0) {
            if (data != null) {
                dataValue = data.getValue();
            }
            loadingColor = (dirtyFlags & 0x40L) != 0 && dataValue != null ? dataValue.getLoadingBackgroundColor() : 0;
            idleColor = (dirtyFlags & 0x20L) != 0 && dataValue != null ? dataValue.getDialogBackgroundColor() : 0;
        } else {
            loadingColor = 0;
            idleColor = 0;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            backgroundColor = loadingValue ? loadingColor : idleColor;
        }
        // Runs when either the theme or the loading state changed, since either can change the
        // chosen colour.
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapter.setBackground(this.frameContainer, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if(getBuildSdkInt() >= 4) {
                // The content description is taken from the same label text that is shown.
                this.titleView.setContentDescription(elementLabel);
            }
            this.titleView.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.titleView, elementLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The title colour is reapplied only after a theme change or a full refresh.
            this.titleView.setTextColor(titleColor);
        }
    }
}
