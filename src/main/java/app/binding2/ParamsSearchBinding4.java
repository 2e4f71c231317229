/*
 * Binds a search-field header to a LiveData of theme colors that is registered as local field 0.
 * The header holds an icon, a title, a subtitle, an action button and a container. Setting the
 * LiveData, or a change in its value, sets bit 0x1 and requests a rebind. executeBindings then
 * reads the current value. It applies the positive-button text color to the icon tints and the
 * text, and the dialog background color to the container.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class ParamsSearchBinding4 extends SearchViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes; slots 5 to 7 hold views located by id that take no binding
        // expressions, for 8 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.input_value, 5);
        sViewsWithIds.put(ViewIds.overlay_click, 6);
        sViewsWithIds.put(ViewIds.params_search, 7);
    }

    public ParamsSearchBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ParamsSearchBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the observed LiveData. Each slot is passed to
        // the parent constructor in that constructor's parameter order.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (AppCompatImageButton) bindings[4]
            , (ParamsSearchView) bindings[6]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[5]
            );
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in the mask 0x5 that executeBindings uses, so a full invalidation
                // reapplies all theming.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 189 sets the theme LiveData and id 77 the expanded flag; other ids return false.
            if (189 == variableId) {
                setRoute((LiveData<ThemeColors>) variable);
            }
            else if (77 == variableId) {
                setExpanded((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRoute(LiveData<ThemeColors> Route) {
        // Observes the new LiveData under field 0 in place of any previous one, so its later value
        // changes reach onRouteChanged.
        updateLiveDataRegistration(0, Route);
        this.mRoute = Route;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRouteChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onRouteChanged(LiveData<ThemeColors> object, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses the same bit as setRoute, so both a new value and a new LiveData
                    // recolor the views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so setters that run during a pass
            // mark a new pass.
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> route = mRoute;
        // Mask 0x5 is the route bit 0x1 plus the invalidation bit 0x4.
        long routeDirtyFlags = dirtyFlags & 0x5L;
        int positiveButtonTextColor = 0;
        int dialogBackgroundColor;
        ThemeColors viewModel = null;

        if (routeDirtyFlags != 0) {

                if (route != null) {
                    // read route.getValue()
                    viewModel = route.getValue();
                }


                // With no LiveData or no current value, both colors stay 0 and viewModel stays
                // null. positiveButtonTextColor is preset to 0 above, so only the background color
                // needs an else branch.
                if (viewModel != null) {
                    // read viewModel.getDialogBackgroundColor()
                    dialogBackgroundColor = viewModel.getDialogBackgroundColor();
                    // read viewModel.getPositiveButtonTextColor()
                    positiveButtonTextColor = viewModel.getPositiveButtonTextColor();
                }
                else {
                    dialogBackgroundColor = 0;
                }
        }
        else {
            dialogBackgroundColor = 0;
        }
        if (routeDirtyFlags != 0) {
            // Image tint lists need API 21, so older devices keep their icon tints while the text
            // and background colors still change.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(positiveButtonTextColor));
                this.actionButton.setImageTintList(Converters.convertColorToColorStateList(positiveButtonTextColor));
            }
            // The adapter receives the theme value itself, which may be null.
            ThemeBindingAdapters.bindImageTheme(this.icon, viewModel);
            this.titleView.setTextColor(positiveButtonTextColor);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(dialogBackgroundColor));
            this.subtitleView.setTextColor(positiveButtonTextColor);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): route
        flag 2 (0x4L): null
    flag mapping end*/
}
