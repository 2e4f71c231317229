/*
 * Binds an attachment picker modal layout to a theme LiveData, a loading LiveData and a banner
 * text string; the layout is a root with an included toolbar and an included footer. Setters and
 * LiveData callbacks only record which inputs changed, as bits in mDirtyFlags, and then request a
 * rebind. executeBindings later takes and clears those bits, updates only the views whose inputs
 * changed, and then runs the two included bindings. The constructor must map all 14 binding slots
 * before anything is bound, and invalidateAll marks every view for the first pass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentModalFragment;
import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ColorUtils2;
import com.zennetec.sdk.utils.UploadSource;

public class AttachmentModalBinding extends AttachmentModalBinding0 {

    /**
     * Slot 0 (the root) includes the toolbar layout into slot 10, and slot 9 (the buttons
     * container) includes the footer layout into slot 11; mapBindings uses this table to place the
     * child bindings in the array handed to the private constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_parameter_modal"},
            new int[] {10},
            new int[] {ResourceIds.toolbar_parameter_modal});
        sIncludes.setIncludes(9, 
            new String[] {"footer_button_parameter"},
            new int[] {11},
            new int[] {ResourceIds.footer_button_parameter});
        // These views are found by id rather than by binding tag: the anchor id lands in slot 12
        // and loadingLayout in slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.anchor, 12);
        sViewsWithIds.put(ViewIds.loadingLayout, 13);
    }
    /**
     * Starts with every bit set, so a rebind before invalidateAll still refreshes everything.
     * Bits: 0x1 theme LiveData, 0x2 toolbar, 0x4 loading LiveData, 0x8 footer, 0x10 banner text,
     * 0x40 full refresh; 0x80 to 0x400 are set only inside executeBindings, to pick the loading
     * branch.
     */
    private long mDirtyFlags = -1L;

    public AttachmentModalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the total slot count and matches the IncludedLayouts size; the private constructor
        // casts the resulting array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AttachmentModalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots reserved for LiveData or child bindings, matching
        // localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (FooterButtonParameterBinding) bindings[11]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[5]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (ParamItemBindingBase2) bindings[10]
            );
        // Clearing the tags drops the binding markers left on the views by the layout.
        this.anchor.setTag(null);
        this.title.setTag(null);
        this.cameraIcon.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.actions);
        this.subtitle.setTag(null);
        this.buttons.setTag(null);
        this.content.setTag(null);
        this.galleryIcon.setTag(null);
        this.banner.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x40 is part of every mask tested in
                // executeBindings (0x41, 0x45, 0x50, 0x40), so this one bit rebinds all views on
                // the next pass.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        actions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A pending change in this binding or in either included binding counts, so callers
        // waiting for a clean state also wait for the toolbar and the footer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (actions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setBannerText((String) variable);
        }
        else if (189 == variableId) {
            setLoadState((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setNetworkStatus((LiveData<java.lang.Boolean>) variable);
        }
        else if (16 == variableId) {
            setAttachmentSource((UploadSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttachmentSource(UploadSource AttachmentSource) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.mAttachmentSource = AttachmentSource;
    }

    @Override
    public void setBannerText(String BannerText) {
        this.mBannerText = BannerText;
        synchronized(this) {
            // Together with the full refresh bit, 0x10 forms mask 0x50, which rebinds only the
            // camera and gallery icons.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setNetworkStatus(LiveData<java.lang.Boolean> Loading) {
        // Slot 2 starts observing the new LiveData in place of the old one, so later value changes
        // arrive through onFieldChange case 2.
        updateLiveDataRegistration(2, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLoadState(LiveData<ThemeColors> LoadState) {
        // Slot 0 observes the theme LiveData; its changes arrive through onFieldChange case 0 and
        // set bit 0x1.
        updateLiveDataRegistration(0, LoadState);
        this.mLoadState = LoadState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down because LiveData observation in the included bindings also
        // needs it.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        actions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; each handler sets that slot's dirty bit
        // and returns true so the runtime schedules a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ParamItemBindingBase2) object, fieldId);
            case 2 :
                return onLoadingChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFooterChanged((FooterButtonParameterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewStateChanged(LiveData<ThemeColors> ViewState, int fieldId) {
        // fieldId 0 means the whole observed object changed; notifications for any other field id
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ParamItemBindingBase2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(FooterButtonParameterBinding Footer, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerText = mBannerText;
        androidx.lifecycle.LiveData<ThemeColors> loadState = mLoadState;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = mLoading;
        boolean loadingAttachment = false;
        ThemeColors loadStateGetValue = null;
        int dividerColor = 0;
        int accentColor = 0;
        int onAccentColor = 0;
        int accentColorLight = 0;
        int controlBg = 0;
        int bannerColor = 0;
        int titleColor = 0;
        int controlBgLight = 0;
        int controlBgDark = 0;
        int containerColor = 0;
        int contentTint = 0;
        java.lang.String imageResult = null;
        java.lang.String imageResult1 = null;

        // Runs on a banner text change or a full refresh; both display names are read fresh each
        // time.
        if ((dirtyFlags & 0x50L) != 0) {
                // read UploadSource.CAMERA.getDisplayName()
                imageResult = UploadSource.CAMERA.getDisplayName();
                // read UploadSource.GALLERY.getDisplayName()
                imageResult1 = UploadSource.GALLERY.getDisplayName();
        }
        // Runs on a theme change or a full refresh. When the LiveData or its value is null every
        // color stays 0, and the views below get color 0.
        if ((dirtyFlags & 0x41L) != 0) {



                if (loadState != null) {
                    // read loadState.getValue()
                    loadStateGetValue = loadState.getValue();
                }
                if (loadStateGetValue != null) {
                    dividerColor = loadStateGetValue.getDividerColor();
                    bannerColor = loadStateGetValue.getBannerColor();
                    accentColor = loadStateGetValue.getAccentColor();
                    onAccentColor = loadStateGetValue.getOnAccentColor();
                    titleColor = loadStateGetValue.getTitleColor();
                    controlBg = loadStateGetValue.getControlBg();
                }
                // Computed even without a theme, in which case it is derived from accent color 0
                // with factor 0.25.
                accentColorLight = ColorUtils2.adjustAlpha(accentColor, 0.25F);
        }
        // Bit 0x1 is in this mask because the colors chosen below come from the theme, so a theme
        // change also re-runs the loading branch; a null LiveData or a null value unboxes to
        // false.
        if (((dirtyFlags & 0x45L) != 0)) {



                // read loading.getValue(), false when missing
                loadingAttachment = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if((dirtyFlags & 0x45L) != 0) {
                // Loading true adds 0x400 and 0x100, while false adds 0x200 and 0x80; either way,
                // one bit matches 0x300 and another matches 0x480 below.
                dirtyFlags |= loadingAttachment ? 1280L : 640L;
            }
        }
        // Re-reads the theme value because this block can run on a loading change alone, when the
        // block above did not read it.
        if (((dirtyFlags & 0x780L) != 0)) {
                if (loadState != null) {
                    // read loadState.getValue()
                    loadStateGetValue = loadState.getValue();
                }
                // Because each loading value sets one bit of each mask, both the light and the
                // dark control colors are read whenever the loading branch ran.
                if (((dirtyFlags & 0x300L) != 0) && loadStateGetValue != null) {
                    controlBgLight = loadStateGetValue.getControlBgLight();
                }
                if (((dirtyFlags & 0x480L) != 0) && loadStateGetValue != null) {
                    controlBgDark = loadStateGetValue.getControlBgDark();
                }
        }
        // Example: loading true gives content tint controlBgLight and container controlBgDark;
        // loading false gives the reverse.
        if (((dirtyFlags & 0x45L) != 0)) {
                // the container and content colors swap while an attachment is loading
                if(loadingAttachment) {
                    contentTint = controlBgLight;
                } else {
                    contentTint = controlBgDark;
                }
                if(loadingAttachment) {
                    containerColor = controlBgDark;
                } else {
                    containerColor = controlBgLight;
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Anchor and divider share the divider color. The footer receives the accent color for
            // button and stroke, the 0.25-derived color for pressed, on-accent for button and link
            // text, and the banner color for its background.
            ViewBindingAdapter.setBackground(this.anchor, Converters.convertColorToDrawable(dividerColor));
            this.title.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            this.actions.setButtonColor(accentColor);
            this.actions.setStrokeColor(accentColor);
            this.actions.setPressedColor(accentColorLight);
            this.actions.setButtonTextColor(onAccentColor);
            this.actions.setFooterBackground(bannerColor);
            this.actions.setLinkTextColor(onAccentColor);
            this.subtitle.setTextColor(controlBg);
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerColor));
            // Receives the raw theme value, which may be null.
            ThemeBindingAdapters.bindBannerTheme(this.banner, loadStateGetValue);
            // The toolbar gets the LiveData itself rather than its current value.
            this.toolbar.setStatusData(loadState);
            // setImageTintList exists only from API 21, so older devices keep untinted icons.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.cameraIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                this.galleryIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both icons use the same banner text, each with its own source display name.
            InputActionAttachmentModalFragment.bindAttachmentSource(this.cameraIcon, imageResult, bannerText);
            InputActionAttachmentModalFragment.bindAttachmentSource(this.galleryIcon, imageResult1, bannerText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
            // setBackgroundTintList exists only from API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.content.setBackgroundTintList(Converters.convertColorToColorStateList(contentTint));
            }
        }
        // Only a full refresh sets the toolbar empty flag; other passes leave it untouched.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbar.setEmpty(false);
        }
        // The included bindings run after this binding has pushed its values into them, so they
        // see the new colors in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(actions);
    }
}
