/*
 * Declares the title view and two bindable variables, a section model and a LiveData of theme
 * colors, for the report template item layout, with inflate factories for it. The theme-color
 * accessors are aliases over setItemData and the itemData field, so either name reaches the same
 * state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.di.search.HeaderAutoCompleteItem;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ReportTemplateBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @Bindable
    protected HeaderAutoCompleteItem sectionModel;
    @Bindable
    protected LiveData<ThemeColors> itemData;

    protected ReportTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setSectionModel(@Nullable HeaderAutoCompleteItem SectionModel);
    public abstract void setItemData(@Nullable LiveData<ThemeColors> itemData);

    /**
     * Returns the field as a subclass last stored it; it stays null until a section model is set.
     */
    @Nullable
    public HeaderAutoCompleteItem getSectionModel() {
        return sectionModel;
    }

    /** The theme colors under the name the autocomplete adapter sets them by. */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        // Delegates, so whatever storage and rebind work the subclass puts in setItemData also
        // runs under this name.
        setItemData(themeColors);
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        // Reads the field directly, returning whatever setItemData last stored there.
        return itemData;
    }

    @NonNull
    public static ReportTemplateBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportTemplateBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot,
             @Nullable Object bindingComponent) {
        // The cast assumes item_report_template is bound by a subclass of this class.
        return (ReportTemplateBinding)inflateInternal(inflater, ResourceIds.item_report_template, root, attachToRoot, bindingComponent);
    }
}
