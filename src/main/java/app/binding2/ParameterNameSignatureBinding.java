/*
 * Abstract base for the name signature bottom sheet's binding. It holds the close button, the name
 * field with its background and icon, the button bar and the cancel text, and it exposes some of
 * these under a second field name that refers to the same view. The only bindable value is a
 * ThemeColors passed through the abstract setHeaderViewModel, which setThemeColors forwards to.
 * The inflate overload without a component passes the default component to the deprecated one, and
 * bind attaches to a view of the same layout that is already inflated.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract base of the name signature sheet (dialog_name_signature_bottom_sheet, SearchBarBinding):
 * close button, the name field (searchInput, also named nameInput), its background and icon, the
 * button bar and the cancel action. The theme is the header view model (setThemeColors is the same).
 */
public abstract class ParameterNameSignatureBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final EditText searchInput;
    /**
     * Same reference as searchInput, assigned in the constructor.
     */
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final View background;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final TextView cancelButton;
    /** The same two views (search_label, search_action_button) under the names NameSignatureBottomSheetDialogFragment uses. */
    @NonNull
    public final TextView hintText;
    @NonNull
    public final AppCompatImageButton submitButton;

    /**
     * Returned by getHeaderViewModel; null until something assigns it.
     */
    @Bindable
    protected ThemeColors mHeaderViewModel;

    protected ParameterNameSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatImageButton closeButton, EditText searchInput, View background,
                                            AppCompatImageView searchIcon, LinearLayout buttonBar, TextView cancelButton) {
        // _localFieldCount is the number of observables that ViewDataBinding tracks for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        // Each alias is given the same reference as the field it mirrors, so a listener or text
        // set through either name reaches one view.
        this.nameInput = searchInput;
        this.background = background;
        this.searchIcon = searchIcon;
        this.buttonBar = buttonBar;
        this.cancelButton = cancelButton;
        this.hintText = cancelButton;
        this.submitButton = closeButton;
    }

    public abstract void setHeaderViewModel(@Nullable ThemeColors headerViewModel);

    @Nullable
    public ThemeColors getHeaderViewModel() {
        return mHeaderViewModel;
    }

    /** Same as setHeaderViewModel. */
    public void setThemeColors(@Nullable ThemeColors themeColors) {
        // Delegates, so an override of setHeaderViewModel also applies to this name.
        setHeaderViewModel(themeColors);
    }

    @NonNull
    public static ParameterNameSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the overload below with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ParameterNameSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // Marked deprecated, yet it is where inflation happens: the other inflate calls it.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.dialog_name_signature_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static ParameterNameSignatureBinding bind(@NonNull View view) {
        // Looks the layout id up to pick the binding class for an inflated view.
        return (ParameterNameSignatureBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.dialog_name_signature_bottom_sheet);
    }
}
