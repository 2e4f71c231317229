/*
 * Shows a vertical list of redirections taken from a redirections template, and opens the tapped
 * one through the document view model. When there is a parent fragment, onAttach shares that view
 * model through the parent's store under a key built from the document or template id plus the
 * context record id; otherwise the view model is scoped to this fragment. onCreateView inflates
 * the binding, starts the load in initViewModel, and builds the adapter and divider in
 * setupRecyclerView. The template observer fills the adapter and sets the empty-data flag. On
 * first creation only, onViewCreated refreshes the document, and only when the device is offline
 * or the secure-network check passes.
 */
package com.zennetec.mobilesky.ui.documents.templates.redirections;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ClickableBindingAdapter;
import app.ui.binding.ItemClickListener;
import app.binding2.RecyclerBaseBinding;
import app.binding2.RedirectionBinding;
import app.documents.DocumentViewModel;
import logging.Logger;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ResourceIds;
import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.documents.DocumentFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import java.util.List;

import org.parceler.Parcels;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This fragment displays a list of possible redirections for the user to click on and be navigated
 * towards a new page.
 */
public class RedirectionListFragment extends DocumentFragment implements ItemClickListener<Redirection> {

    /**
     * Theme colors shared with the layout and with every item row; a change retints the divider
     * and rebinds all rows.
     */
    @Inject
    LiveData<ThemeColors> uiState;
    @Inject
    Provider<AppseeAnalyticsTracker> analyticsProvider;
    private RecyclerBaseBinding binding;
    private ClickableBindingAdapter<Redirection, RedirectionBinding> adapter;
    /**
     * Set only by the listener constructor; an instance built by the empty constructor keeps it
     * null, and template-loaded callbacks are then skipped.
     */
    private BaseTemplateModel.TemplateListener listener;
    /**
     * Assigned in onAttach, so it exists before onCreateView binds it.
     */
    private DocumentViewModel viewModel;
    /**
     * Kept as a field so the theme observer can retint the same drawable later.
     */
    private DividerItemDecoration divider;

    public RedirectionListFragment() {
        // Required empty public constructor
    }

    /**
     * Both factory methods use this constructor to pass the callback that learns when the template
     * arrives.
     */
    public RedirectionListFragment(BaseTemplateModel.TemplateListener listener) {
        this.listener = listener;
    }

    private void initViewModel() {

        // Dynamic documents load with their parameter data, while others load with the parent
        // parameter values only. Because isEmbedded always returns true here, the last argument to
        // setDocument is always false.
        if (isDynamic()) {
            viewModel.setDocument(getDocumentId2(), getParentParamValues(), getParameterData2(),
                    getDocumentContext(), getParentDocumentId(), !isEmbedded());
        } else {
            viewModel.setDocumentWithParams(getDocumentId2(), getParentParamValues(),
                    getDocumentContext(), getParentDocumentId());
        }

        // This observer is registered before setupRecyclerView creates the adapter, but LiveData
        // delivers values only once the view lifecycle is started, and by then the adapter exists.
        viewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), basicModel -> {
            // Templates of any other type are ignored, and the list stays as it was.
            if (!(basicModel instanceof RedirectionsTemplateModel)) {
                return;
            }
            RedirectionsTemplateModel redirectionsModel = (RedirectionsTemplateModel) basicModel;
            if (this.listener != null) {
                this.listener.onTemplateLoaded(redirectionsModel);
            }
            List<Redirection> redirections = redirectionsModel.getContentRedirections();
            adapter.setItems(redirections);
            // The flag is true for a null or empty list, e.g. a template with zero redirections,
            // and false once there is at least one.
            viewModel.getDataState().setValue(redirections == null || redirections.isEmpty());
        });

        // A static instance carries its template in the arguments and seeds the view model with it
        // directly, which in turn feeds the observer above.
        RedirectionsTemplateModel model = getTemplateModel();
        if (model != null) {
            viewModel.setTemplateModel(model);
        }
    }

    private RedirectionsTemplateModel getTemplateModel() {
        // Returns null and logs when no arguments were set; otherwise it unwraps the
        // Parceler-wrapped model that newStaticInstance stored.
        Bundle bundle = getSafeArguments();
        if (bundle.isEmpty()) {
            Logger.log("Fragment without arguments");
            return null;
        }
        Parcelable parcelable = bundle.getParcelable("TEMPLATE_MODEL");
        return Parcels.unwrap(parcelable);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupRecyclerView() {
        // Each row binds its redirection and the shared theme LiveData, and taps come back to
        // onClick.
        adapter = new ClickableBindingAdapter<>(ResourceIds.itemRedirection, (redirection, redirectionBinding) -> {
            redirectionBinding.setRedirection(redirection);
            redirectionBinding.setRedirectionData(uiState);
        });
        adapter.setOnItemClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The divider drawable is tinted with the current divider color before it is attached.
        divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        //noinspection ConstantConditions
        Drawable d =  ResourcesCompat.getDrawable(getResources(), ResourceIdTableTwo.listDivider, null);
        d.setTint(getThemeColorsProvider().get().getDividerColor());
        divider.setDrawable(d);
        binding.recyclerView.addItemDecoration(divider);

        // A theme change can alter the colors of every row, so the whole data set is rebound
        // instead of single items.
        uiState.observe(getViewLifecycleOwner(), themeColors -> {
            // Re-tint the separator when the theme state changes
            divider.getDrawable().setTint(getThemeColorsProvider().get().getDividerColor());
            adapter.notifyDataSetChanged();
        });

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds an embedded instance that loads its template by document id. Its arguments carry the
     * parent parameter values, document context, parent document id and offline cache key; unlike
     * newStaticInstance, it stores no TEMPLATE_MODEL.
     */
    public static RedirectionListFragment newEmbeddedInstance(
            String id,
            List<? extends ParamValue<?>> paramValues,
            String documentContext,
            String parentDocumentId,
            BaseTemplateModel.TemplateListener listener,
            String dataSourceCacheKey) {

        RedirectionListFragment fragment = new RedirectionListFragment(listener);

        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putString("DOCUMENT_ID", id);
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(paramValues));
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY",dataSourceCacheKey);

        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Builds an instance around a template that is already loaded: the model is wrapped into the
     * arguments, its id becomes the document id, and IS_STATIC is set. The model must be non-null,
     * because its id is read here.
     */
    public static RedirectionListFragment newStaticInstance(RedirectionsTemplateModel model,
                                                            String parentDocumentId,
                                                            BaseTemplateModel.TemplateListener
                                                                    listener,
                                                            String dataSourceCacheKey) {
        RedirectionListFragment fragment = new RedirectionListFragment(listener);

        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(model));
        args.putString("DOCUMENT_ID", model.getId());
        args.putBoolean("IS_STATIC", true);
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", dataSourceCacheKey);

        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * @param url a url of the destination URL we wish to open
     * @return always null; this fragment does not resolve destination URLs.
     */
    @Override
    public UrlModel getDestinationUrl(String url) {
        return null;
    }

    private void loadIfConnected() {
        Context context = requireContext();

        // Refreshes when the device is offline or when the secure-network check passes for this
        // context; otherwise it shows the network error and loads nothing.
        if (connectivity2.isOffline() || NetworkSecurityUtils.isNetworkSecure(context)) {
            viewModel.refreshDocument();
        } else {
            showNetworkError();
        }
    }

    @Override
    public void onTabsSelectionChanged() {
        // No-op
    }

    @Override
    public boolean isEmbedded() {
        // This is a sub fragment of an activity stream template
        return true;
    }

    /**
     * Back navigation pops this fragment.
     */
    @Override
    public boolean shouldPopOnBack() {
        return true;
    }

    @Override
    public String getTitle() {
        // The title is the value of the RECORD screen type used by the analytics tracker.
        return AppseeAnalyticsTracker.ScreenType.RECORD.getValue();
    }

    @Override
    public DocumentViewModel getViewModel() {
        return viewModel;
    }
    @Override
    public void onActionConfirmed(String tableName, String sysId, String tappedBtnName) {
        // Reports the confirmed action together with the current offline flag and the RECORD
        // screen type.
        AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsProvider.get();
        if (appseeAnalyticsTracker != null) {
            appseeAnalyticsTracker.trackActionConfirmation(tableName, sysId,
                    tappedBtnName,
                    connectivity2.isOffline(), AppseeAnalyticsTracker.ScreenType.RECORD);
        }
    }

    @Override
    public void onClick(Redirection item) {
        // Hands the tapped redirection to the view model to open.
        viewModel.openRedirection(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The view model is scoped to the parent only when a parent fragment exists. For example,
        // document id "doc1" with context record "r9" gives the key "doc1-r9", and any two
        // instances with that key share one view model.
        Fragment parentFragment = getParentFragment();

        String scopeIdentifier = null;

        if (parentFragment != null) {
            if (getDocumentId2() != null) {
                scopeIdentifier = getDocumentId2();
            } else if (getTemplateModel() != null) {
                scopeIdentifier = getTemplateModel().getId();
            }

            String contextId = getRecordIdFromContext();
            if (scopeIdentifier != null && contextId != null) {
                scopeIdentifier += "-" + contextId;
            }
        }

        //Make sure the activity stream view model is attached to the parent,
        //while also depending on the defined object identifier
        if (scopeIdentifier != null) {
            // parentFragment is non-null here, because scopeIdentifier is only set inside the
            // parent check.
            viewModel = new ViewModelProvider(parentFragment.getViewModelStore(), viewModelFactory)
                    .get(scopeIdentifier, ActivityStreamViewModel.class);
        } else {
            // With no parent, or no usable id, the view model lives in this fragment's own store
            // under the default key.
            viewModel = new ViewModelProvider(this, viewModelFactory)
                    .get(ActivityStreamViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding receives the view model and theme colors before initViewModel and
        // setupRecyclerView run, and its lifecycle owner lets bound LiveData update the layout.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragmentRedirectionList, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setThemeColors(uiState);
        initViewModel();
        //Creates adapter and associates it with the recycler-view
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding stops the fragment from holding on to the destroyed view tree.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore, savedInstanceState is non-null and no new load starts.
        if (savedInstanceState == null) {
            loadIfConnected();
        }
    }
}
