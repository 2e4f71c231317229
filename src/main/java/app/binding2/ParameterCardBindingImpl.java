/*
 * Binds a parameter card: title, subtitle, value and remove texts, two icons, a divider and the
 * card background, all colored from a LiveData of theme colors. The card background switches
 * between an enabled and a disabled color according to an enabled LiveData. Two extra dirty bits,
 * set during the bind pass itself, make that choice. The input and parameter view held here are
 * not drawn; they are read when the remove text is clicked, which asks the parameter view to
 * remove that input.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.BindingClickListener;
import app.parameter2.ParameterView;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class ParameterCardBindingImpl extends ParameterCardBinding implements BindingClickListener.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card layout has an id but no expressions, so it takes slot 9 after the nine bound
        // views.
        sViewsWithIds.put(ViewIds.card_layout, 9);
    }
    // listeners
    private final View.OnClickListener mClickListener;
    /**
     * Bits are 0x1 status, 0x2 enabled, 0x4 input, 0x8 value and 0x10 full rebind. 0x20 and 0x40
     * are set only on the local copy in executeBindings, to pick the disabled or enabled card
     * color.
     */
    private long mDirtyFlags = -1L;

    public ParameterCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ParameterCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the status LiveData and 1 for the enabled
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            );
        this.card.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.clearIcon.setTag(null);
        this.rowLayout.setTag(null);
        this.removeText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is covered by every drawing mask (0x11, 0x13 and 0x10), so a full rebind
                // redraws all views and attaches the click listener.
                mDirtyFlags = 0x10L;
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

    /**
     * The four handled ids map to status, enabled, input and value; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (60 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else if (1 == variableId) {
            setValue((ParameterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Re-registering slot 0 moves the observer to the new LiveData, so its later updates call
        // onChangeViewState.
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Enabled) {
        updateLiveDataRegistration(1, Enabled);
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        // Setting the input still requests a rebind, but executeBindings draws nothing from it;
        // onClick reads it at click time. The same holds for setValue.
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setValue(@Nullable ParameterView Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 marks the theme bit 0x1 and slot 1 marks the enabled bit 0x2. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(LiveData<ThemeColors> ViewState, int fieldId) {
        // field id 0 means the observed value as a whole changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so updates that arrive during the pass
        // schedule another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> status = this.mStatus;
        ThemeColors statusValue = null;
        int statusDividerColor = 0;
        int statusIconTint = 0;
        int statusSecondaryTextColor = 0;
        int statusActionTextColor = 0;
        int statusPrimaryTextColor = 0;
        int statusDisabledCardColor = 0;
        int statusEnabledCardColor = 0;
        boolean isLoadingValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> isLoading = this.mEnabled;
        int isLoadingCardColor = 0;
        java.lang.Boolean isLoadingValue1 = null;

        // Text, divider and icon colors need only the theme, so they use mask 0x11. With no theme
        // value every color stays 0.
        if ((dirtyFlags & 0x11L) != 0) {

                if (status != null) {
                    // read status.getValue()
                    statusValue = status.getValue();
                }

                if (statusValue != null) {
                    statusDividerColor = statusValue.getDividerColor();
                    statusIconTint = statusValue.getIconTint();
                    statusSecondaryTextColor = statusValue.getSecondaryTextColor();
                    statusActionTextColor = statusValue.getActionTextColor();
                    statusPrimaryTextColor = statusValue.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            if (isLoading != null) {
                // read isLoading.getValue()
                isLoadingValue1 = isLoading.getValue();
            }

            // read ViewDataBinding.safeUnbox(isLoading.getValue())
            isLoadingValue = ViewDataBinding.safeUnbox(isLoadingValue1);
            // safeUnbox turns a null value into false, so an unset enabled value picks the
            // disabled color. Example: the LiveData holds true, so bit 0x40 is added and
            // getEnabledCardColor is read below; null or false add 0x20 instead.
            if((dirtyFlags & 0x13L) != 0) {
                if(isLoadingValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The theme is read again here because when only enabled changed (flags 0x2) the 0x11
        // block was skipped, and statusValue would still be null.
        if ((dirtyFlags & 0x60L) != 0) {

                if (status != null) {
                    statusValue = status.getValue();
                }
                // Only the color for the chosen branch is fetched; the other one stays 0 and is
                // not used.
                if ((dirtyFlags & 0x20L) != 0 && statusValue != null) {
                    statusDisabledCardColor = statusValue.getDisabledCardColor();
                }
                if ((dirtyFlags & 0x40L) != 0 && statusValue != null) {
                    statusEnabledCardColor = statusValue.getEnabledCardColor();
                }
        }

        if ((dirtyFlags & 0x13L) != 0) {

                // Recomputed when the theme, the enabled value or a full rebind is dirty, since
                // the card color depends on both inputs.
                isLoadingCardColor = ((isLoadingValue) ? (statusEnabledCardColor) : (statusDisabledCardColor));
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            this.card.setCardBackgroundColor(isLoadingCardColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.title.setTextColor(statusPrimaryTextColor);
            this.subtitle.setTextColor(statusSecondaryTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(statusDividerColor));
            this.removeText.setTextColor(statusActionTextColor);
            this.valueText.setTextColor(statusActionTextColor);
            // setImageTintList exists only from API 21, so on older devices the icons keep their
            // own colors.
            if (getBuildSdkInt() >= 21) {

                this.icon.setImageTintList(Converters.convertColorToColorStateList(statusIconTint));
                this.clearIcon.setImageTintList(Converters.convertColorToColorStateList(statusIconTint));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind, because the listener object is fixed for the
            // binding's life.
            this.removeText.setOnClickListener(mClickListener);
        }
    }

    @Override
    public final void onClick(int __sailinternal_listenerPosition, android.view.View callbackArg_0) {
            // Input and view are read at click time. With no parameter view nothing happens, and a
            // null input is passed on as it is.
            com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = this.mInput;
            ParameterView viewModel = this.mValue;
            if (viewModel != null) {
            viewModel.removeInput(input);
            }
    }
}
