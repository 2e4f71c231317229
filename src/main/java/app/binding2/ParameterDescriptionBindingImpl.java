/*
 * Binds a parameter input's description block to its views. The theme sets text and icon colors;
 * the input supplies the category title, description text and style, value label and whether the
 * icon shows; the expanded flag decides whether the title is visible. Each setter stores its
 * value, ORs one dirty bit (theme 1, input 2, expanded 4) and requests a rebind, and invalidateAll
 * sets bit 8. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose source bits are set, so several setter calls before a frame collapse into one pass.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class ParameterDescriptionBindingImpl extends ParameterDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Bit set of values changed since the last pass. The -1 start is replaced by 8 when the
     * constructor calls invalidateAll, so the first pass treats every value as changed.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ParameterDescriptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The root holds five bound views, found by their binding tags in slots 0 to 4. There are
        // no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ParameterDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. Slots 1 to 4 become the title, description, value
        // and icon views.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ParameterInputDescriptionView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2]);
        this.titleText.setTag(null);
        this.descriptionView.setTag(null);
        this.valueText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ThemeColors theme;
        Input input;
        Boolean expanded;
        long dirtyFlags;
        int titleColor,Color,color;
        boolean booleanExtended=false;
        boolean hasCategory=false;
        boolean categoryVisible=false;
        String category=null;
        String desc=null;
        String label=null;
        boolean booleanResult=false;
        String format=null;
        Attributes attributes=null;
        // Snapshot and clear under the lock, so a setter that runs during the pass sets its bit
        // for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Color=0;
        titleColor=0;
        color=0;
        theme = this.theme;
        input = this.parameterInput;
        expanded = this.expanded;
        // Mask 9 is theme (1) or full refresh (8). With a null theme all three colors stay 0 and
        // are still applied below.
        if ((dirtyFlags&9L)!=0){
            if (theme!=null){
                Color=theme.getThemeColorLowerAltN();
                titleColor=theme.getDialogTitleColor();
                color=theme.getThemeColorLowerAltC();
            }
        }
        // Mask 10 is input (2) or full refresh (8). A null input leaves the texts null and
        // mandatory false, so false is passed for the icon.
        if ((dirtyFlags&10L)!=0){
            if (input!=null){
                category=input.getCategory();
                desc=input.getDescription();
                label=input.getDisplayLabel();
                booleanResult=input.getMandatory();
                attributes=input.getAttributes();
            }
            if (attributes!=null){
                format=attributes.getDescriptionRenderType();
            }
        }
        // Mask 14 adds the expanded bit (4). A null expanded unboxes to false. Bit 32 marks the
        // expanded case, in which the category must be checked, and bit 16 the collapsed one.
        if ((dirtyFlags&14L)!=0){
            booleanExtended = ViewDataBinding.safeUnbox(expanded);
            if (booleanExtended)
                dirtyFlags|=32L;
            else
                dirtyFlags|=16L;
        }
        // The category is read again because on an expanded-only change the mask-10 block did not
        // run. Example: setExpanded(true) alone gives bits 4, then 4|32, so this block reads the
        // category and the title is shown only if it is non-empty.
        if ((dirtyFlags&32L)!=0){
            if (input!=null){
                category=input.getCategory();
            }
            hasCategory=!TextUtils.isEmpty(category);
        }
        // The category is only shown when expanded and not empty.
        if ((dirtyFlags&14L)!=0 && booleanExtended){
            categoryVisible=hasCategory;
        }
        if ((dirtyFlags&9L)!=0){
            this.titleText.setTextColor(titleColor);
            this.valueText.setTextColor(color);
            ViewBindingHelper.setTint(this.iconImage,Color);
        }
        if ((dirtyFlags&10L)!=0){
            // The title view shows the input's category, not its label; the value view shows the
            // display label.
            TextViewBindingAdapter.setText(this.titleText,category);
            this.descriptionView.setInputDescContent(desc);
            this.descriptionView.setInputDescStyle(format);
            TextViewBindingAdapter.setText(this.valueText,label);
            ViewBindingHelper.setVisible(this.iconImage,booleanResult);
        }
        if ((dirtyFlags&14L)!=0){
            // Visibility also runs on input changes, so a new empty category hides the title even
            // while expanded.
            ViewBindingHelper.setVisible(this.titleText,categoryVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is left, including the initial full-refresh bit.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone matches every mask in executeBindings, so the
            // other bits are not needed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setParameterInput(@Nullable Input ParameterInput) {
        this.parameterInput = ParameterInput;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is no change to react to, so this always
        // reports false.
        return false;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing; a value of the wrong class makes the cast throw
        // ClassCastException.
        if (189 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (60 == variableId) {
            setParameterInput((Input) variable);
        } else if (82 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
}
