/*
 * Binds one label view to a theme-colour LiveData and an enabled flag. Setters and LiveData
 * emissions OR bits into mDirtyFlags and request a rebind. executeBindings then clears the bits
 * under the lock and sets the label's alpha and text colour from the enabled state, fetching only
 * the theme colour that state needs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class TextLabelBinding extends ToggleTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no extra id-mapped views, so only slot 0, the root
        // label, is mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields a one-element array whose slot 0 is the root view, cast to the label
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only data, under local id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the all bit. Each mask tested against the stored bits includes it, so the
            // first pass sets both alpha and colour.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and values are cast unchecked, so a wrong type for a known id
        // throws.
        boolean variableSet = true;
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (77 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // Registering under local id 0 sends later emissions to onStateChanged, which sets the
        // same 0x1 bit.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // enabled is not observed, and a null value is treated as false when the bindings run.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only field id 0, the whole-object change, marks data dirty; any other field id reports
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = this.data;
        Boolean enabled = this.enabled;
        ThemeColors dataValue = null;
        int dataPositiveButtonTextColor = 0;
        int dataThemeColorLowerAltC = 0;
        int labelTextColor = 0;
        float labelAlpha = 0;
        boolean enabledSafeUnbox = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // read safeUnbox(enabled)
                enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x6L) != 0) {
                if(enabledSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The colour choice depends on the theme too, so mask 0x7 is used. Enabled picks 0x40
            // for the positive-button colour, otherwise 0x20 for themeColorLowerAltC, and only
            // that one colour is fetched below.
            if((dirtyFlags & 0x7L) != 0) {
                if(enabledSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A disabled label is drawn at a quarter of full opacity; an enabled one is fully
            // opaque.
            if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(enabled) ? 1f : 0.25f
                labelAlpha = ((enabledSafeUnbox) ? 1f : 0.25f);
            }
        }
        // Runs only when a colour was chosen above. If data or its value is null, dataValue stays
        // null and the chosen colour stays 0.
        if ((dirtyFlags & 0x60L) != 0) {

                if (data != null) {
                    // read data.getValue()
                    dataValue = data.getValue();
                }
            if ((dirtyFlags & 0x40L) != 0) {

                    if (dataValue != null) {
                        // read data.value.positiveButtonTextColor
                        dataPositiveButtonTextColor = dataValue.getPositiveButtonTextColor();
                    }
            }

            if ((dirtyFlags & 0x20L) != 0) {

                    if (dataValue != null) {
                        // read data.value.themeColorLowerAltC
                        dataThemeColorLowerAltC = dataValue.getThemeColorLowerAltC();
                    }
            }
        }
        // For example, enabled true with positiveButtonTextColor p sets the text colour to p.
        // Enabled false or null uses themeColorLowerAltC instead.
        if ((dirtyFlags & 0x7L) != 0) {

                // read safeUnbox(enabled) ? data.value.positiveButtonTextColor : data.value.themeColorLowerAltC
                labelTextColor = ((enabledSafeUnbox) ? (dataPositiveButtonTextColor) : (dataThemeColorLowerAltC));
        }

        // Alpha depends only on enabled, so a data-only change skips it. setAlpha needs API 11.
        if ((dirtyFlags & 0x6L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

            label.setAlpha(labelAlpha);
        }
        // The text colour is refreshed whenever data, enabled or all changed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.label.setTextColor(labelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): enabled
        flag 2 (0x4L): all
        flag 3 (0x8L): !safeUnbox(enabled) alpha
        flag 4 (0x10L): safeUnbox(enabled) alpha
        flag 5 (0x20L): !safeUnbox(enabled) text color
        flag 6 (0x40L): safeUnbox(enabled) text color
    flag mapping end*/
}
