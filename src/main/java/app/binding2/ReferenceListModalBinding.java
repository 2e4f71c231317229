/*
 * Abstract base of the reference list modal binding. A subclass passes every view once to the
 * constructor, which stores each one and also fills a second field name with the same object.
 * Bindable variables such as collapsed, loading and multiSelect are protected fields, most with
 * abstract setters. Six fragment-side values live in private fields whose setters request no
 * rebind. setAllActive and setListLoaded are the two that act further: the first switches which
 * list a multi-select shows, and the second drives setLoading.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Abstract base of the reference list modal (fragment_parameter_reference_list_modal,
 * ParameterModalBinding2). ParameterReferenceListModalFragment names the views differently from the
 * Impl, so those views are held under both names: the "Selected" / "All" tab buttons (footerAButton /
 * selectedButton, referenceBinding / allButton), the list of all items (itemsRecyclerView /
 * allReferenceListRecycler) and of the selected ones (placeholderLayout / selectedReferenceListRecycler),
 * the header row (toolbarBinding / header), the selected value row (selectedItemBinding / titleView),
 * the fading edge above the lists (statusView / gradient) and the search bar's container
 * (footerBLayout / searchContainer).
 * The fragment's own variables (searchMode, allActive, selectedCount, emptyState, errorVisible,
 * listLoaded) are kept here; listLoaded also clears the Impl's loading flag.
 */
public abstract class ReferenceListModalBinding extends ViewDataBinding {

    @NonNull
    public final FooterButtonParameterBinding footerAButton;
    @NonNull
    public final FooterButtonParameterBinding selectedButton;
    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    public final RecyclerView allReferenceListRecycler;
    @NonNull
    public final View footerAContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View toolbarContainer;
    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final ParamItemBindingBase2 toolbarBinding;
    @NonNull
    public final ParamItemBindingBase2 header;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ParamsSearchView searchView;
    @NonNull
    public final ConstraintLayout optionsLayout;
    @NonNull
    public final FooterButtonParameterBinding referenceBinding;
    @NonNull
    public final FooterButtonParameterBinding allButton;
    @NonNull
    public final FooterBinding selectedItemBinding;
    @NonNull
    public final FooterBinding titleView;
    @NonNull
    public final RecyclerView placeholderLayout;
    @NonNull
    public final RecyclerView selectedReferenceListRecycler;
    @NonNull
    public final View statusView;
    @NonNull
    public final View gradient;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final LinearLayout footerBLayout;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final TextView subtitleText;

    /**
     * Protected so the subclass can read them; most are written only through the abstract setters
     * below.
     */
    @Bindable
    protected Boolean collapsed;
    @Bindable
    protected Boolean searchEnabled;
    @Bindable
    protected Boolean buttonVisible;
    @Bindable
    protected Boolean loading;
    @Bindable
    protected Input input;
    @Bindable
    protected Boolean required;
    @Bindable
    protected LiveData<ThemeColors> data;
    @Bindable
    protected Integer maxSelections;
    @Bindable
    protected Boolean multiSelect;
    @Bindable
    protected Boolean editable;

    /**
     * Of these private fields only mAllActive is read by the binding itself, in showActiveList.
     * Their setters store the value and nothing more, apart from setAllActive and setListLoaded.
     */
    @Nullable
    private Boolean mSearchMode;
    @Nullable
    private Boolean mAllActive;
    @Nullable
    private Integer mSelectedCount;
    @Nullable
    private Boolean mEmptyState;
    @Nullable
    private Boolean mErrorVisible;
    @Nullable
    private Boolean mListLoaded;

    /**
     * Takes one argument per distinct view; the alias fields have no parameters of their own.
     */
    protected ReferenceListModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FooterButtonParameterBinding footerAButton, RecyclerView itemsRecyclerView,
                                        View footerAContainer, TextView titleText, View toolbarContainer,
                                        BannerMessageView bannerView, ProgressView progressView,
                                        ParamItemBindingBase2 toolbarBinding, View dividerView, ParamsSearchView searchView,
                                        ConstraintLayout optionsLayout, FooterButtonParameterBinding referenceBinding,
                                        FooterBinding selectedItemBinding, RecyclerView placeholderLayout, View statusView,
                                        ConstraintLayout contentContainer, LinearLayout footerBLayout, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerAButton = footerAButton;
        // Each alias gets the same object as its partner, so a change made through either name,
        // such as a visibility, is seen through both.
        this.selectedButton = footerAButton;
        this.itemsRecyclerView = itemsRecyclerView;
        this.allReferenceListRecycler = itemsRecyclerView;
        this.footerAContainer = footerAContainer;
        this.titleText = titleText;
        this.toolbarContainer = toolbarContainer;
        this.bannerView = bannerView;
        this.progressView = progressView;
        this.toolbarBinding = toolbarBinding;
        this.header = toolbarBinding;
        this.dividerView = dividerView;
        this.searchView = searchView;
        this.optionsLayout = optionsLayout;
        this.referenceBinding = referenceBinding;
        this.allButton = referenceBinding;
        this.selectedItemBinding = selectedItemBinding;
        this.titleView = selectedItemBinding;
        this.placeholderLayout = placeholderLayout;
        this.selectedReferenceListRecycler = placeholderLayout;
        this.statusView = statusView;
        this.gradient = statusView;
        this.contentContainer = contentContainer;
        this.footerBLayout = footerBLayout;
        this.searchContainer = footerBLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setCollapsed(@Nullable Boolean collapsed);

    /**
     * Unlike the other variable setters, this one is concrete and only stores the value. It
     * neither raises a dirty flag nor requests a rebind, so the views keep their state until
     * something else triggers a bind.
     */
    public void setSearchEnabled(@Nullable Boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public abstract void setButtonVisible(@Nullable Boolean buttonVisible);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setInput(@Nullable Input input);

    /**
     * Returns the protected input field as the subclass last left it, or null if never assigned.
     */
    @Nullable
    public Input getInput() {
        return input;
    }

    public abstract void setRequired(@Nullable Boolean required);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    /** Same as setData. */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        setData(themeColors);
    }

    public abstract void setMaxSelections(@Nullable Integer maxSelections);

    public abstract void setMultiSelect(@Nullable Boolean multiSelect);

    /**
     * Read by showActiveList to decide whether the tab switch applies at all.
     */
    @Nullable
    public Boolean getMultiSelect() {
        return multiSelect;
    }

    public abstract void setEditable(@Nullable Boolean editable);

    @Nullable
    public Boolean getSearchMode() {
        return mSearchMode;
    }

    public void setSearchMode(@Nullable Boolean searchMode) {
        this.mSearchMode = searchMode;
    }

    /** Whether the "All" tab (rather than "Selected") is active. */
    @Nullable
    public Boolean getAllActive() {
        return mAllActive;
    }

    public void setAllActive(@Nullable Boolean allActive) {
        this.mAllActive = allActive;
        // The rebind callback is registered only on the first call; later calls just store the
        // value and reapply the visibility.
        if (!activeListShown) {
            activeListShown = true;
            // After each bind too: the binding's own rule hides the list of all records for a multi-select.
            addOnRebindCallback(new androidx.databinding.OnRebindCallback<ReferenceListModalBinding>() {
                @Override
                public void onBound(ReferenceListModalBinding binding) {
                    showActiveList();
                }
            });
        }
        // Applied at once as well, since the callback fires only after the next bind.
        showActiveList();
    }

    /**
     * Starts false and becomes true with the first setAllActive, so the callback is added once
     * rather than on every tab switch.
     */
    private boolean activeListShown;

    /** A multi-select shows the list of the tab that is active: all records, or those selected. */
    private void showActiveList() {
        // Only an explicit TRUE counts: a null or FALSE multiSelect leaves both recyclers as the
        // bindings set them.
        if (!Boolean.TRUE.equals(multiSelect)) return;
        // A null tab state counts as the All tab. Null or TRUE shows all records and hides the
        // selected list, and only FALSE shows the selected list instead.
        boolean all = !Boolean.FALSE.equals(mAllActive);
        allReferenceListRecycler.setVisibility(all ? View.VISIBLE : View.GONE);
        selectedReferenceListRecycler.setVisibility(all ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public Integer getSelectedCount() {
        return mSelectedCount;
    }

    /**
     * Stored only; like the other fragment values it requests no rebind.
     */
    public void setSelectedCount(@Nullable Integer selectedCount) {
        this.mSelectedCount = selectedCount;
    }

    @Nullable
    public Boolean getEmptyState() {
        return mEmptyState;
    }

    public void setEmptyState(@Nullable Boolean emptyState) {
        this.mEmptyState = emptyState;
    }

    @Nullable
    public Boolean getErrorVisible() {
        return mErrorVisible;
    }

    public void setErrorVisible(@Nullable Boolean errorVisible) {
        this.mErrorVisible = errorVisible;
    }

    @Nullable
    public Boolean getListLoaded() {
        return mListLoaded;
    }

    /** A loaded list ends the loading state. */
    public void setListLoaded(@Nullable Boolean listLoaded) {
        this.mListLoaded = listLoaded;
        // Loading is the inverse of loaded, with null counted as not loaded: true gives
        // setLoading(false), while false or null gives setLoading(true).
        setLoading(listLoaded == null || !listLoaded);
    }

    @NonNull
    public static ReferenceListModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through data binding by layout id, so the mapper picks the concrete subclass
        // for that layout; the id comes from ResourceIds.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.fragment_parameter_reference_list_modal, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReferenceListModalBinding bind(@NonNull View view) {
        // Binds an existing view inflated from this layout and casts the mapper's result to this
        // base type.
        return (ReferenceListModalBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                ResourceIds.fragment_parameter_reference_list_modal);
    }
}
