/*
 * Themes every view of the screen from one ThemeColors LiveData. setHeader and its observer set
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings applies all colors whenever
 * either bit is set. The divider color paints five panel views, the dialog background paints the
 * three ConstraintLayouts and the secondary button's fill, and the button colors style the two
 * buttons in opposite ways. The toolbar's navigation icon is switched on only during a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.BR;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class ScreenHeaderBindingImpl extends ScreenHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView0 and mboundView2 are containers that get the dialog background but have no public
     * field.
     */
    @NonNull
    private final ConstraintLayout mboundView2;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ScreenHeaderBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ScreenHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 1 is the single LiveData slot. Array indices follow the layout's binding positions;
        // for example, 1 is the toolbar, 14 is contentLayout and 16 is primaryButton.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (View) bindings[7]
            , (View) bindings[9]
            , (View) bindings[11]
            , (View) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (ThemedToolbar) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view, so those tags are free
        // for other code.
        this.centerPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.footerPanel.setTag(null);
        this.leftPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.contentLayout.setTag(null);
        this.counterText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.captionText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the color pass, because the 0x3 mask includes it, and it also
                // turns on the navigation icon.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.header == variableId) {
            setHeader((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable LiveData<ThemeColors> Header) {
        // Registering slot 0 before storing moves the observer to the new LiveData, so value
        // changes reach onHeaderChanged. A null argument just drops the old observer.
        updateLiveDataRegistration(0, (LiveData<?>) Header);
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot is ignored and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(LiveData<ThemeColors> Header, int fieldId) {
        // LiveData changes arrive with BR._all, which marks bit 0x1 and asks the base class for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a header change during the pass schedules
        // another one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> header = mHeader;
        int dividerColor = 0;
        int screenHeaderTextColor = 0;
        int dialogBackgroundColor = 0;
        int primaryTextColor = 0;
        int screenHeaderBackgroundColor = 0;
        int buttonColor = 0;
        int shadowColor = 0;
        int buttonTextColor = 0;
        int secondaryTextColor = 0;

        // The colors keep their default of 0 when the header or its value is null, which makes
        // text and backgrounds transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                ThemeColors headerGetValue = null;
                if (header != null) {
                    headerGetValue = header.getValue();
                }
                if (headerGetValue != null) {
                    dividerColor = headerGetValue.getDividerColor();
                    screenHeaderTextColor = headerGetValue.getScreenHeaderTextColor();
                    dialogBackgroundColor = headerGetValue.getDialogBackgroundColor();
                    primaryTextColor = headerGetValue.getPrimaryTextColor();
                    screenHeaderBackgroundColor = headerGetValue.getScreenHeaderBackgroundColor();
                    buttonColor = headerGetValue.getButtonColor();
                    shadowColor = headerGetValue.getShadowColor();
                    buttonTextColor = headerGetValue.getButtonTextColor();
                    secondaryTextColor = headerGetValue.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.centerPanel, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.rightPanel, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.footerPanel, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.leftPanel, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.bottomPanel, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(dialogBackgroundColor));
            this.counterText.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(dialogBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(dialogBackgroundColor));
            this.primaryButton.setTextColor(buttonTextColor);
            // The secondary button is outlined: its text and stroke use buttonColor, and its fill
            // is tinted with dialogBackgroundColor below. The primary button is the reverse, with
            // a buttonColor fill and buttonTextColor text.
            this.secondaryButton.setTextColor(buttonColor);
            this.secondaryButton.setStrokeColor(Converters.convertColorToColorStateList(buttonColor));
            this.titleText.setTextColor(secondaryTextColor);
            this.subtitleText.setTextColor(secondaryTextColor);
            this.detailText.setTextColor(secondaryTextColor);
            this.statusText.setTextColor(secondaryTextColor);
            this.captionText.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(screenHeaderBackgroundColor));
            this.toolbar.setTitleTextColor(screenHeaderTextColor);
            // Outline shadow colors exist only from API 28, so older devices keep the default
            // shadow.
            if (getBuildSdkInt() >= 28) {
                this.contentLayout.setOutlineAmbientShadowColor(shadowColor);
                this.contentLayout.setOutlineSpotShadowColor(shadowColor);
            }
            // Background tint lists need API 21. Below that, both buttons keep their default
            // fills.
            if (getBuildSdkInt() >= 21) {
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonColor));
                this.secondaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(dialogBackgroundColor));
            }
        }
        // The navigation icon does not depend on the theme, so it is set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingHelper.setNavigationIconVisible(this.toolbar, true);
        }
    }
}
