/*
 * Binds a parameter screen made of several cards, a banner, icons, texts and four included layouts
 * to a theme-colors LiveData and a loading LiveData. The included layouts are held as contained
 * bindings: this class forwards invalidateAll, hasPendingBindings and setLifecycleOwner to them,
 * sets their variables from its own values and runs their bindings at the end of executeBindings.
 * Changes arrive through the two setters or through LiveData observers registered as local fields
 * 1 and 3. Each change sets a bit in mDirtyFlags that executeBindings copies, clears and tests
 * against masks. The loading flag picks the card color, while the theme colors drive tints, text
 * colors and the included bindings' colors.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ColorUtils2;
import app.ui.util.ViewBindingHelper;

public class ParameterDetailBindingImpl extends FragmentAiLensBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nineteen slots. Each setIncludes call names the parent slot that contains an included
        // layout, the slot its binding goes into and the layout resource it comes from; for
        // example, the layout under slot 9 gets slot 13.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(9, new String[]{"item_parameter_attachment"}, new int[]{13}, new int[]{ResourceIds.item_parameter_attachment});
        sIncludes.setIncludes(1, new String[]{"footer_button_parameter"}, new int[]{16}, new int[]{ResourceIds.footer_button_parameter});
        sIncludes.setIncludes(11, new String[]{"item_parameter_string"}, new int[]{15}, new int[]{ResourceIds.item_parameter_string});
        sIncludes.setIncludes(10, new String[]{"item_parameter_choice_inline"}, new int[]{14}, new int[]{ResourceIds.item_parameter_choice_inline});
        // Slots 17 and 18 are found by view id; the plain views in slots 0 to 12 are found by tag,
        // and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.loading_animation, 18);
        sViewsWithIds.put(ViewIds.content_layout, 17);
    }

    public ParameterDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ParameterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching the six cases of onFieldChange.
        super(bindingComponent, root, 6
                , (CardView) bindings[10]
                , (NowImageView) bindings[2]
                , (CardView) bindings[9]
                , (BannerMessageView) bindings[6]
                , (NowImageView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (CardView) bindings[11]
                , (CardView) bindings[7]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[17]
                , (TextView) bindings[3]
                , (ParameterModalBaseBinding) bindings[13]
                , (ParameterChoiceInlineItemBinding) bindings[14]
                , (InputParameterBinding) bindings[15]
                , (LottieAnimationView) bindings[18]
                , (ConstraintLayout) bindings[12]
                , (FooterButtonParameterBinding) bindings[16]
                , (TextView) bindings[5]
        );
        this.card.setTag(null);
        this.image.setTag(null);
        this.secondaryCard.setTag(null);
        this.banner.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.coordinator.setTag(null);
        this.headerCard.setTag(null);
        this.footerCard.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        // Registers each included binding (actionButton, secondaryAction, badge, summary) as a
        // child of this one, so its rebind requests go through this binding.
        setContainedBinding(this.actionButton);
        setContainedBinding(this.secondaryAction);
        setContainedBinding(this.badge);
        this.emptyState.setTag(null);
        setContainedBinding(this.summary);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every input mask tested (0x42, 0x4a, 0x48), so a full refresh
            // rebinds every view; the included bindings are invalidated too, so they redo all of
            // their own bindings.
            mDirtyFlags = 0x40L;
        }
        actionButton.invalidateAll();
        secondaryAction.invalidateAll();
        badge.invalidateAll();
        summary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, since those bindings
        // execute as part of this binding's pass.
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryAction.hasPendingBindings()) {
            return true;
        }
        if (badge.hasPendingBindings()) {
            return true;
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 189 takes the theme-colors LiveData and id 71 the loading LiveData; any other id
        // returns false.
        if (189 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        } else if (71 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Local field 1 observes this LiveData, so later value changes call onChangeItemState and
        // set 0x2 without another setter call.
        updateLiveDataRegistration(1, ViewState);
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Local field 3 observes the loading LiveData, routing value changes to onChangeLoading
        // and bit 0x8.
        updateLiveDataRegistration(3, Loading);
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to all four included bindings, so their own LiveData
        // observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
        secondaryAction.setLifecycleOwner(lifecycleOwner);
        badge.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a value change on local field n to bit 1 << n, from 0x1 for field 0 up to
        // 0x20 for field 5.
        switch (localFieldId) {
            case 0:
                return onChangeChoiceItem((ParameterChoiceInlineItemBinding) object, fieldId);
            case 1:
                return onChangeItemState((LiveData<ThemeColors>) object, fieldId);
            case 2:
                return onChangeFooterButton((FooterButtonParameterBinding) object, fieldId);
            case 3:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeStringItem((InputParameterBinding) object, fieldId);
            case 5:
                return onChangeAttachmentItem((ParameterModalBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChoiceItem(ParameterChoiceInlineItemBinding ChoiceItem, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, is handled; other ids return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemState(LiveData<ThemeColors> ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterButton(FooterButtonParameterBinding FooterButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringItem(InputParameterBinding stringItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAttachmentItem(ParameterModalBaseBinding AttachmentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any change that arrives during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = mViewState;
        LiveData<Boolean> loading = mLoading;
        // Declared outside the branches because the 0x42 and 0x180 blocks both fill it and the
        // theme block reads it.
        ThemeColors dataViewState = null;
        int dataBackground4 = 0;
        int dataOnSurface6 = 0;
        int dataOnSurface1 = 0;
        int dataPrimaryColor5 = 0;
        int dataFillColor7 = 0;
        int dataPrimaryColor06 = 0;
        int dataBackground2 = 0;
        int dataOnSecondary2 = 0;
        boolean loadingGetValueUnboxed3 = false;
        // Theme colors are read on a view-state change or a full refresh; a null LiveData or value
        // leaves every color at 0.
        if ((dirtyFlags & 0x42L) != 0) {
            if (viewState != null) {
                dataViewState = viewState.getValue();
            }
            if (dataViewState != null) {
                dataBackground4 = dataViewState.getBackgroundColor();
                dataOnSurface6 = dataViewState.getSurfaceColor();
                dataOnSurface1 = dataViewState.getOnSurfaceColor();
                dataPrimaryColor5 = dataViewState.getPrimaryColor();
                dataFillColor7 = dataViewState.getFillColor();
            }
            // Derived from the primary color with factor 0.25f, even when that color is 0, and
            // later passed to summary.setCornerRadius.
            dataPrimaryColor06 = ColorUtils2.withAlpha(dataPrimaryColor5, 0.25f);
        }
        // The loading flag is read when loading, the theme or everything changed, since the card
        // color depends on both inputs; a null LiveData or value counts as not loading.
        if ((dirtyFlags & 0x4aL) != 0) {
            loadingGetValueUnboxed3 = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            // 0x100 selects the loading card color, 0x80 the regular one
            if (loadingGetValueUnboxed3) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // dataViewState is read again because a loading-only change skips the 0x42 block, which
        // would leave it null and the card colors at 0.
        if ((dirtyFlags & 0x180L) != 0) {
            if (viewState != null) {
                dataViewState = viewState.getValue();
            }
            // Example: loading true sets 0x100, so the cards take getBackgroundColor; loading
            // false sets 0x80, and they take getCardBackgroundColor.
            if ((dirtyFlags & 0x100L) != 0 && dataViewState != null) {
                dataBackground4 = dataViewState.getBackgroundColor();
            }
            if ((dirtyFlags & 0x80L) != 0 && dataViewState != null) {
                dataBackground2 = dataViewState.getCardBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Picks the card color from the branch just taken; both candidates stay 0 when there
            // is no theme value.
            dataOnSecondary2 = loadingGetValueUnboxed3 ? dataBackground4 : dataBackground2;
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // All four cards share the one color chosen above.
            this.card.setCardBackgroundColor(dataOnSecondary2);
            this.secondaryCard.setCardBackgroundColor(dataOnSecondary2);
            this.headerCard.setCardBackgroundColor(dataOnSecondary2);
            this.footerCard.setCardBackgroundColor(dataOnSecondary2);
        }
        // Everything driven by the theme is rebound together, including the included bindings'
        // variables: actionButton and secondaryAction get the LiveData, badge gets the current
        // ThemeColors value and summary gets individual colors.
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingHelper.setTint(this.image, dataPrimaryColor5);
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(dataOnSurface6));
            ThemeBindingAdapters.bindBannerTheme(this.banner, dataViewState);
            ViewBindingHelper.setTint(this.icon, dataOnSurface1);
            this.title.setTextColor(dataOnSurface1);
            this.message.setTextColor(dataOnSurface1);
            this.actionButton.setThemeColors(viewState);
            this.secondaryAction.setItems(viewState);
            this.badge.setViewModel(dataViewState);
            ViewBindingAdapter.setBackground(this.emptyState, Converters.convertColorToDrawable(dataBackground4));
            this.summary.setButtonColor(dataPrimaryColor5);
            this.summary.setButtonTextColor(dataPrimaryColor5);
            this.summary.setCornerRadius(dataPrimaryColor06);
            this.summary.setFillColor(dataFillColor7);
            this.summary.setInset(dataOnSurface6);
            this.summary.setStrokeColor(dataFillColor7);
            this.caption.setTextColor(dataPrimaryColor5);
        }
        // On a loading change, actionButton gets the unboxed flag, while secondaryAction and badge
        // receive the LiveData itself rather than its value.
        if ((dirtyFlags & 0x48L) != 0) {
            this.actionButton.setReadOnly(loadingGetValueUnboxed3);
            this.secondaryAction.setVisible(loading);
            this.badge.setLoading(loading);
        }
        // The included bindings execute last, after this pass has set their variables, so they
        // bind with the values just written.
        executeBindingsOn(actionButton);
        executeBindingsOn(secondaryAction);
        executeBindingsOn(badge);
        executeBindingsOn(summary);
    }
}
