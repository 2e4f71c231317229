/*
 * Binds a parameter input row with a title, subtitle, mandatory marker, description, caption and
 * avatar image. It also drives two nested bindings, the header and the footer, which receive the
 * input, item, loading state and theme. The setters mark dirty bits, and LiveData objects
 * registered in local slots 0, 2 and 4 mark bits through onFieldChange when their values change.
 * executeBindings turns the bits into view updates and then runs the child bindings. A click on
 * the content layout asks the bound item to show the current input element.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

import app.adapters.ThemeBindingAdapters;
import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import callback.BindingClickListener;

public class ParameterInputBinding5 extends ParameterChoiceItemBinding implements BindingClickListener.ClickListener {

    /**
     * There are 14 binding slots. The root includes item_input_action as slot 9, and the content
     * layout at slot 2 includes item_input_action_icon as slot 8. Slots 10 to 13 hold views found
     * only by their id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    // views
    private final ConstraintLayout root;
    private final ParameterInputDescriptionView descriptionView;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[]{"item_input_action"}, new int[]{9}, new int[]{LayoutIds.item_input_action});
        includedLayouts.setIncludes(2, new String[]{"item_input_action_icon"}, new int[]{8}, new int[]{LayoutIds.item_input_action_icon});
        sparseIds = new SparseIntArray();
        sparseIds.put(ViewIds.input_frame, 10);
        sparseIds.put(ViewIds.input_row, 11);
        sparseIds.put(ViewIds.input_icon, 12);
        sparseIds.put(ViewIds.input_card, 13);
    }

    public ParameterInputBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sparseIds));
    }

    private ParameterInputBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved for the observables that onFieldChange dispatches on,
        // slots 0 to 4.
        super(bindingComponent, root, 5
                , (ItemInputActionBinding) bindings[8]
                , (IconView) bindings[12]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (FrameLayout) bindings[10]
                , (ParameterCardBinding) bindings[9]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (CardView) bindings[13]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[2]
        );
        // Registers the header as a child binding of this one.
        setContainedBinding(this.header);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        setContainedBinding(this.footer);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.descriptionView = (ParameterInputDescriptionView) bindings[4];
        this.descriptionView.setTag(null);
        this.captionText.setTag(null);
        this.contentLayout.setTag(null);
        // Source id 1 is the id handed back to onClick. onClick does not branch on it.
        setRootTag(root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        // Schedules a first full pass, which also invalidates both nested bindings.
        invalidateAll();
    }

    private boolean onChangeInputActionIcon(ParameterCardBinding footer, int fieldId) {
        // Field id 0 signals a whole-object change. Any other field id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabled(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInputItem(LiveData<ThemeColors> theme, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInputAction(ItemInputActionBinding header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeReadOnly(LiveData<Boolean> shimmerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot: 0 is the theme LiveData, 1 the footer binding, 2 the loading LiveData, 3
        // the header binding and 4 the shimmer LiveData. Each handler ORs its own bit.
        switch (localFieldId) {
            case 0:
                return onChangeInputItem((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeInputActionIcon((ParameterCardBinding) object, fieldId);
            case 2:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeInputAction((ItemInputActionBinding) object, fieldId);
            case 4:
                return onChangeReadOnly((LiveData<Boolean>) object, fieldId);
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
        // The view counts as pending if either nested binding still has work, even when this
        // binding's own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) value);
        } else if (71 == variableId) {
            setLoading((LiveData<Boolean>) value);
        } else if (60 == variableId) {
            setInput((Input) value);
        } else if (1 == variableId) {
            setItem((ParameterView) value);
        } else if (91 == variableId) {
            setFlag((Boolean) value);
        } else if (4 == variableId) {
            setOptions((ClientScriptAffectedInputViewHolder) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(LiveData<ThemeColors> themeLiveData) {
        // Registering in slot 0 means later value changes of the theme LiveData set bit 0x1
        // through onFieldChange, not only this setter call.
        updateLiveDataRegistration(0, themeLiveData);
        this.theme = themeLiveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setItem(ParameterView item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setOptions(ClientScriptAffectedInputViewHolder options) {
        this.options = options;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLoading(LiveData<Boolean> loading) {
        // Slot 2 is registered the same way, so updates to the loading value mark bit 0x4.
        updateLiveDataRegistration(2, loading);
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setInput(Input input) {
        this.input = input;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so setter calls made
            // during the pass schedule another one.
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> theme = this.theme;
        LiveData<Boolean> loading = this.loading;
        Input input = this.input;
        ParameterView item = this.item;
        Boolean flag = this.flag;
        ClientScriptAffectedInputViewHolder options = this.options;

        int themeIconTint = 0;
        int themeTitle = 0;
        int themeSubtitle = 0;
        int themeHint = 0;
        int themeMandatoryTint = 0;
        // Mask 0x201 means a theme change or a full refresh. A null LiveData or a null value
        // leaves every color at 0.
        if ((dirtyFlags & 0x201L) != 0) {
            ThemeColors themeValue = null;
            if (theme != null) {
                themeValue = theme.getValue();
            }
            if (themeValue != null) {
                themeIconTint = themeValue.getIconTintColor();
                themeTitle = themeValue.getDialogTitleColor();
                themeSubtitle = themeValue.getNegativeButtonTextColor();
                themeHint = themeValue.getHintTextColor();
                themeMandatoryTint = themeValue.getMandatoryIconColor();
            }
        }
        if ((dirtyFlags & 0x204L) != 0 && loading != null) {
            loading.getValue();
        }

        boolean readOnly = false;
        String inputDescriptionRenderType = null;
        String inputDescription = null;
        String inputLabel = null;
        boolean inputMandatory = false;
        float capabilityActionEnabledAlpha = 0.0f;
        // Mask 0x220 means an input change or a full refresh. Read-only sets 0x80800, and editable
        // sets 0x40400. The 0x40000 bit later gates the placeholder lookup.
        if ((dirtyFlags & 0x220L) != 0) {
            Attributes inputAttributes = null;
            if (input != null) {
                inputAttributes = input.getAttributes();
                inputDescription = input.getDescription();
                readOnly = input.getReadOnly();
                inputLabel = input.getDisplayLabel();
                inputMandatory = input.getMandatory();
            }
            if (readOnly) {
                dirtyFlags |= 0x80800L;
            } else {
                dirtyFlags |= 0x40400L;
            }
            if (inputAttributes != null) {
                inputDescriptionRenderType = inputAttributes.getDescriptionRenderType();
            }
            if (readOnly) {
                // A read-only input dims the whole row to 0.8 alpha. An editable one stays at 1.0.
                capabilityActionEnabledAlpha = 0.8f;
            } else {
                capabilityActionEnabledAlpha = 1.0f;
            }
        }

        boolean contentVisible = false;
        int captionVisibility = 0;
        boolean notShimmering = false;
        if ((dirtyFlags & 0x390L) != 0) {
            LiveData<Boolean> shimmerLiveData = null;
            if (options != null) {
                shimmerLiveData = options.getShimmerVisibleLiveData();
            }
            // Re-registers slot 4 to whatever shimmer LiveData the options holder currently
            // returns. A later shimmer change then sets bit 0x10 and triggers another pass.
            updateLiveDataRegistration(4, shimmerLiveData);
            Boolean shimmerValue = null;
            if (shimmerLiveData != null) {
                shimmerValue = shimmerLiveData.getValue();
            }
            // The caption and content visibility depend only on shimmer, options or a full refresh
            // (mask 0x310), not on the flag.
            if ((dirtyFlags & 0x310L) != 0) {
                boolean shimmering = shimmerValue != null ? shimmerValue : false;
                if (shimmering) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                // For example, shimmering true gives a caption that is GONE and content that is
                // hidden. A null shimmer value counts as false.
                captionVisibility = shimmering ? View.GONE : View.VISIBLE;
                contentVisible = !shimmering;
            }
            // safeUnbox turns a null shimmer value into false, so a missing LiveData counts as not
            // shimmering.
            boolean shimmeringUnboxed = ViewDataBinding.safeUnbox(shimmerValue);
            notShimmering = !shimmeringUnboxed;
            if (notShimmering) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }

        String inputPlaceholder = null;
        // The placeholder is read only when the input is editable (bit 0x40000). For a read-only
        // input it stays null.
        if ((dirtyFlags & 0x40000L) != 0 && input != null) {
            inputPlaceholder = input.getPlaceholder();
        }

        boolean flagValue = false;
        // The flag is unboxed only when not shimmering, so while shimmering flagValue stays false
        // and the header is hidden whatever the flag holds.
        if ((dirtyFlags & 0x2000L) != 0) {
            flagValue = ViewDataBinding.safeUnbox(flag);
        }
        int headerVisibility = 0;
        if ((dirtyFlags & 0x390L) != 0) {
            // the header is shown only while not shimmering and the flag is set
            boolean showHeader = notShimmering && flagValue;
            if (showHeader) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            // For example, when not shimmering and the flag is true, the header is VISIBLE. When
            // the flag is null, safeUnbox gives false and the header is GONE.
            headerVisibility = showHeader ? View.VISIBLE : View.GONE;
        }

        String inputHint = null;
        if ((dirtyFlags & 0x220L) != 0) {
            if (readOnly) {
                // A read-only input shows an empty hint rather than its placeholder.
                inputHint = "";
            } else {
                inputHint = inputPlaceholder;
            }
        }

        if ((dirtyFlags & 0x390L) != 0) {
            this.header.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.header.setItem(item);
            this.footer.setValue(item);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.header.setInput(input);
            this.footer.setInput(input);
            TextViewBindingAdapter.setText(this.subtitleText, inputLabel);
            ViewBindingHelper.setVisible(this.imageView, inputMandatory);
            this.descriptionView.setInputDescContent(inputDescription);
            this.descriptionView.setInputDescStyle(inputDescriptionRenderType);
            this.captionText.setHint(inputHint);
            // View.setAlpha needs API 11. Below that, the row keeps full opacity.
            if (getBuildSdkInt() >= 11) {
                this.root.setAlpha(capabilityActionEnabledAlpha);
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The header and footer both receive the LiveData itself, not its current value, so
            // each one can observe it.
            this.header.setEnabled(loading);
            this.footer.setEnabled(loading);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.header.setFlag(flag);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.header.setTheme(theme);
            this.titleText.setTextColor(themeTitle);
            this.footer.setStatus(theme);
            this.subtitleText.setTextColor(themeSubtitle);
            ViewBindingHelper.setTint(this.imageView, themeMandatoryTint);
            this.captionText.setTextColor(themeTitle);
            this.captionText.setHintTextColor(themeHint);
            // Image tint lists need API 21, so on older builds the avatar keeps its default tint.
            if (getBuildSdkInt() >= 21) {
                this.avatarImage.setImageTintList(Converters.convertColorToColorStateList(themeIconTint));
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewBindingHelper.setVisible(this.avatarImage, contentVisible);
            this.captionText.setVisibility(captionVisibility);
            // The listener and contentVisible are passed together to the shared adapter, which
            // gets both on every shimmer, options or full-refresh pass.
            ThemeBindingAdapters.bindClickListener(this.contentLayout, this.clickListener, contentVisible);
        }
        // Runs the children last, after this pass has pushed the new variables into them, so they
        // bind with current values.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the fields when the click happens, so the click uses the current input and item. A
        // null item makes the click do nothing.
        Input input = this.input;
        ParameterView item = this.item;
        if (item != null) {
            item.showInputElement(input);
        }
    }
}
