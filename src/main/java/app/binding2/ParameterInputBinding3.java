/*
 * Binds a parameter Input, a ParameterView handler, theme colors held in LiveData and several
 * Boolean switches to a parameter row that embeds two child bindings, banner and includedCard.
 * Each setter stores its value, sets one dirty bit and requests a rebind, and the LiveData setters
 * also register observers so that later value changes set the same bits through onFieldChange.
 * executeBindings takes and clears the bits, derives colors, text, hint, visibility and focus
 * state, sets extra internal bits to record which branches were taken, writes only the views whose
 * masks match, and then runs both child bindings. A click on the input field reaches onClick
 * through mCallback2, which passes the current Input to the view model.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import app.barcode.ClientScriptAffectedInputViewHolder;
import callback.BindingClickListener;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

public class ParameterInputBinding3 extends InputParameterBinding2 implements BindingClickListener.ClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The include table is sized to the 18 binding slots, so every child layout index (12 and
        // 13) fits in it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(0, 
            new String[] {"item_input_action"},
            new int[] {13},
            new int[] {R.layout.item_input_action});
        INCLUDES.setIncludes(3, 
            new String[] {"item_input_action_icon"},
            new int[] {12},
            new int[] {R.layout.item_input_action_icon});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views that carry only an id, and no binding tag, are given slots 14 to 17 here so that
        // mapBindings can place them in the array.
        VIEWS_WITH_IDS.put(R.id.footer_layout, 14);
        VIEWS_WITH_IDS.put(R.id.footer_icon, 15);
        VIEWS_WITH_IDS.put(R.id.footer, 16);
        VIEWS_WITH_IDS.put(R.id.count_label, 17);
    }
    // views
    private final ParameterInputDescriptionView mboundView2;
    // listeners
    private final View.OnClickListener mCallback2;

    public ParameterInputBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    private ParameterInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the base class is the number of observable slots, which are ids 0 to 4
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (ItemInputActionBinding) bindings[12]
            , (IconView) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[17]
            , (AppCompatImageButton) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (FrameLayout) bindings[6]
            , (ParameterCardBinding) bindings[13]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[16]
            , (TextView) bindings[4]
            , (EditText) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[3]
            );
        // Attaching each child binding to this one routes the child's rebind requests through this
        // binding, so one pass updates both.
        setContainedBinding(this.banner);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.statusIcon.setTag(null);
        this.overlayContainer.setTag(null);
        setContainedBinding(this.includedCard);
        this.thumbnail.setTag(null);
        this.mboundView2 = (ParameterInputDescriptionView) bindings[7];
        this.mboundView2.setTag(null);
        this.rowLayout.setTag(null);
        this.counterText.setTag(null);
        this.inputField.setTag(null);
        this.footerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 is part of every mask tested against setter bits, so a full
                // invalidation recomputes and writes every view; both children are invalidated too
                // because they hold their own flags.
                mDirtyFlags = 0x2000L;
        }
        banner.invalidateAll();
        includedCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The row only counts as settled when neither this binding nor either child still has bits
        // set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (includedCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                // The LiveData casts are unchecked, so a LiveData holding the wrong element type
                // only fails later, when its value is read.
                setStatusData((LiveData<ThemeColors>) variable);
            }
            else if (71 == variableId) {
                setCheckedData((LiveData<Boolean>) variable);
            }
            else if (60 == variableId) {
                setInput((Input) variable);
            }
            else if (76 == variableId) {
                setShowBanner((Boolean) variable);
            }
            else if (1 == variableId) {
                setViewModel((ParameterView) variable);
            }
            else if (82 == variableId) {
                setVisibleFlag((Boolean) variable);
            }
            else if (91 == variableId) {
                setCanEdit((Boolean) variable);
            }
            else if (95 == variableId) {
                setIsEnabled((Boolean) variable);
            }
            else if (6 == variableId) {
                setUiState((ClientScriptAffectedInputViewHolder) variable);
            }
            else if (84 == variableId) {
                setShowHint((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so their LiveData is observed over the same lifecycle
        // as this binding's own slots.
        super.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
        this.includedCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2 and 4 are the LiveData registered by setStatusData, setCheckedData and
        // executeBindings. Returning true makes the base class schedule a rebind for the bit that
        // the handler set.
        switch (localFieldId) {
            case 0 :
                return onValueChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onIconChanged((ParameterCardBinding) object, fieldId);
            case 2 :
                return onReadOnlyChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onActionChanged((ItemInputActionBinding) object, fieldId);
            case 4 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(LiveData<ThemeColors> ViewModelStatus, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id is ignored and returns false, so
        // it triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ParameterCardBinding Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onReadOnlyChanged(LiveData<Boolean> Input_readOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionChanged(ItemInputActionBinding FooterIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> Input_loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStatusData(LiveData<ThemeColors> StatusData) {
        // Registering slot 0 before the value is stored means later emissions from this LiveData
        // reach onValueChanged and set bit 0x1 again.
        updateLiveDataRegistration(0, StatusData);
        this.mStatusData = StatusData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setCheckedData(LiveData<Boolean> isLoading) {
        // Slot 2 ties this LiveData to onReadOnlyChanged and bit 0x4, which drives the children's
        // enabled state in executeBindings.
        updateLiveDataRegistration(2, isLoading);
        this.mCheckedData = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        // Bit 0x20 feeds most of the input-derived text, hint, read-only and loading decisions, so
        // a new Input recomputes nearly the whole row.
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setShowBanner(Boolean showHint) {
        // Stored as mShowHint, which executeBindings reads under bit 0x40 to set the input field's
        // focusability.
        this.mShowHint = showHint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ParameterView viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(Boolean visibleFlag) {
        // Stored as mEnabled; executeBindings shows the category text only when this unboxes to
        // true and the category is non-empty.
        this.mEnabled = visibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setCanEdit(Boolean canEdit) {
        this.mCanEdit = canEdit;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(Boolean isEnabled) {
        // Stored as mVisible, which decides whether the input field stays visible while the Input
        // reports loading.
        this.mVisible = isEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setUiState(ClientScriptAffectedInputViewHolder uiState) {
        // The holder's hidden-state LiveData is only looked up and registered during the next
        // executeBindings, under bit 0x800.
        this.mDisplayState = uiState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setShowHint(Boolean showBanner) {
        // Stored as mShowBanner, which hides the status icon for editable inputs when true.
        this.mShowBanner = showBanner;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits atomically lets setters that run during this pass queue
            // a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> statusData = mStatusData;
        LiveData<Boolean> isLoading = mCheckedData;
        Input input = mInput;
        Boolean showHint = mShowHint;
        ParameterView viewModel = mViewModel;
        Boolean enabled = mEnabled;
        Boolean checked = mCanEdit;
        Boolean visible = mVisible;
        ClientScriptAffectedInputViewHolder displayState = mDisplayState;
        Boolean showBanner = mShowBanner;
        ThemeColors statusDataValue = null;
        int iconTintColor = 0;
        int backgroundColor = 0;
        int titleColor = 0;
        int secondaryColor = 0;
        int hintColor = 0;
        int accentColor = 0;
        int indicatorColor = 0;

        // A null LiveData or a null value leaves all seven colors at 0, which is transparent, and
        // passes null to applyThemeColors.
        if ((dirtyFlags & 0x2001L) != 0) {
                if (statusData != null) {
                    statusDataValue = statusData.getValue();
                }
                if (statusDataValue != null) {
                    iconTintColor = statusDataValue.getIconTintColor();
                    backgroundColor = statusDataValue.getDialogBackgroundColor();
                    titleColor = statusDataValue.getDialogTitleColor();
                    secondaryColor = statusDataValue.getNegativeButtonTextColor();
                    hintColor = statusDataValue.getHintTextColor();
                    accentColor = statusDataValue.getAccentColor();
                    indicatorColor = statusDataValue.getIndicatorColor();
                }
        }
        if ((dirtyFlags & 0x2004L) != 0 && isLoading != null) {
                Boolean isLoadingValue = isLoading.getValue();
        }

        boolean readOnly;
        boolean notLoading;
        boolean hasDescription;
        boolean editable;
        String descriptionRenderType;
        String description;
        String displayLabel;
        boolean mandatory;
        String category;
        // Mask 0x3420 covers full invalidation, Input and the two Boolean setters that reach the
        // read-only and loading branches. Each inner part then recomputes only what its own
        // narrower mask needs and defaults the rest.
        if ((dirtyFlags & 0x3420L) != 0) {
            long inputDirty = dirtyFlags & 0x2020L;
            if (inputDirty != 0) {
                Attributes inputAttributes;
                if (input != null) {
                    category = input.getCategory();
                    inputAttributes = input.getAttributes();
                    description = input.getDescription();
                    displayLabel = input.getDisplayLabel();
                    mandatory = input.getMandatory();
                } else {
                    category = null;
                    inputAttributes = null;
                    description = null;
                    displayLabel = null;
                    mandatory = false;
                }
                if (inputAttributes != null) {
                    descriptionRenderType = inputAttributes.getDescriptionRenderType();
                } else {
                    descriptionRenderType = null;
                }
                // An empty or null description gives false, which later hides overlayContainer;
                // for example a description of "" yields hasDescription false.
                hasDescription = !TextUtils.isEmpty(description);
            } else {
                category = null;
                descriptionRenderType = null;
                description = null;
                displayLabel = null;
                mandatory = false;
                hasDescription = false;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (input != null) {
                    readOnly = input.getReadOnly();
                } else {
                    readOnly = false;
                }
                if (inputDirty != 0) {
                    // These bits record the branch taken: 0x40000 (not read-only) later allows the
                    // placeholder to be read at the hint step, and 0x80000 does not.
                    if (readOnly) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    // Bit 0x1000000 (not read-only) gates reading mShowBanner; for a read-only
                    // input that value is never consulted.
                    if (readOnly) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x2020L) != 0) {
                    editable = !readOnly;
                } else {
                    editable = false;
                }
            } else {
                editable = false;
                readOnly = false;
            }
            long loadingDirty = dirtyFlags & 0x2420L;
            if (loadingDirty != 0) {
                boolean loading;
                if (input != null) {
                    loading = input.isLoading();
                } else {
                    loading = false;
                }
                // Bit 0x10000 (loading) gates reading mVisible, so the visible-while-loading
                // switch only matters for an Input that is loading.
                notLoading = !loading;
                if (loadingDirty != 0) {
                    if (!loading) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                notLoading = false;
            }
        } else {
            descriptionRenderType = null;
            description = null;
            displayLabel = null;
            category = null;
            hasDescription = false;
            editable = false;
            mandatory = false;
            readOnly = false;
            notLoading = false;
        }

        // A null mShowHint unboxes to false, so the field is not focusable until a true value is
        // supplied.
        boolean focusable = (dirtyFlags & 0x2040L) != 0 ? ViewDataBinding.safeUnbox(showHint) : false;

        long enabledDirty = dirtyFlags & 0x2120L;
        boolean enabledBoolean;
        if (enabledDirty != 0) {
            enabledBoolean = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0) {
                // Bit 0x8000 (enabled) is needed before the category is fetched again for the
                // visibility decision below.
                if (enabledBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        } else {
            enabledBoolean = false;
        }

        long hiddenDirty = dirtyFlags & 0x2810L;
        int footerVisibility;
        if (hiddenDirty != 0) {
            LiveData<Boolean> hiddenState;
            if (displayState != null) {
                hiddenState = displayState.getHiddenState();
            } else {
                hiddenState = null;
            }
            // INVISIBLE keeps the footer's space in the layout; it switches to VISIBLE only when
            // the hidden state is false or absent.
            footerVisibility = View.INVISIBLE;
            // Re-registering slot 4 on each pass keeps it following whatever LiveData the current
            // uiState returns, so later emissions set bit 0x10 through onLoadingChanged.
            updateLiveDataRegistration(4, hiddenState);
            // A missing holder, a missing LiveData or a null value all unbox to false, which
            // leaves the footer visible.
            boolean hidden = ViewDataBinding.safeUnbox(hiddenState != null ? hiddenState.getValue() : null);
            if (hiddenDirty != 0) {
                dirtyFlags |= hidden ? 0x200000L : 0x100000L;
            }
            if (!hidden) {
                footerVisibility = View.VISIBLE;
            }
        } else {
            footerVisibility = View.VISIBLE;
        }

        String inputPlaceholder;
        boolean catBoolean;
        if ((dirtyFlags & 0x48000L) != 0) {
            // The category is fetched a second time here because the first fetch only ran when the
            // Input bits were set; this path can also be reached through mEnabled.
            if ((dirtyFlags & 0x8000L) != 0) {
                if (input != null) {
                    category = input.getCategory();
                }
                catBoolean = !TextUtils.isEmpty(category);
            } else {
                catBoolean = false;
            }
            if ((dirtyFlags & 0x40000L) != 0 && input != null) {
                inputPlaceholder = input.getPlaceholder();
            } else {
                inputPlaceholder = null;
            }
        } else {
            inputPlaceholder = null;
            catBoolean = false;
        }

        // Unboxing a null mVisible gives false, so a loading Input hides the input field unless
        // the switch is explicitly true.
        boolean visibleWhileLoading = (dirtyFlags & 0x10000L) != 0 ? ViewDataBinding.safeUnbox(visible) : false;
        boolean showBannerBoolean = (dirtyFlags & 0x1000000L) != 0 ? ViewDataBinding.safeUnbox(showBanner) : false;
        boolean showCategory;
        if ((dirtyFlags & 0x2120L) != 0) {
            showCategory = enabledBoolean ? catBoolean : false;
        } else {
            showCategory = false;
        }
        // Example: Input.isLoading() is false, so notLoading is true and the field is shown
        // whatever mVisible holds; if it is true and mVisible is null, the field is hidden.
        boolean inputVisible = (dirtyFlags & 0x2420L) != 0 ? (notLoading ? true : visibleWhileLoading) : false;
        // A read-only input gets an empty hint instead of its placeholder. If the read-only branch
        // was never taken, the placeholder is already null.
        String hint = (dirtyFlags & 0x2020L) != 0 ? (readOnly ? "" : inputPlaceholder) : null;

        // 0 is View.VISIBLE, so the icon stays shown unless hideStatusIcon below switches it to
        // GONE.
        int visibility = 0;
        long readOnlyDirty = dirtyFlags & 0x3020L;
        if (readOnlyDirty != 0) {
            // read-only inputs always hide the status icon
            boolean hideStatusIcon = true;
            if (!readOnly) {
                // For an editable input the icon is hidden only when mShowBanner unboxes to true.
                hideStatusIcon = showBannerBoolean;
            }
            if (readOnlyDirty != 0) {
                dirtyFlags |= hideStatusIcon ? 0x800000L : 0x400000L;
            }
            if (hideStatusIcon) {
                visibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x2080L) != 0) {
            // Both children receive the same ParameterView, which also handles this row's click in
            // onClick.
            this.banner.setListener(viewModel);
            this.includedCard.setValue(viewModel);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // This block and the rest of the Input block below use values computed in the 0x2020
            // branch, which are null or false when there is no Input.
            this.banner.setInput(input);
            TextViewBindingAdapter.setText(this.subtitleText, category);
            ViewBindingHelper.setVisible(this.overlayContainer, hasDescription);
            this.includedCard.setInput(input);
            ViewBindingHelper.setVisible(this.thumbnail, mandatory);
            this.mboundView2.setInputDescContent(description);
            this.mboundView2.setInputDescStyle(descriptionRenderType);
            TextViewBindingAdapter.setText(this.counterText, displayLabel);
            this.inputField.setEnabled(editable);
            this.inputField.setHint(hint);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.banner.setEnabledLiveData(isLoading);
            this.includedCard.setEnabled(isLoading);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.banner.setEnabled(checked);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.banner.setViewModelLiveData(statusData);
            this.titleText.setTextColor(titleColor);
            this.subtitleText.setTextColor(secondaryColor);
            // Ten separate views take their colors from the same status value, so they change
            // together whenever statusData emits a value.
            ViewBindingAdapter.setBackground(this.actionButton, Converters.convertColorToDrawable(backgroundColor));
            this.includedCard.setStatus(statusData);
            ViewBindingHelper.setTintColor(this.thumbnail, indicatorColor);
            this.counterText.setTextColor(secondaryColor);
            this.inputField.setTextColor(titleColor);
            this.inputField.setHintTextColor(hintColor);
            ViewBindingHelper.applyThemeColors(this.inputField, statusDataValue);
            // setImageTintList exists on ImageView only from API level 21, so older platforms keep
            // their default tint.
            if(getBuildSdkInt() >= 21) {
                this.actionButton.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                this.statusIcon.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        if ((dirtyFlags & 0x2120L) != 0) {
            ViewBindingHelper.setVisible(this.subtitleText, showCategory);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.statusIcon.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.inputField.setFocusable(focusable);
            this.inputField.setFocusableInTouchMode(focusable);
        }
        // Bit 0x2000 is set only by invalidateAll, so the click listener is attached during full
        // invalidations and not on ordinary updates.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.inputField.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2420L) != 0) {
            ViewBindingHelper.setVisible(this.inputField, inputVisible);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        // Running the children last applies the values just passed to them in this same pass
        // rather than on a later frame.
        executeBindingsOn(banner);
        executeBindingsOn(includedCard);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the current fields at click time, so the Input passed on is the most recently set
        // one and may be null; with no view model the click does nothing.
        Input input = mInput;
        ParameterView viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.showInputElement(input);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
