/*
 * Binds a toolbar header to a LiveData of ThemeColors and a loading flag. The live colours set the
 * text colour of the title, subtitle and toolbar title, and the toolbar background. The flag sets
 * the title's enabled state and its alpha: 1.0 when true, 0.3 when false. Only the colours
 * LiveData is observed, in local slot 0, and its emissions set dirty bit 0x1; the flag is a plain
 * boolean set through setLoading. The subtitle's selection setting depends on no input and is
 * applied only on a full refresh.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class ToolbarHeaderBinding2 extends ToolbarLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header container is matched by id into slot 4. The root, toolbar, subtitle and title
        // come from tags in slots 0 to 3.
        sViewsWithIds.put(ViewIds.headerContainer, 4);
    }
    /**
     * The root layout is not passed to the base constructor, so this class keeps its own
     * reference.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit 0x4. Both masks 0x5 and 0x6 include it, and it alone
        // triggers the subtitle's selection setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setData((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (77 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(androidx.lifecycle.LiveData<ThemeColors> Data) {
        // Moves the observation in slot 0 to this LiveData before storing it, so later emissions
        // set 0x1 through onHeaderDataChanged.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        // The flag is not observed; only this setter marks bit 0x2.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderDataChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderDataChanged(androidx.lifecycle.LiveData<ThemeColors> HeaderData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> data = this.data;
        int headerDataGetValueScreenHeaderTextColor = 0;
        int headerDataGetValueScreenHeaderBackgroundColor = 0;
        boolean loading = this.loading;
        ThemeColors headerDataGetValue = null;

        // Mask 0x5 means the colours changed or a full refresh is due. A null LiveData or a null
        // value leaves both colours at 0, and 0 is still applied below.
        if ((dirtyFlags & 0x5L) != 0) {


                if (data != null) {
                    // read data.getValue()
                    headerDataGetValue = data.getValue();
                }


                if (headerDataGetValue != null) {
                    // read data.getValue().getScreenHeaderTextColor()
                    headerDataGetValueScreenHeaderTextColor = headerDataGetValue.getScreenHeaderTextColor();
                    // read data.getValue().getScreenHeaderBackgroundColor()
                    headerDataGetValueScreenHeaderBackgroundColor = headerDataGetValue.getScreenHeaderBackgroundColor();
                }
        }
        float viewTitleJavaLangObjectNullViewTitleAndroidAlphaViewTitleInstrumentationsGetValueDisabledAlpha = 0;
        boolean loading1 = false;
        // Mask 0x6 means the loading flag changed or a full refresh is due. Example:
        // setLoading(false) gives dirtyFlags 0x2, so alpha 0.3 is computed and only the title's
        // enabled state and alpha are updated.
        if ((dirtyFlags & 0x6L) != 0) {



                // read loading
                loading1 = loading;


                // read loading ? 1f : 0.3f
                viewTitleJavaLangObjectNullViewTitleAndroidAlphaViewTitleInstrumentationsGetValueDisabledAlpha = ((loading1) ? (1.0f) : (0.3f));
                if((dirtyFlags & 0x6L) != 0) {
                    if(loading1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            ThemeBindingAdapters.bindEnabledState(this.titleView, loading1);
            // setAlpha exists from API 11; on older builds only the enabled state changes.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.titleView.setAlpha(viewTitleJavaLangObjectNullViewTitleAndroidAlphaViewTitleInstrumentationsGetValueDisabledAlpha);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleView.setTextColor(headerDataGetValueScreenHeaderTextColor);
            this.subtitleView.setTextColor(headerDataGetValueScreenHeaderTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(headerDataGetValueScreenHeaderBackgroundColor));
            this.toolbar.setTitleTextColor(headerDataGetValueScreenHeaderTextColor);
        }
        // Mask 0x4 matches only on a full refresh (the constructor or invalidateAll), because this
        // call depends on no variable.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingHelper.setSelectionEnabled(this.subtitleView, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
        flag 3 (0x8L): loading ? 1f : 0.3f == false
        flag 4 (0x10L): loading ? 1f : 0.3f == true
    flag mapping end*/
}
