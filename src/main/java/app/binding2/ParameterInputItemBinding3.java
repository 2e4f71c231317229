/*
 * Binds one parameter-input item view to its variables: colors, loading state, the Input model,
 * visibility, enabled state, a chart option, a source view and three input field holders. Each
 * setter stores its variable, sets one bit in mDirtyFlags under the lock on this, and requests a
 * rebind. Observed LiveData changes arrive through onFieldChange and set bits in the same way.
 * executeBindings then takes a snapshot of those bits and recomputes only the view properties
 * whose masks overlap them. The included header and footer bindings receive forwarded values and
 * are flushed at the end of each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.barcode.ClientScriptAffectedInputViewHolder;
import app.di.factories.SliderModel;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.mobilesky.parameter.view.ParameterNumberSlider;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.ui.views.IconView;

/**
 * Its view fields and variable fields live in ParameterBinding; this subclass adds only the
 * description view and the dirty-flag state.
 */
public class ParameterInputItemBinding3 extends ParameterBinding {

    /**
     * Describes which layouts are included and which binding slots their bindings occupy; it is
     * filled in once by the static initializer.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their binding slots, 20 to 30, so
     * mapBindings can still place those views in the array.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The description view in slot 9, kept here because the base class has no field for it.
     */
    private final ParameterInputDescriptionView mboundView1;
    /**
     * Holds one bit per variable or observed field, plus 0x8000 for "rebind everything". Bits
     * above 0x8000 appear only on the local copy inside executeBindings. The initial -1 is
     * overwritten by invalidateAll in the constructor, and every read and write is made under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 31-slot array, using the include and id
     * tables from the static initializer.
     */
    public ParameterInputItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }


    private ParameterInputItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of local observable fields, which matches onFieldChange
        // cases 0 to 6. Each cast picks the view the layout mapped into that slot.
        super(bindingComponent, root, 7, (ItemInputActionBinding) bindings[18], (IconView) bindings[21], (LinearLayout) bindings[20], (TextView) bindings[4], (Barrier) bindings[24], (Guideline) bindings[28], (ConstraintLayout) bindings[1], (View) bindings[17], (Barrier) bindings[27], (EditText) bindings[8], (ConstraintLayout) bindings[7], (EditText) bindings[16], (ConstraintLayout) bindings[15], (Guideline) bindings[22], (FrameLayout) bindings[25], (ParameterCardBinding) bindings[19], (AppCompatImageView) bindings[2], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[3], (ParameterNumberSlider) bindings[11], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[13], (View) bindings[30], (View) bindings[23], (ConstraintLayout) bindings[10], (View) bindings[26], (Barrier) bindings[6], (Barrier) bindings[29]);
        // Marks header as contained in this binding, so its rebind requests are coordinated by
        // this parent.
        this.setContainedBinding(this.header);
        // mapBindings finds bound views by their layout tags; once mapped, those tags are cleared
        // from each view.
        this.title.setTag((Object) null);
        this.container.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.firstInput.setTag((Object) null);
        this.firstRow.setTag((Object) null);
        this.secondInput.setTag((Object) null);
        this.secondRow.setTag((Object) null);
        this.setContainedBinding(this.footer);
        this.image.setTag((Object) null);
        this.maxLabel.setTag((Object) null);
        this.mboundView1 = (ParameterInputDescriptionView) bindings[9];
        this.mboundView1.setTag((Object) null);
        this.minLabel.setTag((Object) null);
        this.label.setTag((Object) null);
        this.slider.setTag((Object) null);
        this.sliderRow.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.caption.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.startBarrier.setTag((Object) null);
        // Associates the root view with this binding so it can later be looked up from the view.
        this.setRootTag(root);
        // Sets only the 0x8000 bit, which every mask in executeBindings includes, so the first
        // pass binds all views.
        this.invalidateAll();
    }


    /**
     * Local field 6 (an ItemInputActionBinding). Only fieldId 0, a whole-object change, sets bit
     * 64 and returns true; any other property id returns false, so no rebind is scheduled.
     */
    private boolean onChangeInputActionItem(ItemInputActionBinding binding, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                    return true;
                }
            }

            default: {
                return false;
            }
        }
    }


    /**
     * Handles local field 5, which executeBindings registers for the primary field's hidden-state
     * LiveData. Bit 32 lies inside masks 0xA220 and 0x8220, so the header visibility and the first
     * input visibility are recomputed.
     */
    private boolean onChangeReadOnlyLiveData(LiveData<Boolean> data, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            }

            default: {
                return false;
            }
        }
    }


    /**
     * Handles local field 4, registered for the secondary field's hidden-state LiveData. Bit 16
     * lies in 0xC010 and 0xC090, which cover the second input visibility, editability and the
     * divider.
     */
    private boolean onChangeMandatoryLiveData(LiveData<Boolean> data, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            }

            default: {
                return false;
            }
        }
    }


    /**
     * Handles local field 3, registered for the tertiary field's hidden-state LiveData. Bit 8 lies
     * in 0x9408, so the slider and min/max labels are re-evaluated.
     */
    private boolean onChangeRenderLiveData(LiveData<Boolean> data, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            }

            default: {
                return false;
            }
        }
    }


    /**
     * Handles local field 1 (a ParameterCardBinding). A whole-object change sets bit 2.
     */
    private boolean onChangeIconActionItem(ParameterCardBinding binding, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            }

            default: {
                return false;
            }
        }
    }


    /**
     * Handles local field 2, which setLoading registers for the loading LiveData. Bit 4 lies in
     * 0x8004, which re-forwards loading to header and footer.
     */
    private boolean onChangeVisibleLiveData(LiveData<Boolean> data, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            }

            default: {
                return false;
            }
        }
    }


    /**
     * Handles local field 0, which setColors registers for the colors LiveData. Bit 1 lies in
     * 0x8001, so every theme color is reapplied when the colors value changes.
     */
    private boolean onChangeValueLiveData(LiveData<ThemeColors> data, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }

            default: {
                return false;
            }
        }
    }

    /**
     * Bit 8192 is covered by 0xA000, which forwards enabled to the header, and by 0xA220, because
     * header visibility also depends on enabled.
     */
    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(91);
        super.requestRebind();
    }


    /**
     * Bit 256 lies inside 0x8180, the render-type group. visible chooses which start margin is
     * applied to the start barrier for non-LINE inputs.
     */
    @Override
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * Bit 1024 lies in 0x8400 (min/max text), 0x8480 (slider container) and 0x9408 (slider and
     * label visibility).
     */
    @Override
    public void setChartOption(SliderModel.VisibleSliderModel chartOption) {
        this.mChartOption = chartOption;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setColors(LiveData<ThemeColors> colors) {
        // The colors LiveData is registered as local field 0 before it is stored. Later value
        // changes therefore reach onChangeValueLiveData even without another setColors call.
        this.updateLiveDataRegistration(0, colors);
        this.mColors = colors;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(189);
        super.requestRebind();
    }


    // Besides the variable bits, the dirty flags also record which side of each condition was taken.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. Setters called during the pass then
        // mark a fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LiveData<ThemeColors> colors = this.mColors;
        final LiveData<Boolean> loading = this.mLoading;
        final Input input = this.mInput;
        final Boolean visible = this.mVisible;
        final ClientScriptAffectedInputViewHolder primaryField = this.mPrimaryField;
        final SliderModel.VisibleSliderModel chartOption = this.mChartOption;
        final ParameterView source = this.mSource;
        final ClientScriptAffectedInputViewHolder tertiaryField = this.mTertiaryField;
        final Boolean enabled = this.mEnabled;
        final ClientScriptAffectedInputViewHolder secondaryField = this.mSecondaryField;
        ThemeColors colorsGetValue = null;
        int colorsLowerAltN = 0;
        int colorsLowerAltH = 0;
        int colorsDialogTitle = 0;
        int colorsNegativeButtonText = 0;
        int colorsLowerAltC = 0;
        Attributes inputAttributes = null;
        RenderType inputAttributesRenderType = null;
        String inputAttributesDescriptionRenderType = null;
        String inputDescriptionContent = null;
        String inputDisplayLabel = null;
        boolean inputMandatory = false;
        boolean inputReadonly = false;
        boolean isEditableInput = false;
        boolean isSliderRenderType = false;
        boolean isLineRenderType = false;
        int firstInputContainerVisibility = 0;
        int secondInputContainerVisibility = 0;
        boolean primaryFieldNotShimmering = false;
        int firstInputVisibility = 0;
        String chartOptionMinText = null;
        String chartOptionMaxText = null;
        boolean hasChartOption = false;
        LiveData secondaryFieldShimmerVisibleLiveData = null;
        Boolean secondaryFieldShimmerVisibleLiveDataGetValue = null;
        int secondInputVisibility = 0;
        String inputPlaceholder = null;
        int sliderContainerVisibility = 0;
        boolean enabledSafeUnbox = false;
        boolean isEditableLineInput = false;
        int headerVisibility = 0;
        float floatUi = 0.0f;
        int tertiaryFieldVisibility = 0;
        boolean secondaryFieldNotShimmering = false;

        // Runs only when colors changed or on a full rebind. Every color stays 0 when colors or
        // its current value is null.
        if ((dirtyFlags & 0x8001L) != 0x0L) {
            if (colors != null) {
                colorsGetValue = colors.getValue();
            }
            if (colorsGetValue != null) {
                colorsLowerAltN = colorsGetValue.getThemeColorLowerAltN();
                colorsLowerAltH = colorsGetValue.getThemeColorLowerAltH();
                colorsDialogTitle = colorsGetValue.getDialogTitleColor();
                colorsNegativeButtonText = colorsGetValue.getNegativeButtonTextColor();
                colorsLowerAltC = colorsGetValue.getThemeColorLowerAltC();
            }
        }
        if ((dirtyFlags & 0x8004L) != 0x0L && loading != null) {
            loading.getValue();
        }
        // This outer mask is the union of the input, visible, chart-option and secondary-field
        // groups. Each nested block narrows it to the variables it reads.
        if ((dirtyFlags & 0xC590L) != 0x0L) {
            // Attributes and render type are read when the input, the visible flag or the chart
            // option changed, since each depends on the render type.
            if ((dirtyFlags & 0x8580L) != 0x0L) {
                if (input != null) {
                    inputAttributes = input.getAttributes();
                }
                if ((dirtyFlags & 0x8080L) != 0x0L && inputAttributes != null) {
                    inputAttributesDescriptionRenderType = inputAttributes.getDescriptionRenderType();
                }
                if (inputAttributes != null) {
                    inputAttributesRenderType = inputAttributes.getRenderType();
                }
                if ((dirtyFlags & 0x8480L) != 0x0L) {
                    // The recorded SLIDER branch bit (0x2000000000) later enables the chart-option
                    // and slider-container checks.
                    isSliderRenderType = inputAttributesRenderType == RenderType.SLIDER;
                    if (isSliderRenderType) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x8080L) != 0x0L) {
                    final boolean isNotLineRenderType = inputAttributesRenderType != RenderType.LINE;
                    if (isNotLineRenderType) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                    // Uses 0 for VISIBLE and 8 for GONE. A LINE input hides the first row and
                    // shows the second row; any other render type, null included, does the
                    // reverse.
                    firstInputContainerVisibility = isNotLineRenderType ? 0 : 8;
                }
                if ((dirtyFlags & 0x8180L) != 0x0L) {
                    isLineRenderType = inputAttributesRenderType == RenderType.LINE;
                    if ((dirtyFlags & 0x8080L) != 0x0L) {
                        if (isLineRenderType) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    if (isLineRenderType) {
                        // The non-LINE branch bit 0x100000 later drives the start-margin lookup
                        // from visible.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                    if ((dirtyFlags & 0x8080L) != 0x0L) {
                        secondInputContainerVisibility = isLineRenderType ? 0 : 8;
                    }
                }
            }
            // Label, description and mandatory flag come only from input. When input is null they
            // keep their defaults of null, null and false.
            if ((dirtyFlags & 0x8080L) != 0x0L && input != null) {
                inputDescriptionContent = input.getDescription();
                inputDisplayLabel = input.getDisplayLabel();
                inputMandatory = input.getMandatory();
            }
            // Read-only is re-read when input, secondaryField or secondary hidden state changed,
            // because the divider visibility depends on it. The editable branch bit 0x200000000
            // triggers a recalculation of the render type below.
            if ((dirtyFlags & 0xC090L) != 0x0L) {
                if (input != null) {
                    inputReadonly = input.getReadOnly();
                }
                if ((dirtyFlags & 0x8080L) != 0x0L) {
                    if (inputReadonly) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                isEditableInput = !inputReadonly;
                if (isEditableInput) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        if ((dirtyFlags & 0xA220L) != 0x0L) {
            // The primary field's hidden state is observed as local field 5; registering null
            // drops any earlier observer. A null holder or a null value unboxes to false.
            final LiveData primaryFieldShimmerVisibleLiveData = (primaryField != null) ? primaryField.getHiddenState() : null;
            this.updateLiveDataRegistration(5, primaryFieldShimmerVisibleLiveData);
            final boolean primaryFieldShimmerVisible = ViewDataBinding.safeUnbox(primaryFieldShimmerVisibleLiveData != null ? (Boolean) primaryFieldShimmerVisibleLiveData.getValue() : null);
            if ((dirtyFlags & 0x8220L) != 0x0L) {
                if (primaryFieldShimmerVisible) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
                if (primaryFieldShimmerVisible) {
                    // 4 is INVISIBLE, so a hidden primary field keeps its space in the layout.
                    // Otherwise the first input stays VISIBLE.
                    firstInputVisibility = 4;
                }
            }
            primaryFieldNotShimmering = !primaryFieldShimmerVisible;
            if (primaryFieldNotShimmering) {
                dirtyFlags |= 0x8000000000L;
            } else {
                dirtyFlags |= 0x4000000000L;
            }
        }
        if ((dirtyFlags & 0x9408L) != 0x0L) {
            if ((dirtyFlags & 0x8400L) != 0x0L) {
                String chartOptionMin = null;
                String chartOptionMax = null;
                if (chartOption != null) {
                    chartOptionMin = chartOption.getMin();
                    chartOptionMax = chartOption.getMax();
                }
                // String.valueOf turns a null min or max into the text "null". When chartOption
                // itself is null, the labels are set GONE further down.
                chartOptionMinText = String.valueOf(chartOptionMin);
                chartOptionMaxText = String.valueOf(chartOptionMax);
            }
            // The has-chart branch bit 0x800000 gates the tertiary hidden-state lookup;
            // 0x80000000000 records the same choice for slider inputs.
            hasChartOption = chartOption != null;
            if (hasChartOption) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
            if ((dirtyFlags & 0x2000000000L) != 0x0L) {
                if (hasChartOption) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        }
        if ((dirtyFlags & 0xC010L) != 0x0L) {
            if (secondaryField != null) {
                secondaryFieldShimmerVisibleLiveData = secondaryField.getHiddenState();
            }
            // Registers the secondary field's hidden state as local field 4 so later changes mark
            // bit 16.
            this.updateLiveDataRegistration(4, secondaryFieldShimmerVisibleLiveData);
            if (secondaryFieldShimmerVisibleLiveData != null) {
                secondaryFieldShimmerVisibleLiveDataGetValue = (Boolean) secondaryFieldShimmerVisibleLiveData.getValue();
            }
            final boolean secondaryFieldShimmerVisible = ViewDataBinding.safeUnbox(secondaryFieldShimmerVisibleLiveDataGetValue);
            if (secondaryFieldShimmerVisible) {
                dirtyFlags |= 0x200000000000L;
            } else {
                dirtyFlags |= 0x100000000000L;
            }
            // The second input becomes INVISIBLE while its field's hidden state is true, and
            // VISIBLE otherwise.
            secondInputVisibility = secondaryFieldShimmerVisible ? 4 : 0;
        }

        // When only secondaryField or its hidden state changed, the render-type block above was
        // skipped. The LINE check is redone here so the editable-line test below sees a current
        // value.
        if ((dirtyFlags & 0x200000000L) != 0x0L) {
            if (input != null) {
                inputAttributes = input.getAttributes();
            }
            if (inputAttributes != null) {
                inputAttributesRenderType = inputAttributes.getRenderType();
            }
            isLineRenderType = inputAttributesRenderType == RenderType.LINE;
            if ((dirtyFlags & 0x8080L) != 0x0L) {
                if (isLineRenderType) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x8180L) != 0x0L) {
                if (isLineRenderType) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        // The placeholder is fetched only on the not-read-only branch. Read-only inputs get an
        // empty hint below instead.
        if ((dirtyFlags & 0x400000000L) != 0x0L && input != null) {
            inputPlaceholder = input.getPlaceholder();
        }
        if ((dirtyFlags & 0x2000000000L) != 0x0L) {
            hasChartOption = chartOption != null;
            if ((dirtyFlags & 0x9408L) != 0x0L) {
                if (hasChartOption) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if (hasChartOption) {
                dirtyFlags |= 0x80000000000L;
            } else {
                dirtyFlags |= 0x40000000000L;
            }
            if (!hasChartOption) {
                sliderContainerVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x8000000000L) != 0x0L) {
            enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0xC090L) != 0x0L) {
            isEditableLineInput = isEditableInput && isLineRenderType;
            if (isEditableLineInput) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }
        // Example: with a read-only input the hint becomes "". Without input changes the
        // placeholder is null, but the hints are only assigned under this same mask.
        if ((dirtyFlags & 0x8080L) != 0x0L) {
            if (inputReadonly) {
                inputPlaceholder = "";
            }
        } else {
            inputPlaceholder = null;
        }
        // Example: SLIDER with a chart option gives 0; SLIDER without one was set to 8 above; any
        // other render type gives 8. When neither input nor chart option changed, the value is
        // unused.
        if ((dirtyFlags & 0x8480L) != 0x0L) {
            if (!isSliderRenderType) {
                sliderContainerVisibility = 8;
            }
        } else {
            sliderContainerVisibility = 0;
        }
        // The header shows only when enabled is true and the primary field is not hidden. Example:
        // enabled true with hidden true forces false, so headerVisibility is 8 (GONE).
        if ((dirtyFlags & 0xA220L) != 0x0L) {
            if (!primaryFieldNotShimmering) {
                enabledSafeUnbox = false;
            }
            if (enabledSafeUnbox) {
                dirtyFlags |= 0x20000000000L;
            } else {
                dirtyFlags |= 0x10000000000L;
            }
            headerVisibility = enabledSafeUnbox ? 0 : 8;
        }
        // Only non-LINE inputs reach this block. visible true selects labelStartMargin, and false
        // or null selects defaultStartMargin.
        if ((dirtyFlags & 0x100000L) != 0x0L) {
            final boolean visibleSafeUnbox = ViewDataBinding.safeUnbox(visible);
            if (visibleSafeUnbox) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            if (visibleSafeUnbox) {
                floatUi = this.startBarrier.getResources().getDimension(DimenIds.labelStartMargin);
            } else {
                floatUi = this.startBarrier.getResources().getDimension(DimenIds.defaultStartMargin);
            }
        }
        // The tertiary hidden state is read and observed (local field 3) only when a chart option
        // exists, because only then can the slider views be shown.
        if ((dirtyFlags & 0x800000L) != 0x0L) {
            final LiveData tertiaryFieldShimmerVisibleLiveData = (tertiaryField != null) ? tertiaryField.getHiddenState() : null;
            this.updateLiveDataRegistration(3, tertiaryFieldShimmerVisibleLiveData);
            final boolean tertiaryFieldShimmerVisible = ViewDataBinding.safeUnbox(tertiaryFieldShimmerVisibleLiveData != null ? (Boolean) tertiaryFieldShimmerVisibleLiveData.getValue() : null);
            if (tertiaryFieldShimmerVisible) {
                dirtyFlags |= 0x20000000L;
            } else {
                dirtyFlags |= 0x10000000L;
            }
            tertiaryFieldVisibility = tertiaryFieldShimmerVisible ? 4 : 0;
        }
        // Reached only for an editable LINE input. The secondary hidden state is read again; if no
        // LiveData is available, the value read earlier is used instead.
        if ((dirtyFlags & 0x8000000L) != 0x0L) {
            if (secondaryField != null) {
                secondaryFieldShimmerVisibleLiveData = secondaryField.getHiddenState();
            }
            this.updateLiveDataRegistration(4, secondaryFieldShimmerVisibleLiveData);
            final boolean secondaryFieldShimmerVisible = ViewDataBinding.safeUnbox(secondaryFieldShimmerVisibleLiveData != null ? (Boolean) secondaryFieldShimmerVisibleLiveData.getValue() : secondaryFieldShimmerVisibleLiveDataGetValue);
            if ((dirtyFlags & 0xC010L) != 0x0L) {
                if (secondaryFieldShimmerVisible) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            secondaryFieldNotShimmering = !secondaryFieldShimmerVisible;
        }
        final boolean renderTypeChanged = (dirtyFlags & 0x8180L) != 0x0L;
        // A LINE input gets a 0 margin, and other types get the visibility-based dimension.
        // Example: render type TEXT with visible true binds labelStartMargin.
        final float startBarrierMargin = (renderTypeChanged && !isLineRenderType) ? floatUi : 0.0f;
        int sliderLabelVisibility = 0;
        if ((dirtyFlags & 0x9408L) != 0x0L) {
            // The slider and its labels follow the tertiary field's hidden state when a chart
            // option exists; otherwise they are GONE.
            sliderLabelVisibility = hasChartOption ? tertiaryFieldVisibility : 8;
        }
        // The divider shows only for an editable LINE input whose secondary field is not hidden.
        // Example: read-only false, LINE, hidden false gives true.
        final boolean headerDividerVisible = ((dirtyFlags & 0xC090L) != 0x0L && isEditableLineInput) ? secondaryFieldNotShimmering : false;

        if ((dirtyFlags & 0xA220L) != 0x0L) {
            // Header visibility is set on the root of the included layout, since the included
            // binding is not itself a view.
            this.header.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x8800L) != 0x0L) {
            // source goes to both included bindings, to the header as its listener and to the
            // footer as its value.
            this.header.setListener(source);
            this.footer.setValue(source);
        }
        if ((dirtyFlags & 0x8080L) != 0x0L) {
            this.header.setInput(input);
            // Read-only inputs cannot take focus by key or touch in either row.
            this.firstInput.setFocusable(isEditableInput);
            this.firstInput.setFocusableInTouchMode(isEditableInput);
            this.firstInput.setHint(inputPlaceholder);
            this.firstRow.setVisibility(firstInputContainerVisibility);
            this.secondInput.setFocusable(isEditableInput);
            this.secondInput.setFocusableInTouchMode(isEditableInput);
            this.secondInput.setHint(inputPlaceholder);
            this.secondRow.setVisibility(secondInputContainerVisibility);
            this.footer.setInput(input);
            // The image view's visibility follows the mandatory flag through ViewBindingHelper.
            ViewBindingHelper.setVisible(this.image, inputMandatory);
            this.mboundView1.setInputDescContent(inputDescriptionContent);
            this.mboundView1.setInputDescStyle(inputAttributesDescriptionRenderType);
            TextViewBindingAdapter.setText(this.label, inputDisplayLabel);
        }
        if ((dirtyFlags & 0x8004L) != 0x0L) {
            // The header and footer receive the loading LiveData itself, not its unwrapped value,
            // so they can observe it on their own.
            this.header.setEnabledLiveData(loading);
            this.footer.setEnabled(loading);
        }
        if ((dirtyFlags & 0xA000L) != 0x0L) {
            this.header.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x8001L) != 0x0L) {
            this.header.setViewModelLiveData(colors);
            this.title.setTextColor(colorsDialogTitle);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorsLowerAltH));
            this.firstInput.setHintTextColor(colorsLowerAltC);
            // Beyond the hint color, the first input receives the whole ThemeColors object, which
            // may be null when colors has no value.
            ViewBindingHelper.setThemeColors(this.firstInput, colorsGetValue);
            this.secondInput.setHintTextColor(colorsLowerAltC);
            this.secondInput.setTextColor(colorsDialogTitle);
            this.footer.setStatus(colors);
            ViewBindingHelper.setImageTint(this.image, colorsLowerAltN);
            this.maxLabel.setTextColor(colorsLowerAltC);
            this.minLabel.setTextColor(colorsLowerAltC);
            this.label.setTextColor(colorsNegativeButtonText);
            this.subtitle.setTextColor(colorsDialogTitle);
            this.caption.setTextColor(colorsLowerAltC);
        }
        if ((dirtyFlags & 0xC090L) != 0x0L) {
            // The divider is reused for the editable-line state. Its background color is set
            // separately in the colors block.
            ViewBindingHelper.setVisible(this.divider, headerDividerVisible);
        }
        if ((dirtyFlags & 0x8220L) != 0x0L) {
            this.firstInput.setVisibility(firstInputVisibility);
        }
        if ((dirtyFlags & 0xC010L) != 0x0L) {
            this.secondInput.setVisibility(secondInputVisibility);
        }
        if ((dirtyFlags & 0x8400L) != 0x0L) {
            TextViewBindingAdapter.setText(this.maxLabel, chartOptionMaxText);
            TextViewBindingAdapter.setText(this.minLabel, chartOptionMinText);
        }
        if ((dirtyFlags & 0x9408L) != 0x0L) {
            this.maxLabel.setVisibility(sliderLabelVisibility);
            this.minLabel.setVisibility(sliderLabelVisibility);
            this.slider.setVisibility(sliderLabelVisibility);
        }
        if ((dirtyFlags & 0x8480L) != 0x0L) {
            // rootLayout is the slider container, shown only for SLIDER inputs that have a chart
            // option.
            this.rootLayout.setVisibility(sliderContainerVisibility);
        }
        if (renderTypeChanged) {
            // The barrier margin is rebound whenever input or visible changed, including the 0
            // margin for LINE inputs.
            ViewBindingHelper.bindBarrierMargin(this.startBarrier, startBarrierMargin);
        }
        // The included bindings are flushed last, after this pass has pushed every forwarded value
        // into them.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.footer);
    }


    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock first; pending work in either included binding
        // also counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced by the single
            // full-rebind bit, which every mask covers. The children are invalidated as well.
            this.mDirtyFlags = 32768L;
        }
        this.header.invalidateAll();
        this.footer.invalidateAll();
        this.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object o, int n) {
        // Dispatches by local field id to the handler that sets the matching dirty bit. A true
        // result makes the framework schedule a rebind.
        switch (localFieldId) {

            case 0: {
                return onChangeValueLiveData((LiveData) o, n);
            }
            case 1: {
                return onChangeIconActionItem((ParameterCardBinding) o, n);
            }
            case 2: {
                return onChangeVisibleLiveData((LiveData) o, n);
            }
            case 3: {
                return onChangeRenderLiveData((LiveData) o, n);
            }
            case 4: {
                return onChangeMandatoryLiveData((LiveData) o, n);
            }
            case 5: {
                return onChangeReadOnlyLiveData((LiveData) o, n);
            }
            case 6: {
                return onChangeInputActionItem((ItemInputActionBinding) o, n);
            }

            default: {
                return false;
            }
        }
    }

    @Override
    public void setSource(ParameterView source) {
        // Bit 2048 lies only in 0x8800, which forwards source to the header and footer.
        this.mSource = source;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setPrimaryField(ClientScriptAffectedInputViewHolder primaryField) {
        // Bit 512 lies in 0xA220 and 0x8220. A new holder changes which hidden-state LiveData is
        // observed as local field 5.
        this.mPrimaryField = primaryField;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSecondaryField(ClientScriptAffectedInputViewHolder secondaryField) {
        // Bit 16384 lies in 0xC090 and 0xC010, so swapping the holder re-registers local field 4
        // and recomputes the second input and the divider.
        this.mSecondaryField = secondaryField;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included bindings so their LiveData observation follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int n, Object o) {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller knows this binding did not take the variable.
        if (189 == n) {
            this.setColors((LiveData<ThemeColors>) o);
            return true;
        }
        if (71 == n) {
            this.setLoading((LiveData<Boolean>) o);
            return true;
        }
        if (60 == n) {
            this.setInput((Input) o);
            return true;
        }
        if (109 == n) {
            this.setVisible((Boolean) o);
            return true;
        }
        if (5 == n) {
            this.setPrimaryField((ClientScriptAffectedInputViewHolder) o);
            return true;
        }
        if (177 == n) {
            this.setChartOption((SliderModel.VisibleSliderModel) o);
            return true;
        }
        if (1 == n) {
            this.setSource((ParameterView) o);
            return true;
        }
        if (8 == n) {
            this.setTertiaryField((ClientScriptAffectedInputViewHolder) o);
            return true;
        }
        if (91 == n) {
            this.setEnabled((Boolean) o);
            return true;
        }
        if (6 == n) {
            this.setSecondaryField((ClientScriptAffectedInputViewHolder) o);
            return true;
        }
        return false;
    }


    @Override
    public void setTertiaryField(ClientScriptAffectedInputViewHolder tertiaryField) {
        // Bit 4096 lies in 0x9408. A new holder changes which hidden-state LiveData is observed as
        // local field 3, once a chart option exists.
        this.mTertiaryField = tertiaryField;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setInput(Input input) {
        // Bit 128 (mask 0x8080) is in nearly every group, because render type, read-only and
        // placeholder all come from input.
        this.mInput = input;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLoading(LiveData<Boolean> loading) {
        // The loading LiveData is registered as local field 2 before it is stored, so its changes
        // set bit 4 through onFieldChange.
        this.updateLiveDataRegistration(2, loading);
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    static
    {
        // Sized for the same 31 binding slots that the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sViewsWithIds = new SparseIntArray();
        // The include inside slot 0 binds into slot 19 and the include inside slot 1 into slot 18.
        // The constructor casts those slots to the footer and header types.
        ParameterInputItemBinding3.sIncludes.setIncludes(0, new String[]{"item_input_action"}, new int[]{19}, new int[]{LayoutIds.item_input_action});
        ParameterInputItemBinding3.sIncludes.setIncludes(1, new String[]{"item_input_action_icon"}, new int[]{18}, new int[]{LayoutIds.item_input_action_icon});
        // Views that have only an id are placed in slots 20 to 30 through this map.
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.actionLayout, 20);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.actionIcon, 21);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.startGuideline, 22);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.sliderSpacer, 23);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.topBarrier, 24);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.inputFrame, 25);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.inputSpacer, 26);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.inputBarrier, 27);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.endGuideline, 28);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.bottomBarrier, 29);
        ParameterInputItemBinding3.sViewsWithIds.put(ViewIds.bottomDivider, 30);
    }
}
