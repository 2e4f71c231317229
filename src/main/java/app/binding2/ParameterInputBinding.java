/*
 * Binds one parameter input row to five variables: a theme-colour LiveData, a loading LiveData, an
 * enabled flag, an Input and a ParameterView item. The row has a title, a description panel, an
 * action icon shown from the mandatory flag, a dimmable icon and a subtitle, plus the two nested
 * bindings in the toolbar and childHeader fields. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind, and LiveData or nested-binding changes set the same bits
 * through onFieldChange. executeBindings takes and clears the bits under the lock, reads only what
 * those bits cover, pushes the results into the views and nested bindings, and then runs the
 * nested bindings. A click on the content container reaches onClick through BindingClickListener
 * and hands the current input to the item.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.BindingClickListener;
import app.parameter2.ParameterView;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterInputBinding extends ParameterDetailBinding implements BindingClickListener.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots are mapped from the layout: the two included layouts sit under the
        // root in slot 0 as slots 7 and 8, and the view with content_parameter_parameter goes into
        // slot 9. The constructor casts the slots by these indexes, so both places must stay in
        // step.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_input_action_icon", "item_input_action"},
            new int[] {7, 8},
            new int[] {ResourceIds.item_input_action_icon, ResourceIds.item_input_action});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.content_parameter_parameter, 9);
    }
    // views
    @NonNull
    private final ParameterInputDescriptionView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback21;

    public ParameterInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a ten-element array indexed by the slot
        // numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ParameterInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields handled in onFieldChange: ids 0 to 3, used
        // by data, childHeader, loading and toolbar. The order of the cast slots must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 4
            , (ItemInputActionBinding) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[6]
            , (FrameLayout) bindings[3]
            , (ParameterCardBinding) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Registering the included bindings as contained ties their rebind requests and lifecycle
        // to this binding.
        this.setContainedBinding(this.toolbar);
        // Tags were only needed while the views were being mapped, so they are cleared once each
        // view is held in a field.
        this.contentContainer.setTag(null);
        this.iconView.setTag(null);
        this.panelFrame.setTag(null);
        this.setContainedBinding(this.childHeader);
        this.actionIcon.setTag(null);
        this.titleView.setTag(null);
        // The description view is kept here because executeBindings pushes both the description
        // text and its render style into it.
        this.mboundView4 = (ParameterInputDescriptionView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new BindingClickListener(this, 1);
        // Starting with only the all bit set makes the first executeBindings push every value,
        // because each mask tested against the stored bits includes 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the bits instead of OR-ing is enough because 0x80 alone opens every
            // branch. The nested bindings are invalidated too, so their own views refresh in the
            // same pass.
            mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        childHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or either nested binding still has changes to apply. The
        // nested checks matter because executeBindings ends by running those bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (childHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. Values are cast unchecked, so passing the wrong kind of object
        // for a known id throws ClassCastException.
        boolean variableSet = true;
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (91 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (60 == variableId) {
            setInput((Input) variable);
        }
        else if (1 == variableId) {
            setItem((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // Registering under local id 0 sends later LiveData emissions to onFieldChange case 0,
        // which sets the same 0x1 bit. Registering again replaces the LiveData observed under that
        // id.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Local id 2 ties loading emissions to onFieldChange case 2, which sets 0x4 again.
        updateLiveDataRegistration(2, Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // enabled is a plain value and is not observed, so only this setter marks bit 0x10.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input Input) {
        // Input is not observed. Changes made inside an Input object after this call are not
        // picked up until the input bit or the all bit is set again.
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ParameterView Item) {
        // The item drives both nested bindings and the click target. onClick reads mItem at click
        // time, so a later setItem changes where clicks go without waiting for a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down gives the nested bindings the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        childHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed local id to the handler that sets its dirty bit. Returning true asks
        // for a rebind, and ids outside 0 to 3 report no change.
        switch (localFieldId) {
            case 0 :
                return onValueChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onDescriptorChanged((ParameterCardBinding) object, fieldId);
            case 2 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onAttributesChanged((ItemInputActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(LiveData<ThemeColors> object, int fieldId) {
        // Only field id 0, the whole-object change, marks the bit; any other field id returns
        // false. The three handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptorChanged(ParameterCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAttributesChanged(ItemInputActionBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees one consistent
        // set of values.
        LiveData<ThemeColors> data = this.data;
        LiveData<Boolean> loading = this.loading;
        Boolean enabled = this.enabled;
        Input input = this.input;
        ParameterView item = mItem;
        // Colours fall back to 0, strings to null and flags to false when data, its value or input
        // is null, and these defaults are written to the views.
        ThemeColors dataValue = null;
        int dataThemeColorLowerAltN = 0;
        int dataNegativeButtonTextColor = 0;
        int dataThemeColorLowerAltC = 0;
        int dataDialogTitleColor = 0;
        int dataPositiveButtonTextColor = 0;
        int subtitleTextColor = 0;
        int iconTintColor = 0;
        float iconAlpha = 0;
        String inputDisplayLabel = null;
        String inputDescription = null;
        String inputAttributesDescriptionRenderType = null;
        boolean textIsEmptyInputDescription = false;
        boolean inputMandatory = false;
        boolean inputReadOnly = false;

        // 0x81 means data or all. Only then are the three colours used directly by the title, the
        // hints and the action icon read.
        if ((dirtyFlags & 0x81L) != 0) {
                if (data != null) {
                    // read data.getValue()
                    dataValue = data.getValue();
                }

                if (dataValue != null) {
                    dataThemeColorLowerAltN = dataValue.getThemeColorLowerAltN();
                    dataNegativeButtonTextColor = dataValue.getNegativeButtonTextColor();
                    dataThemeColorLowerAltC = dataValue.getThemeColorLowerAltC();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {
                if (loading != null) {
                    // read loading.getValue()
                    loading.getValue();
                }
        }
        // 0xa1 means data, input or all, while the inner 0xa0 means input or all. Label,
        // description, mandatory flag and render type depend only on the input.
        if ((dirtyFlags & 0xa1L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                Attributes inputAttributes = null;
                if (input != null) {
                    // read input.attributes
                    inputAttributes = input.getAttributes();
                    // read input.displayLabel
                    inputDisplayLabel = input.getDisplayLabel();
                    // read input.description
                    inputDescription = input.getDescription();
                    // read input.mandatory
                    inputMandatory = input.getMandatory();
                }

                // The render type stays null when the input or its attributes are null.
                if (inputAttributes != null) {
                    // read input.attributes.descriptionRenderType
                    inputAttributesDescriptionRenderType = inputAttributes.getDescriptionRenderType();
                }

                // read !TextUtils.isEmpty(input.description)
                textIsEmptyInputDescription = !TextUtils.isEmpty(inputDescription);
            }
            // readOnly is read whenever data or input changed, because the subtitle colour and
            // icon tint depend on it together with the theme colours. A null input counts as not
            // read-only.
            if (input != null) {
                // read input.readOnly
                inputReadOnly = input.getReadOnly();
            }
            if((dirtyFlags & 0xa0L) != 0) {
                if(inputReadOnly) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // This chooses which theme colours are fetched below. Read-only sets 0x2000 and 0x800,
            // so only themeColorLowerAltC is read; editable sets 0x1000 and 0x400, for the
            // positive-button and dialog-title colours.
            if((dirtyFlags & 0xa1L) != 0) {
                if(inputReadOnly) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }

            // A read-only input dims the icon to a quarter of full opacity; an editable one leaves
            // it fully opaque.
            if ((dirtyFlags & 0xa0L) != 0) {
                // read input.readOnly ? 0.25f : 1f
                iconAlpha = ((inputReadOnly) ? (0.25f) : (1.0f));
            }
        }
        // 0x3c00 is the union of the four colour-choice bits. data.getValue() is read again here
        // because dataValue was only filled earlier when data or all was dirty. For example, an
        // input-only change (0x20) reaches this block with dataValue still null.
        if ((dirtyFlags & 0x3c00L) != 0) {

                if (data != null) {
                    // read data.getValue()
                    dataValue = data.getValue();
                }
            if ((dirtyFlags & 0x400L) != 0) {

                    if (dataValue != null) {
                        // read data.value.dialogTitleColor
                        dataDialogTitleColor = dataValue.getDialogTitleColor();
                    }
            }

            if ((dirtyFlags & 0x1000L) != 0) {

                    if (dataValue != null) {
                        // read data.value.positiveButtonTextColor
                        dataPositiveButtonTextColor = dataValue.getPositiveButtonTextColor();
                    }
            }
            if((dirtyFlags & 0x2800L) != 0) {

                    if (dataValue != null) {
                        // read data.value.themeColorLowerAltC
                        dataThemeColorLowerAltC = dataValue.getThemeColorLowerAltC();
                    }
            }
        }
        // With readOnly true and themeColorLowerAltC equal to c, both the subtitle colour and the
        // icon tint are c. With readOnly false, the subtitle uses dialogTitleColor and the tint
        // uses positiveButtonTextColor. If data or its value is null, both are 0.
        if((dirtyFlags & 0xa1L) != 0) {

                // read input.readOnly ? data.value.themeColorLowerAltC : data.value.dialogTitleColor
                subtitleTextColor = ((inputReadOnly) ? (dataThemeColorLowerAltC) : (dataDialogTitleColor));
                // read input.readOnly ? data.value.themeColorLowerAltC : data.value.positiveButtonTextColor
                iconTintColor = ((inputReadOnly) ? (dataThemeColorLowerAltC) : (dataPositiveButtonTextColor));
        }

        // 0xc0 means item or all, and the same item is handed to both nested bindings.
        if ((dirtyFlags & 0xc0L) != 0) {
            toolbar.setListener(item);
            childHeader.setValue(item);
        }
        // panelFrame gets true only when the description has text, because TextUtils.isEmpty
        // counts both null and empty as empty. actionIcon follows the mandatory flag.
        if ((dirtyFlags & 0xa0L) != 0) {
            toolbar.setInput(input);
            ViewBindingHelper.setVisible(this.panelFrame, textIsEmptyInputDescription);
            childHeader.setInput(input);
            ViewBindingHelper.setVisible(this.actionIcon, inputMandatory);
            TextViewBindingAdapter.setText(this.titleView, inputDisplayLabel);
            this.mboundView4.setInputDescContent(inputDescription);
            this.mboundView4.setInputDescStyle(inputAttributesDescriptionRenderType);
            // View.setAlpha exists from API 11, so on older builds the icon is not dimmed.
            if (getBuildSdkInt() >= 11) {

                iconView.setAlpha(iconAlpha);
            }
        }
        // The loading LiveData object itself is handed on, not a snapshot of its value.
        if ((dirtyFlags & 0x84L) != 0) {
            toolbar.setEnabledLiveData(loading);
            childHeader.setEnabled(loading);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            toolbar.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            toolbar.setViewModelLiveData(data);
            childHeader.setStatus(data);
            this.titleView.setTextColor(dataNegativeButtonTextColor);
            this.titleView.setHintTextColor(dataThemeColorLowerAltC);
            this.subtitleView.setHintTextColor(dataThemeColorLowerAltC);
            // setImageTintList needs API 21, so below that the action icon is not tinted.
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.actionIcon.setImageTintList(Converters.convertColorToColorStateList(dataThemeColorLowerAltN));
            }
        }
        // The click listener is attached only on a full invalidation, since the callback object
        // never changes after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.contentContainer.setOnClickListener(mCallback21);
        }
        // The icon tint and subtitle colour depend on both readOnly and the theme, so they refresh
        // when either data or input changed.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
            this.subtitleView.setTextColor(subtitleTextColor);
        }

        // The nested bindings run last, so the values this pass just set on them are applied in
        // the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(childHeader);
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        Input input = this.input;
        ParameterView item = mItem;
        // A click without an item does nothing. With an item, the current input is passed to
        // item.showInputElement, even if that input is null.
        boolean temp = item != null;
        if (temp) {
            item.showInputElement(input);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): childHeader
        flag 2 (0x4L): loading
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): enabled
        flag 5 (0x20L): input
        flag 6 (0x40L): item
        flag 7 (0x80L): all
        flag 8 (0x100L): !input.readOnly
        flag 9 (0x200L): input.readOnly
        flag 10 (0x400L): data.value.dialogTitleColor
        flag 11 (0x800L): data.value.themeColorLowerAltC
        flag 12 (0x1000L): data.value.positiveButtonTextColor
        flag 13 (0x2000L): data.value.themeColorLowerAltC
    flag mapping end*/
}
