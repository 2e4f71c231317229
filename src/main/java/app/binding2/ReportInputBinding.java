/*
 * Binds one report input parameter to a row layout and to two included bindings. The inputs are an
 * `Input` model, theme colors as `LiveData`, hidden-state `LiveData` from three style holders, a
 * slider range and an editable flag. Each setter stores its value, sets one bit in `mDirtyFlags`,
 * notifies and requests a rebind. Registered `LiveData` and included bindings reach
 * `onFieldChange`, which sets the same kind of bit. `executeBindings` takes and clears the bits
 * under the lock, computes derived values only for groups whose mask is hit, writes only those
 * views, then runs the included bindings. The input's render type decides which of three layouts
 * is visible.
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

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.di.factories.SliderModel;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.mobilesky.parameter.view.ParameterNumberSlider;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.ui.views.IconView;

public class ReportInputBinding extends ParameterEditBinding {
    /**
     * Filled in the static block. It tells `mapBindings` which included layouts to inflate and
     * which slots of the bindings array their bindings go into.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bits. Values 0x1 to 0x40 come from local fields 0 to 6, and 0x80 to 0x4000
     * from the variable setters. 0x8000 means a full refresh. Higher bits are set only inside
     * `executeBindings`, to record which branch a value took. All bits start set until the
     * constructor's `invalidateAll` replaces them.
     */
    private long mDirtyFlags = -1L;
    /**
     * Description view from slot 7, kept here because the base class has no field for it.
     */
    private final ParameterInputDescriptionView mboundView0;

    public ReportInputBinding(DataBindingComponent bindingComponent, View root) {
        // `mapBindings` walks the root's view tree and fills a 30-slot array, using `sIncludes`
        // and `sViewsWithIds` to place each view or included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ReportInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameter order. The 7 is the number of
        // local fields watched, matching ids 0 to 6 in `onFieldChange`.
        super(bindingComponent, root, 7, (ItemInputActionBinding)bindings[16], (IconView)bindings[20], (LinearLayout)bindings[19], (TextView)bindings[3], (Barrier)bindings[23], (Guideline)bindings[27], (ConstraintLayout)bindings[18], (View)bindings[15], (Barrier)bindings[26], (EditText)bindings[6], (ConstraintLayout)bindings[5], (EditText)bindings[14], (ConstraintLayout)bindings[13], (Guideline)bindings[21], (FrameLayout)bindings[24], (ParameterCardBinding)bindings[17], (AppCompatImageView)bindings[1], (TextView)bindings[12], (TextView)bindings[10], (TextView)bindings[2], (ParameterNumberSlider)bindings[9], (ConstraintLayout)bindings[0], (TextView)bindings[4], (TextView)bindings[11], (View)bindings[29], (View)bindings[22], (ConstraintLayout)bindings[8], (View)bindings[25], (Barrier)bindings[28]);
        // Links the included header binding to this one. The same is done for `footerIcon` below.
        this.setContainedBinding(this.header);
        // Clears the tags that data binding used to find these views during mapping.
        this.titleText.setTag((Object)null);
        this.divider.setTag((Object)null);
        this.inputField.setTag((Object)null);
        this.inputLayout.setTag((Object)null);
        this.secondInputField.setTag((Object)null);
        this.secondInputLayout.setTag((Object)null);
        this.setContainedBinding(this.footerIcon);
        this.appIcon.setTag((Object)null);
        this.label1.setTag((Object)null);
        this.mboundView0 = (ParameterInputDescriptionView)bindings[7];
        this.mboundView0.setTag((Object)null);
        this.label2.setTag((Object)null);
        this.label3.setTag((Object)null);
        this.slider.setTag((Object)null);
        this.sliderLayout.setTag((Object)null);
        this.valueText.setTag((Object)null);
        this.hintText.setTag((Object)null);
        this.extraLayout.setTag((Object)null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        this.setRootTag(root);
        // Schedules the first full pass, so every view gets its initial values.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock the setters use. A pending change in either included binding
        // also counts as pending.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.header.hasPendingBindings() || this.footerIcon.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8000 alone. Every mask tested in `executeBindings`
            // includes 0x8000, so the next pass recomputes and rewrites every view.
            this.mDirtyFlags = 32768L;
        }
        this.header.invalidateAll();
        this.footerIcon.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the owner to the included bindings too, so their `LiveData` observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footerIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot the object was registered under, either through
        // `updateLiveDataRegistration` or as an included binding. Each known slot maps to one
        // dirty bit, and unknown ids return false so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return this.onStyleChanged((LiveData)object, fieldId);
            case 1:
                return this.onIconActionChanged((ParameterCardBinding)object, fieldId);
            case 2:
                return this.onEnabledChanged((LiveData)object, fieldId);
            case 3:
                return this.onSecondaryStateChanged((LiveData)object, fieldId);
            case 4:
                return this.onPrimaryStateChanged((LiveData)object, fieldId);
            case 5:
                return this.onRequiredStateChanged((LiveData)object, fieldId);
            case 6:
                return this.onActionItemChanged((ItemInputActionBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, a change of the whole object, marks bit 0x1, which reruns the color block.
     * Other field ids return false.
     */
    private boolean onStyleChanged(LiveData<ThemeColors> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 carries a `ParameterCardBinding` and marks bit 0x2.
     */
    private boolean onIconActionChanged(ParameterCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 is the `visible` `LiveData` registered by `setVisible`. Bit 0x4 reruns the 0x8004
     * block, which passes it to both included bindings.
     */
    private boolean onEnabledChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 is the secondary style's hidden state, registered in `executeBindings`. Bit 0x8
     * reruns the 0x9008 slider visibility block.
     */
    private boolean onSecondaryStateChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 is the tertiary style's hidden state. Bit 0x10 is part of masks 0xc010 and 0xc090, so
     * it updates the second field's visibility and the divider.
     */
    private boolean onPrimaryStateChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 is the main style's hidden state. Bit 0x20 is part of masks 0xa220 and 0x8220, so it
     * updates the input field's visibility and the header's visibility.
     */
    private boolean onRequiredStateChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 carries an `ItemInputActionBinding` and marks bit 0x40.
     */
    private boolean onActionItemChanged(ItemInputActionBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setEditable(Boolean editable) {
        // Bit 0x2000 feeds the header's editable flag and, through mask 0xa220, the header's
        // visibility. Id 91 is the same id `setVariable` routes to this setter.
        this.editable = editable;
        synchronized(this) {
            this.mDirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean optionEnabled) {
        this.enabled = optionEnabled;
    }

    @Override
    public void setMode(SliderModel.VisibleSliderModel mode) {
        // Bit 0x400 reruns the block that turns the slider's min and max into `label1` and
        // `label2` text.
        this.mode = mode;
        synchronized(this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setItems(LiveData<ThemeColors> items) {
        // Registers the new `LiveData` in slot 0 before storing it. Later emissions then reach
        // `onStyleChanged` and set the same bit 0x1 that this setter sets.
        this.updateLiveDataRegistration(0, items);
        this.items = items;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setIcon(ParameterView icon) {
        // Bit 0x800 pushes the icon to both included bindings.
        this.icon = icon;
        synchronized(this) {
            this.mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStyle(ClientScriptAffectedInputViewHolder style) {
        // Bit 0x200 only marks the style as changed. Its hidden-state `LiveData` is fetched and
        // registered in slot 5 during `executeBindings`, so swapping holders re-registers the new
        // one.
        this.style = style;
        synchronized(this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setTertiaryStyle(ClientScriptAffectedInputViewHolder tertiaryStyle) {
        // Bit 0x4000 makes the next pass fetch the tertiary holder's hidden state and register it
        // in slot 4.
        this.tertiaryStyle = tertiaryStyle;
        synchronized(this) {
            this.mDirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSecondaryStyle(ClientScriptAffectedInputViewHolder secondaryStyle) {
        // Bit 0x1000 makes the next pass fetch the secondary holder's hidden state and register it
        // in slot 3.
        this.secondaryStyle = secondaryStyle;
        synchronized(this) {
            this.mDirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setInput(Input input) {
        // Bit 0x80 drives every input-derived write: render-type layouts, hints, focusability,
        // mandatory icon, description and label.
        this.input = input;
        synchronized(this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setVisible(LiveData<Boolean> visible) {
        // Registers in slot 2, so later emissions mark bit 0x4 just as this call does.
        this.updateLiveDataRegistration(2, visible);
        this.visible = visible;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter. The casts are unchecked, so a value of the
        // wrong type throws `ClassCastException`. Returning false tells the caller the id was not
        // consumed by this binding.
        if (189 == variableId) {
            this.setItems((LiveData<ThemeColors>)variable);
            return true;
        }
        if (71 == variableId) {
            this.setVisible((LiveData<Boolean>)variable);
            return true;
        }
        if (60 == variableId) {
            this.setInput((Input)variable);
            return true;
        }
        if (109 == variableId) {
            this.setEnabled((Boolean)variable);
            return true;
        }
        if (5 == variableId) {
            this.setStyle((ClientScriptAffectedInputViewHolder)variable);
            return true;
        }
        if (177 == variableId) {
            this.setMode((SliderModel.VisibleSliderModel)variable);
            return true;
        }
        if (1 == variableId) {
            this.setIcon((ParameterView)variable);
            return true;
        }
        if (8 == variableId) {
            this.setSecondaryStyle((ClientScriptAffectedInputViewHolder)variable);
            return true;
        }
        if (91 == variableId) {
            this.setEditable((Boolean)variable);
            return true;
        }
        if (6 == variableId) {
            this.setTertiaryStyle((ClientScriptAffectedInputViewHolder)variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock. A setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each field is read once, so the whole pass works from one consistent set of values.
        LiveData<ThemeColors> items = this.items;
        LiveData<Boolean> visible = this.visible;
        Input input = this.input;
        ClientScriptAffectedInputViewHolder style = this.style;
        SliderModel.VisibleSliderModel mode = this.mode;
        ParameterView icon = this.icon;
        ClientScriptAffectedInputViewHolder secondaryStyle = this.secondaryStyle;
        Boolean editable = this.editable;
        ClientScriptAffectedInputViewHolder tertiaryStyle = this.tertiaryStyle;
        // Default values for groups whose block is skipped. Each write below is guarded by the
        // same mask, so these defaults never reach a view.
        String noHint = null;
        boolean noDivider = false;
        ThemeColors colors = null;
        int iconColor = 0;
        int dividerColor = 0;
        int textColor = 0;
        int labelColor = 0;
        int hintTextColor = 0;
        if ((dirtyFlags & 0x8001L) != 0L) {
            // A null `LiveData` or a null value leaves every color at 0.
            if (items != null) {
                colors = items.getValue();
            }

            if (colors != null) {
                iconColor = colors.getThemeColorLowerAltN();
                dividerColor = colors.getThemeColorLowerAltH();
                textColor = colors.getDialogTitleColor();
                labelColor = colors.getNegativeButtonTextColor();
                hintTextColor = colors.getThemeColorLowerAltC();
            }
        }

        if ((dirtyFlags & 0x8004L) != 0L && visible != null) {
            Boolean visibleValue = visible.getValue();
        }

        // The visibility codes used below are `View.VISIBLE` (0), `View.INVISIBLE` (4) and
        // `View.GONE` (8).
        int goneVisibility = 8;
        Attributes attributes;
        boolean readOnly;
        int extraVisibility;
        boolean inputsEnabled;
        int secondInputVisibility;
        String description;
        String label;
        boolean mandatory;
        String descriptionRenderType;
        int inputVisibility;
        RenderType renderType;
        boolean lineInput;
        // Runs when the input, the tertiary style, its hidden state or a full refresh is pending.
        // The divider needs the read-only state together with the tertiary state, so those changes
        // must also pass through here.
        if ((dirtyFlags & 0xc090L) != 0L) {
            // Texts and render type are read only when the input itself changed. A null input or
            // null attributes give a null render type.
            if ((dirtyFlags & 0x8080L) != 0L) {
                if (input != null) {
                    attributes = input.getAttributes();
                    description = input.getDescription();
                    label = input.getDisplayLabel();
                    mandatory = input.getMandatory();
                } else {
                    attributes = null;
                    description = null;
                    label = null;
                    mandatory = false;
                }

                if (attributes != null) {
                    descriptionRenderType = attributes.getDescriptionRenderType();
                    renderType = attributes.getRenderType();
                } else {
                    renderType = null;
                    descriptionRenderType = null;
                }

                // With a null render type, `sliderInput` and `lineInput` are false and
                // `notLineInput` is true. Only `inputLayout` is then shown.
                boolean sliderInput = renderType == RenderType.SLIDER;
                boolean notLineInput = renderType != RenderType.LINE;
                lineInput = renderType == RenderType.LINE;
                if ((dirtyFlags & 0x8080L) != 0L) {
                    // These high bits record which branch was taken. Later blocks test them
                    // instead of recomputing the condition.
                    if (sliderInput) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }

                if ((dirtyFlags & 0x8080L) != 0L) {
                    if (notLineInput) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }

                if ((dirtyFlags & 0x8080L) != 0L) {
                    if (lineInput) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // Example: a `LINE` render type gives `inputVisibility` 8, `secondInputVisibility`
                // 0 and `extraVisibility` 8. A `SLIDER` render type gives 0, 8 and 0.
                extraVisibility = sliderInput ? 0 : 8;
                inputVisibility = notLineInput ? 0 : 8;
                secondInputVisibility = lineInput ? 0 : 8;
            } else {
                // Reached when only tertiary state changed. These values are not written, because
                // their writes need mask 0x8080.
                renderType = null;
                attributes = null;
                description = null;
                label = null;
                descriptionRenderType = null;
                lineInput = false;
                extraVisibility = 0;
                mandatory = false;
                inputVisibility = 0;
                secondInputVisibility = 0;
            }

            if (input != null) {
                // `readOnly` is read on every pass through this block, since both the hint and the
                // divider depend on it.
                readOnly = input.getReadOnly();
            } else {
                readOnly = false;
            }

            if ((dirtyFlags & 0x8080L) != 0L) {
                if (readOnly) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }

            inputsEnabled = !readOnly;
            if ((dirtyFlags & 0xc090L) != 0L) {
                if (!readOnly) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            description = null;
            label = null;
            descriptionRenderType = null;
            renderType = null;
            attributes = null;
            extraVisibility = 0;
            inputsEnabled = false;
            secondInputVisibility = 0;
            mandatory = false;
            inputVisibility = 0;
            lineInput = false;
            readOnly = false;
        }

        boolean inputShown;
        int inputFieldVisibility;
        if ((dirtyFlags & 0xa220L) != 0L) {
            LiveData<Boolean> styleHidden;
            if (style != null) {
                styleHidden = style.getHiddenState();
            } else {
                styleHidden = null;
            }

            // Swaps the observed hidden state into slot 5, so a later emission marks bit 0x20.
            // `safeUnbox` turns a null value into false.
            this.updateLiveDataRegistration(5, styleHidden);
            boolean hidden = ViewDataBinding.safeUnbox(styleHidden != null ? styleHidden.getValue() : null);
            if ((dirtyFlags & 0x8220L) != 0L) {
                if (hidden) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }

            if ((dirtyFlags & 0x8220L) != 0L && hidden) {
                // `INVISIBLE` keeps the field's space in the layout, so the rows around it do not
                // shift when it hides.
                inputFieldVisibility = 4;
            } else {
                inputFieldVisibility = 0;
            }

            inputShown = !hidden;
            if ((dirtyFlags & 0xa220L) != 0L) {
                if (!hidden) {
                    // Bit 0x200000000 marks the style as not hidden. Only then is the editable
                    // flag unboxed for the header below.
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            inputFieldVisibility = 0;
            inputShown = false;
        }

        String endLabel;
        String startLabel;
        if ((dirtyFlags & 0x8400L) != 0L) {
            String endText;
            String startText;
            if (mode != null) {
                endText = mode.getMax();
                startText = mode.getMin();
            } else {
                endText = null;
                startText = null;
            }

            // A null mode or a null bound reaches `String.valueOf` as a null `String`, and the
            // label then shows the text "null".
            endLabel = String.valueOf(endText);
            startLabel = String.valueOf(startText);
        } else {
            startLabel = null;
            endLabel = null;
        }

        long secondaryFlags = dirtyFlags & 0x9008L;
        int sliderVisibility;
        if (secondaryFlags != 0L) {
            LiveData<Boolean> secondaryHidden;
            if (secondaryStyle != null) {
                secondaryHidden = secondaryStyle.getHiddenState();
            } else {
                secondaryHidden = null;
            }

            // Registers the secondary holder's state in slot 3. Its hidden value governs both
            // bound labels and the slider itself.
            this.updateLiveDataRegistration(3, secondaryHidden);
            boolean hidden = ViewDataBinding.safeUnbox(secondaryHidden != null ? secondaryHidden.getValue() : null);
            if (secondaryFlags != 0L) {
                if (hidden) {
                    dirtyFlags |= 33554432L;
                } else {
                    dirtyFlags |= 16777216L;
                }
            }

            if (hidden) {
                sliderVisibility = 4;
            } else {
                sliderVisibility = 0;
            }
        } else {
            sliderVisibility = 0;
        }

        boolean tertiaryDirty = (dirtyFlags & 0xc010L) != 0L;
        Boolean tertiaryHiddenValue;
        LiveData<Boolean> tertiaryHidden;
        int secondInputFieldVisibility;
        if (tertiaryDirty) {
            if (tertiaryStyle != null) {
                tertiaryHidden = tertiaryStyle.getHiddenState();
            } else {
                tertiaryHidden = null;
            }

            this.updateLiveDataRegistration(4, tertiaryHidden);
            if (tertiaryHidden != null) {
                tertiaryHiddenValue = tertiaryHidden.getValue();
            } else {
                tertiaryHiddenValue = null;
            }

            boolean hidden = ViewDataBinding.safeUnbox(tertiaryHiddenValue);
            if (tertiaryDirty) {
                if (hidden) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }

            // The second field turns `INVISIBLE` (4) rather than `GONE`, which keeps its layout
            // space.
            secondInputFieldVisibility = hidden ? 4 : 0;
        } else {
            tertiaryHidden = null;
            tertiaryHiddenValue = null;
            secondInputFieldVisibility = 0;
        }

        if ((dirtyFlags & 0x20000000L) != 0L) {
            // Rebuilds `lineInput` from the input for editable inputs. This keeps the divider
            // correct when only tertiary state changed and the else branch above reset it to
            // false.
            if (input != null) {
                attributes = input.getAttributes();
            }

            if (attributes != null) {
                renderType = attributes.getRenderType();
            }

            lineInput = renderType == RenderType.LINE;
            if ((dirtyFlags & 0x8080L) != 0L) {
                if (lineInput) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        // The placeholder is fetched only when the input is not read-only, which is what bit
        // 0x40000000 records.
        String placeholder = (dirtyFlags & 0x40000000L) != 0L && input != null ? input.getPlaceholder() : null;
        boolean editableValue;
        if ((dirtyFlags & 0x200000000L) != 0L) {
            editableValue = ViewDataBinding.safeUnbox(editable);
        } else {
            editableValue = false;
        }

        long inputFlags = dirtyFlags & 0xc090L;
        if (inputFlags != 0L) {
            // From here `lineInput` means an editable `LINE` input. Bit 0x800000 marks that case
            // so the second field's shown state is computed.
            if (!inputsEnabled) {
                lineInput = false;
            }

            if (inputFlags != 0L) {
                if (lineInput) {
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 4194304L;
                }
            }
        } else {
            lineInput = false;
        }

        // When the input changed, a read-only input gets a blank hint and any other input gets its
        // placeholder. Otherwise the null value is never used, because the hint is set only inside
        // the 0x8080 block.
        String hintTitle = (dirtyFlags & 0x8080L) != 0L ? readOnly ? "" : placeholder : noHint;
        long headerFlags = dirtyFlags & 0xa220L;
        int headerVisibility;
        if (headerFlags != 0L) {
            // The header is shown only when the style is not hidden and `editable` is true.
            // Example: editable true and not hidden gives 0. Hidden, false or null editable gives
            // `GONE` (8).
            if (!inputShown) {
                editableValue = false;
            }

            if (headerFlags != 0L) {
                if (editableValue) {
                    dirtyFlags |= 34359738368L;
                } else {
                    dirtyFlags |= 17179869184L;
                }
            }

            headerVisibility = editableValue ? 0 : goneVisibility;
        } else {
            headerVisibility = 0;
        }

        boolean secondInputShown;
        if ((dirtyFlags & 0x800000L) != 0L) {
            // Computed only for editable `LINE` inputs. The same `LiveData` is registered again in
            // slot 4, and the earlier value is the fallback when it is null.
            LiveData<Boolean> hiddenState = tertiaryStyle != null ? tertiaryStyle.getHiddenState() : tertiaryHidden;
            this.updateLiveDataRegistration(4, hiddenState);
            boolean hidden = ViewDataBinding.safeUnbox(hiddenState != null ? hiddenState.getValue() : tertiaryHiddenValue);
            if ((dirtyFlags & 0xc010L) != 0L) {
                if (hidden) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }

            secondInputShown = true;
            if (hidden) {
                secondInputShown = false;
            }
        } else {
            secondInputShown = false;
        }

        boolean inputDirty = (dirtyFlags & 0xc090L) != 0L;
        // The divider shows only for an editable `LINE` input whose tertiary style is not hidden.
        // Example: `LINE`, not read-only, tertiary hidden false gives true. A read-only input
        // gives false.
        boolean dividerShown = inputDirty && lineInput ? secondInputShown : noDivider;
        if ((dirtyFlags & 0xa220L) != 0L) {
            // Each write below uses the same mask as the value it writes, so a skipped value is
            // never written.
            this.header.getRoot().setVisibility(headerVisibility);
        }

        if ((dirtyFlags & 0x8800L) != 0L) {
            this.header.setIcon(icon);
            this.footerIcon.setValue(icon);
        }

        if ((dirtyFlags & 0x8080L) != 0L) {
            this.header.setInput(input);
            this.inputField.setFocusable(inputsEnabled);
            this.inputField.setFocusableInTouchMode(inputsEnabled);
            this.inputField.setHint(hintTitle);
            this.inputLayout.setVisibility(inputVisibility);
            this.secondInputField.setFocusable(inputsEnabled);
            this.secondInputField.setFocusableInTouchMode(inputsEnabled);
            this.secondInputField.setHint(hintTitle);
            this.secondInputLayout.setVisibility(secondInputVisibility);
            this.footerIcon.setInput(input);
            // The app icon is shown only for mandatory inputs.
            ViewBindingHelper.setShown(this.appIcon, mandatory);
            this.mboundView0.setInputDescContent(description);
            this.mboundView0.setInputDescStyle(descriptionRenderType);
            TextViewBindingAdapter.setText(this.label3, label);
            this.slider.setEnabled(inputsEnabled);
            this.extraLayout.setVisibility(extraVisibility);
        }

        if ((dirtyFlags & 0x8004L) != 0L) {
            this.header.setVisible(visible);
            this.footerIcon.setEnabled(visible);
        }

        if ((dirtyFlags & 0xa000L) != 0L) {
            this.header.setEditable(editable);
        }

        if ((dirtyFlags & 0x8001L) != 0L) {
            this.header.setItems(items);
            // `textColor` is shared by the title, both input fields and the value text. The hint
            // color is shared by both hints and the two slider bound labels.
            this.titleText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.inputField.setHintTextColor(hintTextColor);
            this.inputField.setTextColor(textColor);
            ViewBindingHelper.setThemeColors(this.inputField, colors);
            this.secondInputField.setHintTextColor(hintTextColor);
            this.secondInputField.setTextColor(textColor);
            this.footerIcon.setStatus(items);
            ViewBindingHelper.setTint(this.appIcon, iconColor);
            this.label1.setTextColor(hintTextColor);
            this.label2.setTextColor(hintTextColor);
            this.label3.setTextColor(labelColor);
            this.valueText.setTextColor(textColor);
            this.hintText.setTextColor(hintTextColor);
        }

        if (inputDirty) {
            ViewBindingHelper.setShown(this.divider, dividerShown);
        }

        if ((dirtyFlags & 0x8220L) != 0L) {
            this.inputField.setVisibility(inputFieldVisibility);
        }

        if ((dirtyFlags & 0xc010L) != 0L) {
            this.secondInputField.setVisibility(secondInputFieldVisibility);
        }

        if ((dirtyFlags & 0x8400L) != 0L) {
            TextViewBindingAdapter.setText(this.label1, startLabel);
            TextViewBindingAdapter.setText(this.label2, endLabel);
        }

        if ((dirtyFlags & 0x9008L) != 0L) {
            this.label1.setVisibility(sliderVisibility);
            this.label2.setVisibility(sliderVisibility);
            this.slider.setVisibility(sliderVisibility);
        }

        // The included bindings run after their variables were set above, so they apply this
        // pass's values right away.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.footerIcon);
    }

    static {
        // There are 30 slots. The root, slot 0, and the layout in slot 5 each include one layout,
        // whose bindings go into slots 17 and 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"item_input_action"}, new int[]{17}, new int[]{LayoutIds.item_input_action});
        sIncludes.setIncludes(5, new String[]{"item_input_action_icon"}, new int[]{16}, new int[]{LayoutIds.item_input_action_icon});
        sViewsWithIds = new SparseIntArray();
        // Slots 18 to 29 hold views found by id that carry no binding expression.
        sViewsWithIds.put(ViewIds.rtb_content_layout, 18);
        sViewsWithIds.put(ViewIds.rtb_icon_view, 19);
        sViewsWithIds.put(ViewIds.rtb_image_view, 20);
        sViewsWithIds.put(ViewIds.rtb_title_barrier, 21);
        sViewsWithIds.put(ViewIds.rtb_top_line, 22);
        sViewsWithIds.put(ViewIds.rtc_title_line, 23);
        sViewsWithIds.put(ViewIds.rtc_footer_content, 24);
        sViewsWithIds.put(ViewIds.rtc_footer_stroke_line, 25);
        sViewsWithIds.put(ViewIds.rtb_text_barrier, 26);
        sViewsWithIds.put(ViewIds.rtb_title_guideLine1, 27);
        sViewsWithIds.put(ViewIds.label2, 28);
        sViewsWithIds.put(ViewIds.divider, 29);
    }
}
