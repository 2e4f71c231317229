/*
 * Binds an input parameter's label, mandatory marker, description and colours to one inflated
 * layout, and feeds the same values to two included layouts, the header and footer bindings. Each
 * setter stores its value, sets a bit in a shared dirty mask and requests a rebind. LiveData
 * values are also registered in numbered observer slots, whose change callbacks set the same bits.
 * executeBindings later takes and clears the mask, recomputes only the groups whose bits are set,
 * pushes the results into the views and included bindings, and then runs their pending bindings.
 * The mask is read and written only inside synchronized blocks, so a bit set during a pass is kept
 * for the next pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.BindingAdapters;
import app.barcode.ClientScriptAffectedInputViewHolder;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.model.ThemeColors;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

/**
 * The view fields and the items, visible, enabled, input, style and icon variables come from
 * ActionDetailBinding; this class supplies the logic that fills them.
 */
public class ParameterInputDescriptionBinding extends ActionDetailBinding  {

    /**
     * Tells mapBindings which slots hold included layouts, so it can create their child bindings
     * while walking the view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the slot count passed to mapBindings; the root at slot 0 includes one
        // layout placed at slot 7, and the view at slot 2 includes another placed at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"item_input_action"},
            new int[] {7},
            new int[] {LayoutIds.item_input_action});
        sIncludes.setIncludes(2, 
            new String[] {"item_input_action_icon"},
            new int[] {6},
            new int[] {LayoutIds.item_input_action_icon});
        // Views found by id rather than by binding tag, mapped to slots 8 to 12 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.icon, 8);
        sViewsWithIds.put(ViewIds.descriptionDetail, 9);
        sViewsWithIds.put(ViewIds.footerContentLayout, 10);
        sViewsWithIds.put(ViewIds.descRecyclerView, 11);
        sViewsWithIds.put(ViewIds.inputDescriptionLayout, 12);
    }
    // views
    private final ParameterInputDescriptionView mboundView0;

    /**
     * mapBindings walks root once and returns a 13-entry array indexed by the slots above; the
     * private constructor then casts each entry to its view type.
     */
    public ParameterInputDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ParameterInputDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observer slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (ItemInputActionBinding) bindings[6]
            , (IconView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[10]
            , (ParameterCardBinding) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[11]
            , (CardView) bindings[12]
            , (ConstraintLayout) bindings[2]
            );
        // Registering the included bindings as contained ties them into this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.header);
        // Clearing the tags that mapBindings used to locate these views stops them from being
        // matched again.
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.footer);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        // Slot 5 is not passed to the superclass; it is kept here because only this class sets the
        // description content and style on it.
        this.mboundView0 = (ParameterInputDescriptionView) bindings[5];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves every group dirty, so the first pass writes all views even while their values are
        // still null.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty with bit 0x200, which every group mask in executeBindings
     * includes, and passes the reset on to both included bindings before scheduling a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if either included binding has work of its
     * own; the lock guards only the read of the local mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not use;
     * a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setItems((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setVisible((LiveData<Boolean>) variable);
        }
        else if (91 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (60 == variableId) {
            setInput((Input) variable);
        }
        else if (4 == variableId) {
            setStyle((ClientScriptAffectedInputViewHolder) variable);
        }
        else if (1 == variableId) {
            setIcon((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering in slot 0 replaces any LiveData observed there before, so replacing items and a
     * later change of its value both set bit 0x1.
     */
    @Override
    public void setItems(LiveData<ThemeColors> Items) {
        updateLiveDataRegistration(0, Items);
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    /**
     * Visible uses observer slot 2 and bit 0x4, the same bit onFlagChanged sets when its value
     * changes.
     */
    @Override
    public void setVisible(LiveData<Boolean> Visible) {
        updateLiveDataRegistration(2, Visible);
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Enabled, input, style and icon are plain values and are not observed, so only calling their
     * setter again marks their bit dirty.
     */
    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * The style itself sets bit 0x80, while the LiveData it exposes is observed separately, in
     * slot 4, during executeBindings.
     */
    @Override
    public void setStyle(ClientScriptAffectedInputViewHolder Style) {
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIcon(ParameterView Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passing the owner on lets the included bindings observe their own LiveData under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches an observer callback by slot: 0 is items, 2 is visible, 4 is the style's hidden
     * state, and 1 and 3 are the two included bindings; unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatsChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onIconBindingChanged((ParameterCardBinding) object, fieldId);
            case 2 :
                return onFlagChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onActionBindingChanged((ItemInputActionBinding) object, fieldId);
            case 4 :
                return onViewModelFlagChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for fieldId 0, the notification that the whole
     * observed object changed, and returns true so a rebind follows; any other field id returns
     * false.
     */
    private boolean onIconBindingChanged(ParameterCardBinding IconBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatsChanged(LiveData<ThemeColors> Stats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionBindingChanged(ItemInputActionBinding ActionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelFlagChanged(LiveData<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing the mask under the lock means a setter or observer firing
        // during this pass sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one consistent set of
        // values.
        LiveData<ThemeColors> items = this.items;
        LiveData<Boolean> visible = this.visible;
        Boolean enabled = this.enabled;
        Input input = this.input;
        ClientScriptAffectedInputViewHolder style = this.style;
        ParameterView icon = this.icon;
        ThemeColors itemsValue = null;
        int itemsValueThemeColorLowerAltN = 0;
        int itemsValueDialogTitleColor = 0;
        int itemsValueNegativeButtonTextColor = 0;
        Boolean visibleValue = null;
        Attributes inputInputAttributes = null;
        String inputDisplayLabel = null;
        String inputDescription = null;
        boolean inputMandatory = false;
        String inputInputAttributesDescriptionRenderType = null;
        LiveData<Boolean> styleShimmerVisibleLiveData = null;
        Boolean styleShimmerVisibleValue = null;
        boolean styleShimmerIsVisible = false;
        boolean styleShimmerIsHidden = false;
        boolean enabledValue = false;
        int headerVisibility = 0;

        // Runs on bit 0x1 or a full invalidation; a null items LiveData or a null value leaves all
        // three colours at 0.
        if ((dirtyFlags & 0x201L) != 0) {

                if (items != null) {
                    // read items.getValue()
                    itemsValue = items.getValue();
                }

                if (itemsValue != null) {
                    itemsValueThemeColorLowerAltN = itemsValue.getThemeColorLowerAltN();
                    itemsValueDialogTitleColor = itemsValue.getDialogTitleColor();
                    itemsValueNegativeButtonTextColor = itemsValue.getNegativeButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x204L) != 0) {

                if (visible != null) {
                    // read visible.getValue()
                    visibleValue = visible.getValue();
                }
        }
        // A null input leaves the label, the description and the render type null and mandatory
        // false; the render type also stays null when the input has no attributes.
        if ((dirtyFlags & 0x240L) != 0) {

                if (input != null) {
                    inputInputAttributes = input.getAttributes();
                    inputDisplayLabel = input.getDisplayLabel();
                    inputDescription = input.getDescription();
                    inputMandatory = input.getMandatory();
                }

                if (inputInputAttributes != null) {
                    inputInputAttributesDescriptionRenderType = inputInputAttributes.getDescriptionRenderType();
                }
        }
        // 0x2b0 combines full invalidation with the style (0x80), enabled (0x20) and style
        // LiveData value (0x10) bits, because header visibility depends on all three.
        if ((dirtyFlags & 0x2b0L) != 0) {

                if (style != null) {
                    // read style.getShimmerVisibleLiveData()
                    styleShimmerVisibleLiveData = style.getHiddenState();
                }
                // Re-registering on every pass follows a style that returns a different LiveData,
                // and a null style passes null, which drops the slot 4 observer.
                updateLiveDataRegistration(4, styleShimmerVisibleLiveData);

                if (styleShimmerVisibleLiveData != null) {
                    styleShimmerVisibleValue = styleShimmerVisibleLiveData.getValue();
                }

                // A null LiveData and a null value both count as not visible.
                if (styleShimmerVisibleValue != null) {
                    styleShimmerIsVisible = styleShimmerVisibleValue;
                } else {
                    styleShimmerIsVisible = false;
                }
                styleShimmerIsHidden = !styleShimmerIsVisible;
                // Bits 0x1000 and 0x2000 live only in this local copy; 0x2000 gates the unboxing
                // of enabled just below.
                if (!styleShimmerIsVisible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
        }
        // A null enabled unboxes to false.
        if ((dirtyFlags & 0x2000L) != 0) {
                enabledValue = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x2b0L) != 0) {

                // the header is shown only while enabled and no shimmer is visible
                if (!styleShimmerIsHidden) {
                    enabledValue = false;
                }
                // Worked cases: enabled true with a null hidden state gives VISIBLE; enabled true
                // with a hidden state of true skips the unboxing, leaves enabledValue false and
                // gives GONE; enabled null gives GONE.
                dirtyFlags |= enabledValue ? 0x800L : 0x400L;
                headerVisibility = enabledValue ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the computation above, so the header root is written only on
        // passes where headerVisibility was recomputed.
        if ((dirtyFlags & 0x2b0L) != 0) {
                this.header.getRoot().setVisibility(headerVisibility);
        }
        // The icon goes to both included bindings, through different setters.
        if ((dirtyFlags & 0x300L) != 0) {
                this.header.setIcon(icon);
                this.footer.setValue(icon);
        }
        // The label, mandatory marker and description are written together because all of them
        // come from the input read under the same mask.
        if ((dirtyFlags & 0x240L) != 0) {
                this.header.setInput(input);
                this.footer.setInput(input);
                TextViewBindingAdapter.setText(this.titleText, inputDisplayLabel);
                BindingAdapters.setMandatory(this.imageView, inputMandatory);
                this.mboundView0.setInputDescContent(inputDescription);
                this.mboundView0.setInputDescStyle(inputInputAttributesDescriptionRenderType);
        }
        // The same visible LiveData object is handed to both included bindings, which observe it
        // themselves.
        if ((dirtyFlags & 0x204L) != 0) {
                this.header.setVisible(visible);
                this.footer.setEnabled(visible);
        }
        if ((dirtyFlags & 0x220L) != 0) {
                this.header.setEnabled(enabled);
        }
        // The colours read from the items value are applied here; with no value they are written
        // as 0, which is a fully transparent colour int.
        if ((dirtyFlags & 0x201L) != 0) {
                this.header.setItems(items);
                this.subtitleText.setTextColor(itemsValueDialogTitleColor);
                this.footer.setStatus(items);
                this.titleText.setTextColor(itemsValueNegativeButtonTextColor);
                BindingAdapters.setTint(this.imageView, itemsValueThemeColorLowerAltN);
        }
        // The child bindings run after their variables are set, so they see this pass's values.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
