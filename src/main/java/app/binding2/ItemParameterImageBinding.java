/*
 * Binds one image-parameter list item to its views. Callers pass values in through the typed
 * setters or through setVariable. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and pushes into the views
 * only the values whose bits are set. Three LiveData sources are observed through slots 0 to 2:
 * the theme colors, the enabled state and the status model's hidden state. Their value changes
 * return through onFieldChange as more dirty bits, and every later access to mDirtyFlags is done
 * under synchronized(this).
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.ui.util.BindingAdapters;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.ViewIds;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;

public class ItemParameterImageBinding extends ItemParameterImageBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * so mapBindings places them at indexes 7 to 11, after the bound views at 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentLayout, 7);
        sViewsWithIds.put(ViewIds.iconImage, 8);
        sViewsWithIds.put(ViewIds.statusIcon, 9);
        sViewsWithIds.put(ViewIds.accentCard, 10);
        sViewsWithIds.put(ViewIds.cardDone, 11);
    }

    public ItemParameterImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-slot array, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemParameterImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding registers LiveData in: 0 for
        // displayState, 1 for enabledData and 2 for the status model's hidden state, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Clearing the tags the layout used to locate bound views frees them once found;
        // setRootTag links this binding to the root, and invalidateAll schedules the first full
        // bind.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the all-fields bit and is part of every mask in executeBindings, so
                // assigning it alone, rather than OR-ing, still makes the next pass recompute and
                // apply every value.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a bind is still owed; only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id, using the same ids each setter passes to
        // notifyPropertyChanged; an unknown id returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        if (189 == variableId) {
            setDisplayState((LiveData<ThemeColors>) variable);
        }
        else if (94 == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else if (71 == variableId) {
            setEnabledData((LiveData<Boolean>) variable);
        }
        else if (82 == variableId) {
            setExpandedFlag((Boolean) variable);
        }
        else if (37 == variableId) {
            setElement((DescriptiveElement) variable);
        }
        else if (95 == variableId) {
            setSelectedFlag((Boolean) variable);
        }
        else if (6 == variableId) {
            setStatusModel((ClientScriptAffectedInputViewHolder) variable);
        }
        else if (1 == variableId) {
            setClickHandler((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayState(@Nullable LiveData<ThemeColors> DisplayState) {
        // Registering in slot 0 first replaces any LiveData observed there before, so later value
        // changes of the new one arrive as onFieldChange case 0 and set the same 0x1 bit.
        updateLiveDataRegistration(0, DisplayState);
        this.displayState = DisplayState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        // visibleFlag is a plain Boolean and is not observed; its bit 0x8 drives only the icon's
        // visibility.
        this.visibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setEnabledData(@Nullable LiveData<Boolean> EnabledData) {
        // Slot 1 observation: changes of enabledData set bit 0x2, which decides which card gets
        // which background color.
        updateLiveDataRegistration(1, EnabledData);
        this.enabledData = EnabledData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setExpandedFlag(@Nullable Boolean ExpandedFlag) {
        // Stores the value only: no bit is set and no rebind is requested, so this call changes
        // nothing on screen.
        this.expandedFlag = ExpandedFlag;
    }
    @Override
    public void setElement(@Nullable DescriptiveElement Element) {
        // The element's label feeds the title text and its content description through bit 0x20.
        this.element = Element;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSelectedFlag(@Nullable Boolean SelectedFlag) {
        this.selectedFlag = SelectedFlag;
    }
    @Override
    public void setStatusModel(@Nullable ClientScriptAffectedInputViewHolder StatusModel) {
        // The model itself is not observed; its hidden-state LiveData is registered in slot 2
        // inside executeBindings whenever bit 0x80 is set, so swapping models moves the
        // observation to the new model's LiveData.
        this.statusModel = StatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ParameterView ClickHandler) {
        this.clickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayState((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeEnabledData((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatusModelShimmerVisibleLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisplayState(LiveData<ThemeColors> DisplayState, int fieldId) {
        // fieldId 0 is the plain value change LiveData reports; only then is the bit set and true
        // returned, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledData(LiveData<Boolean> EnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusModelShimmerVisibleLiveData(LiveData<Boolean> ShimmerVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once so every step of this pass works on the same values.
        LiveData<ThemeColors> displayState = this.displayState;
        Boolean visibleFlag = this.visibleFlag;
        LiveData<Boolean> enabledData = this.enabledData;
        DescriptiveElement element = this.element;
        ClientScriptAffectedInputViewHolder statusModel = this.statusModel;
        Boolean shimmerVisibleDefault = null;
        int cardBackgroundColor = 0;
        ThemeColors displayStateValue;
        int iconColor;
        int textColor;
        int secondaryTextColor;

        // 0x201 is the displayState bit plus the all-fields bit. A null LiveData or a null value
        // gives colors of 0, which are applied. When neither bit is set, the zeros below are never
        // applied, because the same mask guards the color calls.
        if ((dirtyFlags & 0x201L) != 0) {
                if (displayState != null) {
                    displayStateValue = displayState.getValue();
                }
                else {
                    displayStateValue = null;
                }
                if (displayStateValue != null) {
                    iconColor = displayStateValue.getIconColor();
                    textColor = displayStateValue.getTextColor();
                    secondaryTextColor = displayStateValue.getSecondaryTextColor();
                }
                else {
                    textColor = 0;
                    secondaryTextColor = 0;
                    iconColor = 0;
                }
        }
        else {
            displayStateValue = null;
            textColor = 0;
            secondaryTextColor = 0;
            iconColor = 0;
        }
        // safeUnbox turns a null Boolean into false, so a null visibleFlag is applied as false.
        boolean visibleFlagSafeUnbox = (dirtyFlags & 0x208L) != 0 ? ViewDataBinding.safeUnbox(visibleFlag) : false;
        // 0x203 joins displayState, enabledData and all-fields, because the card colors depend on
        // both the theme and the enabled state.
        long enabledDirtyFlags = dirtyFlags & 0x203L;
        boolean enabledDataEnabled;
        if (enabledDirtyFlags != 0) {
                enabledDataEnabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            if (enabledDirtyFlags != 0) {
                // marks which of the two background colors has to be read below
                if (enabledDataEnabled) {
                        // Example: enabled true adds 0x2800 and false adds 0x1400; either way one
                        // bit matches 0x1800 and one matches 0x2400, so both colors are read
                        // below.
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }
        }
        else {
            enabledDataEnabled = false;
        }
        String elementLabel;
        // A null element gives a null label, which clears the title text when bit 0x220 is
        // applied.
        if ((dirtyFlags & 0x220L) != 0 && element != null) {
            elementLabel = element.getLabel();
        }
        else {
            elementLabel = null;
        }
        // 0x284 joins the hidden-state LiveData bit 0x4, the statusModel bit 0x80 and all-fields.
        long shimmerDirtyFlags = dirtyFlags & 0x284L;
        int shimmerVisibility;
        if (shimmerDirtyFlags != 0) {
                LiveData<Boolean> statusModelShimmerVisibleLiveData;
                if (statusModel != null) {
                    statusModelShimmerVisibleLiveData = statusModel.getHiddenState();
                }
                else {
                    statusModelShimmerVisibleLiveData = null;
                }
                // Re-registering slot 2 with the current model's LiveData, or with null, drops the
                // observation of any earlier model's LiveData.
                updateLiveDataRegistration(2, statusModelShimmerVisibleLiveData);
                // No model, no LiveData or a null value all unbox to false, which keeps the
                // content visible.
                boolean shimmerVisible = ViewDataBinding.safeUnbox(statusModelShimmerVisibleLiveData != null ? statusModelShimmerVisibleLiveData.getValue() : shimmerVisibleDefault);
            if (shimmerDirtyFlags != 0) {
                if (shimmerVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // the content is hidden while the shimmer is shown
                if (shimmerVisible) {
                        shimmerVisibility = View.GONE;
                }
                else {
                        shimmerVisibility = View.VISIBLE;
                }
        }
        else {
            shimmerVisibility = 0;
        }
        int backgroundColor;
        int highlightColor;
        // displayStateValue is read again here because the first block fills it only when 0x201 is
        // dirty; after a pure enabledData change it would otherwise still be null.
        if ((dirtyFlags & 0x3c00L) != 0) {
                if (displayState != null) {
                    displayStateValue = displayState.getValue();
                }
                if ((dirtyFlags & 0x1800L) != 0 && displayStateValue != null) {
                    backgroundColor = displayStateValue.getBackgroundColor();
                }
                else {
                    backgroundColor = 0;
                }
                if ((dirtyFlags & 0x2400L) != 0 && displayStateValue != null) {
                    highlightColor = displayStateValue.getHighlightColor();
                }
                else {
                    highlightColor = 0;
                }
        }
        else {
            backgroundColor = 0;
            highlightColor = 0;
        }
        long colorDirtyFlags = dirtyFlags & 0x203L;
        int otherCardBackgroundColor;
        // Example: with enabled true, background B and highlight H, cardView gets H and
        // mboundView7 gets B; with enabled false, cardView gets B and mboundView7 gets H.
        if (colorDirtyFlags != 0) {
                // the two cards swap their background colors depending on enabledData
                cardBackgroundColor = enabledDataEnabled ? highlightColor : backgroundColor;
                otherCardBackgroundColor = enabledDataEnabled ? backgroundColor : highlightColor;
        }
        else {
            otherCardBackgroundColor = 0;
        }
        if (colorDirtyFlags != 0) {
            // convertColorToDrawable wraps the int in a ColorDrawable, so a color of 0 yields a
            // fully transparent background.
            ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(cardBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(otherCardBackgroundColor));
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // setImageTintList exists only from API 21, so on older devices the icon keeps its own
            // colors.
            if (getBuildSdkInt() >= 21) {
                this.imageView.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            }
            this.mboundView5.setTextColor(secondaryTextColor);
            this.titleText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            BindingAdapters.setVisible(this.imageView, visibleFlagSafeUnbox);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // shimmerVisibility is GONE or VISIBLE here, because the same 0x284 mask computed it
            // above.
            this.mboundView2.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, elementLabel);
            // The content description mirrors the label, so accessibility services read the same
            // text that is shown.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(elementLabel);
            }
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
