/*
 * Binds one rich-text parameter item to its views. Setters store their value, set a dirty bit in
 * mDirtyFlags and request a rebind, and executeBindings applies only the values whose bits are
 * set. Two LiveData sources are observed: the theme colors in slot 0 and the status model's hidden
 * state in slot 1. The main derivation runs from the element's loading state and locked to
 * contentShown. From there, collapsed decides the web view's visibility and whether the item
 * counts as expanded, and together with title that decides the visibility of mboundView2.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.ui.util.BindingAdapters;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.ViewIds;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;

public class ItemParameterRichTextBinding extends ItemParameterRichTextBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions go to slots 6 to 9 of the bindings array, after the
        // bound views at 0 to 5.
        sViewsWithIds.put(ViewIds.contentLayout, 6);
        sViewsWithIds.put(ViewIds.htmlWebView, 7);
        sViewsWithIds.put(ViewIds.linearLayout3, 8);
        sViewsWithIds.put(ViewIds.accentCard, 9);
    }

    public ItemParameterRichTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemParameterRichTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for displayState and 1 for the status model's
        // hidden state, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.WebView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.iconView.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the all-fields bit and is part of every mask in executeBindings, so it
                // alone forces a full recompute.
                mDirtyFlags = 0x800L;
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
        // Dispatches on the numeric ids each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (189 == variableId) {
            setDisplayState((LiveData<ThemeColors>) variable);
        }
        else if (94 == variableId) {
            setLoadingFlag((Boolean) variable);
        }
        else if (37 == variableId) {
            setElement((DescriptiveElement) variable);
        }
        else if (83 == variableId) {
            setCollapsed((Boolean) variable);
        }
        else if (76 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (1 == variableId) {
            setClickHandler((ParameterView) variable);
        }
        else if (82 == variableId) {
            setShowHint((Boolean) variable);
        }
        else if (95 == variableId) {
            setLocked((Boolean) variable);
        }
        else if (6 == variableId) {
            setStatusModel((ClientScriptAffectedInputViewHolder) variable);
        }
        else if (186 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayState(@Nullable LiveData<ThemeColors> DisplayState) {
        updateLiveDataRegistration(0, DisplayState);
        this.displayState = DisplayState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setLoadingFlag(@Nullable Boolean LoadingFlag) {
        // Bit 0x4 drives only the icon's visibility; a null value is applied as false.
        this.loadingFlag = LoadingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setElement(@Nullable DescriptiveElement Element) {
        // Bit 0x8 feeds both the label text and the loading check that starts the visibility
        // chain.
        this.element = Element;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setCollapsed(@Nullable Boolean Collapsed) {
        this.collapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setEditable(@Nullable Boolean Editable) {
        // setEditable, setClickHandler and setShowHint only store their value: no bit is set and
        // no rebind follows.
        this.editable = Editable;
    }
    @Override
    public void setClickHandler(@Nullable ParameterView ClickHandler) {
        this.clickHandler = ClickHandler;
    }
    @Override
    public void setShowHint(@Nullable Boolean ShowHint) {
        this.showHint = ShowHint;
    }
    @Override
    public void setLocked(@Nullable Boolean Locked) {
        // Bit 0x100 is part of masks 0x918 and 0xd18, so a change re-runs the contentShown chain.
        this.locked = Locked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setStatusModel(@Nullable ClientScriptAffectedInputViewHolder StatusModel) {
        this.statusModel = StatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // Bit 0x400 is part of mask 0xd18, so a title change re-evaluates whether the title view
        // is visible.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayState((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeStatusModelShimmerVisibleLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisplayState(LiveData<ThemeColors> DisplayState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusModelShimmerVisibleLiveData(LiveData<Boolean> ShimmerVisibleLiveData, int fieldId) {
        // Only the plain value change (fieldId 0) sets bit 0x2 and returns true, which schedules a
        // rebind.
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
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> displayState = this.displayState;
        Boolean loadingFlag = this.loadingFlag;
        DescriptiveElement element = this.element;
        Boolean collapsed = this.collapsed;
        Boolean locked = this.locked;
        ClientScriptAffectedInputViewHolder statusModel = this.statusModel;
        String title = this.title;
        Boolean shimmerVisibleDefault = null;
        boolean titleVisibleDefault = false;
        int iconColor;
        int textColor;

        // 0x801 is displayState plus all-fields. Null colors give 0, and both text views then get
        // the same textColor.
        if ((dirtyFlags & 0x801L) != 0) {
                ThemeColors displayStateValue;
                if (displayState != null) {
                    displayStateValue = displayState.getValue();
                }
                else {
                    displayStateValue = null;
                }
                if (displayStateValue != null) {
                    iconColor = displayStateValue.getIconColor();
                    textColor = displayStateValue.getTextColor();
                }
                else {
                    textColor = 0;
                    iconColor = 0;
                }
        }
        else {
            textColor = 0;
            iconColor = 0;
        }
        boolean loadingFlagSafeUnbox = (dirtyFlags & 0x804L) != 0 ? ViewDataBinding.safeUnbox(loadingFlag) : false;
        // 0xd18 joins element 0x8, collapsed 0x10, locked 0x100, title 0x400 and all-fields 0x800,
        // which are the inputs of the visibility chain.
        long elementDirtyFlags = dirtyFlags & 0xd18L;
        boolean elementNotLoading;
        String elementLabel;
        if (elementDirtyFlags != 0) {
                boolean elementLoading;
                if (element != null) {
                    // A null element counts as not loading, which makes contentShown true further
                    // down.
                    elementLoading = element.isLoading();
                }
                else {
                    elementLoading = false;
                }
                elementNotLoading = !elementLoading;
            if (elementDirtyFlags != 0) {
                if (!elementLoading) {
                        // 0x2000 records not loading and 0x1000 records loading; only 0x1000 lets
                        // locked be read below.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // A collapsed change alone leaves elementLabel null, but it is not applied,
                // because the same 0x808 mask guards setText.
                if ((dirtyFlags & 0x808L) != 0 && element != null) {
                    elementLabel = element.getLabel();
                }
                else {
                    elementLabel = null;
                }
        }
        else {
            elementLabel = null;
            elementNotLoading = false;
        }
        // 0xa02 joins the hidden-state bit 0x2, the statusModel bit 0x200 and all-fields.
        long shimmerDirtyFlags = dirtyFlags & 0xa02L;
        int shimmerVisibility;
        if (shimmerDirtyFlags != 0) {
                LiveData<Boolean> statusModelShimmerVisibleLiveData;
                if (statusModel != null) {
                    statusModelShimmerVisibleLiveData = statusModel.getHiddenState();
                }
                else {
                    statusModelShimmerVisibleLiveData = null;
                }
                // Re-registering slot 1 with the current model's LiveData, or with null, drops any
                // earlier model's LiveData.
                updateLiveDataRegistration(1, statusModelShimmerVisibleLiveData);
                boolean shimmerVisible = ViewDataBinding.safeUnbox(statusModelShimmerVisibleLiveData != null ? statusModelShimmerVisibleLiveData.getValue() : shimmerVisibleDefault);
            if (shimmerDirtyFlags != 0) {
                if (shimmerVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // the content is hidden while the shimmer is shown
                if (shimmerVisible) {
                        shimmerVisibility = View.GONE;
                }
                else {
                        shimmerVisibility = View.VISIBLE;
                }
        }
        else {
            shimmerVisibility = 0;
        }
        // locked is only read while the element is loading; otherwise the content counts as shown
        boolean contentShown;
        // Example: while loading, locked true gives contentShown true, and locked null or false
        // gives false.
        if ((dirtyFlags & 0x1000L) != 0) {
            contentShown = ViewDataBinding.safeUnbox(locked);
        }
        else {
            contentShown = false;
        }
        if ((dirtyFlags & 0xd18L) != 0) {
                // Not loading overrides locked, so contentShown becomes true whatever locked
                // holds.
                if (elementNotLoading) {
                    contentShown = true;
                }
            if ((dirtyFlags & 0x918L) != 0) {
                if (contentShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xd18L) != 0) {
                if (contentShown) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            contentShown = false;
        }
        boolean collapsedSafeUnbox;
        boolean expanded;
        // 0x88000 matches only when contentShown was recorded true, so collapsed is read only
        // then, and expanded becomes its inverse.
        if ((dirtyFlags & 0x88000L) != 0) {
                collapsedSafeUnbox = ViewDataBinding.safeUnbox(collapsed);
                if ((dirtyFlags & 0x80000L) != 0) {
                    expanded = !collapsedSafeUnbox;
                }
                else {
                    expanded = false;
                }
        }
        else {
            collapsedSafeUnbox = false;
            expanded = false;
        }
        // The result makes the web view's visibility equal to contentShown and collapsed together.
        if ((dirtyFlags & 0x918L) == 0 || !contentShown) {
            collapsedSafeUnbox = false;
        }
        long expandedDirtyFlags = dirtyFlags & 0xd18L;
        // expanded is contentShown together with not collapsed; bit 0x20000 records true so the
        // title is checked only in that case.
        if (expandedDirtyFlags != 0) {
                if (!contentShown) {
                    expanded = false;
                }
            if (expandedDirtyFlags != 0) {
                if (expanded) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            expanded = false;
        }
        // TextUtils.isEmpty is true for null and for an empty string, so either hides the title
        // view.
        boolean titleNotEmpty = (dirtyFlags & 0x20000L) != 0 ? !TextUtils.isEmpty(title) : false;
        long titleDirtyFlags = dirtyFlags & 0xd18L;
        // Example: not loading, collapsed false and title "A" give contentShown true, expanded
        // true and titleVisible true, with the web view hidden; collapsed true hides the title
        // view and shows the web view.
        boolean titleVisible = titleDirtyFlags != 0 && expanded ? titleNotEmpty : titleVisibleDefault;
        if ((dirtyFlags & 0x801L) != 0) {
            // setImageTintList exists only from API 21; older devices keep the icon's own colors.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            }
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            BindingAdapters.setVisible(this.iconView, loadingFlagSafeUnbox);
        }
        if (titleDirtyFlags != 0) {
            BindingAdapters.setVisible(this.mboundView2, titleVisible);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, elementLabel);
            // The content description mirrors the label, so accessibility services read the shown
            // text.
            if (getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription(elementLabel);
            }
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // shimmerVisibility is GONE or VISIBLE here, because the same 0xa02 mask computed it.
            this.mboundView4.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x918L) != 0) {
            BindingAdapters.setVisible(this.webView, collapsedSafeUnbox);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x800.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
