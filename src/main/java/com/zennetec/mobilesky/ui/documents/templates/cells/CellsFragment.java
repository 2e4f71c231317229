/*
 * Shows a cells template, a vertical list of cells, embedded in a form screen, and turns taps on
 * those cells into actions through a view model. The template comes one of two ways: by document
 * id, which the view model loads and refreshes, or from a template model wrapped in the arguments.
 * onAttach picks the view model, which is either shared through the parent fragment's store or
 * private to this fragment. onCreateView starts loading and binds the layout, and onViewCreated
 * builds the adapter that later template updates feed. Cell, checklist, rating, attachment,
 * phone-option and PDF callbacks come back from the adapter and dialogs into this class, which
 * builds write-back params or runs actions.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.auth.device.WebViewClientNetworkTokenHandler;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.PdfRecyclerView;
import com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationAttachment;
import com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase;
import com.zennetec.mobilesky.ui.documents.templates.form.FormHost;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormTemplateViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.params.ParamValuesBuilder;
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.DividerItemDecoration2;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineMediaRewriter;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueType;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Link;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.rest.responces.AppScopeInfo;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.sdk.utils.VideoAnalytics;
import com.zennetec.storage.FileStore;

import app.gesture.DirectionalScrollLock;

import webview.WebViewClientDelegates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import activitystream.ClickableSpanBuilder;

import logging.Logger;

import org.parceler.Parcels;

import cards.MobileCardsPropertyProvider;

import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeManager;
import app.resources2.StyleIds2;
import app.resources2.ViewIds;

import app.binding2.DocumentListBinding;

import app.model.ThemeColorsProvider;

import app.ui.util.ViewUtils;

import app.download.DownloadCallback;

import app.support.MailSender;

import app.toolbar.MenuProvider2;

import ui.footer.ActionClickListener;
import ui.footer.FooterButtonBinder;

/**
 * The class implements each adapter and dialog listener itself, and setupRecyclerView registers
 * this instance with the adapter, so every cell callback lands in one of the methods below.
 */
public class CellsFragment extends BasicTemplateFragment implements CellClickListener, DocumentCellsAdapter.ActionClickListener, PhoneNumberOptionsFragment.PhoneNumberOptionListener, ActionClickListener, DocumentCellsAdapter.MediaClickListener, PdfRecyclerView.PdfLoader, DocumentCellsAdapter.ChecklistChangeListener, DocumentCellsAdapter.UrlClickListener, DocumentCellsAdapter.RatingChangeListener {
    /**
     * Built again in setupRecyclerView each time a view is created; applyTemplateModel pushes
     * every template the view model emits into it.
     */
    private DocumentCellsAdapter adapter;
    @Inject
    IntentFactory intentFactory;
    @Inject
    FileStore storage;
    @Inject
    OfflineMediaRewriter uriRewriter;
    @Inject
    RestClient sdkSessionManager;
    @Inject
    NetworkConnectivityMonitor networkMonitor;
    @Inject
    DirectionalScrollLock scrollGuard;
    @Inject
    MailSender mailSender;
    @Inject
    DeepLinkRouter deepLinkRouter;
    @Inject
    WebViewClientNetworkTokenHandler tokenHandler;
    @Inject
    ActivityStreamUtils activityStreamUtils;
    @Inject
    OfflineModeManager offlineModeManager;
    @Inject
    OfflineImageLoader offlineImageLoader;
    @Inject
    WebViewClientDelegates webViewClientDelegates;
    @Inject
    DeepLinkHandler deepLinkHandler;
    /**
     * Used only by load to download PDFs; when injection leaves it null, load throws instead of
     * downloading.
     */
    @Inject
    RestClient restClient;
    @Inject
    Provider<ServerPropertiesPreferences> settingsProvider;
    @Inject
    Provider<AppseeAnalyticsTracker> analyticsProvider;
    @Inject
    FooterButtonBinder footerController;
    @Inject
    DocumentRepository documentRepository3;
    @Inject
    ThemeColorsProvider themeColorsProvider;
    /**
     * Read once per view in setupRecyclerView, and the value is handed to the adapter.
     */
    @Inject
    Provider<String> cacheKeyProvider;
    @Inject
    String documentContext;
    @Inject
    ClickableSpanBuilder clickableSpanBuilder;
    @Inject
    MobileCardsPropertyProvider mobileCardsPropertyProvider;
    /**
     * Valid only between onCreateView and onDestroyView; the setup and observer code below
     * dereferences it without a null check.
     */
    private DocumentListBinding binding;
    /**
     * Assigned in onAttach and used by every later lifecycle method and callback, so it must not
     * be read before attach.
     */
    private CellsViewModel viewModel6;
    /**
     * Set only by the one-argument constructor, so a fragment created through the empty
     * constructor has no listener; applyTemplateModel checks for null before using it.
     */
    private BaseTemplateModel.TemplateListener templateListener;

    /**
     * The framework re-creates fragments through an empty constructor; an instance made this way
     * has no template listener.
     */
    public CellsFragment() {
    }

    public CellsFragment(BaseTemplateModel.TemplateListener templateListener) {
        this.templateListener = templateListener;
    }

    /**
     * Each emission of the header colors removes every item decoration, index 0 at a time until
     * the count reaches zero, and then installs a new layout manager and a divider tinted with the
     * emitted colors. Without the removal, each color change would stack one more divider onto the
     * list.
     */
    private void observeHeaderState() {
        final CellsFragment fragment = this;
        headerState.observe(getViewLifecycleOwner(), themeColors -> {
            while (fragment.binding.list.getItemDecorationCount() > 0)
                fragment.binding.list.removeItemDecorationAt(0);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            fragment.binding.list.setLayoutManager(layoutManager);
            DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(getResources().getDrawable(DrawableIds.ui_divider), layoutManager.getOrientation());
            itemDecoration.setSkipLast(true);
            itemDecoration.setDividerTint(themeColors);
            fragment.binding.list.addItemDecoration(itemDecoration);
        });
    }

    /**
     * Only newStaticInstance stores the TEMPLATE_MODEL key. Empty arguments are logged but not
     * treated as an error, and the unwrap still runs.
     */
    private CellsTemplateModel getTemplateModel() {
        Bundle args = getSafeArguments();
        if (args.isEmpty()) {
            Logger.log("Fragment without arguments");
        }
        return Parcels.unwrap(args.getParcelable("TEMPLATE_MODEL"));
    }

    /**
     * Builds the adapter from the injected collaborators and wires it to the list. The menu is
     * passed only when the activity implements MenuProvider2 and is null otherwise. The current
     * user is a one-time snapshot of the live data's value, not an observed stream. The divider
     * here is tinted from the provider's current colors; observeHeaderState replaces it on later
     * color changes.
     */
    private void setupRecyclerView() {
        final String cacheKey = cacheKeyProvider.get();
        View rootView = getActivity().findViewById(ViewIds.root_layout);
        ViewGroup contentContainer = (ViewGroup) getActivity().findViewById(ViewIds.content_layout);
        ScreenStackManager menu = null;
        if (getActivity() instanceof MenuProvider2) {
            menu = ((MenuProvider2) getActivity()).provideMenu().get();
        }
        adapter = new DocumentCellsAdapter(connectivity2, documentRepository3, themeColorsProvider, intentFactory, deepLinkHandler, storage, getResources(), cacheKey, rootView, contentContainer, uriRewriter, documentContext, sdkSessionManager.getSyncManager(), getViewModel().getCurrentUserLiveData().getValue(), deepLinkRouter, clickableSpanBuilder, menu, tokenHandler, activityStreamUtils, offlineImageLoader, webViewClientDelegates, mobileCardsPropertyProvider, new CellFulfillmentUpdater(documentRepository3), ViewUtils.isTablet(requireContext()), analyticsProvider);
        adapter.setCellListener(this);
        adapter.setActionListener(this);
        adapter.setMediaListener(this);
        adapter.setUrlListener(this);
        adapter.setUrlListener(this);
        adapter.setChecklistListener(this);
        adapter.setPdfListener(this);
        adapter.setLifecycleOwner(this);
        adapter.setRatingListener(this);
        adapter.setSessionProvider(settingsProvider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.list.setLayoutManager(layoutManager);
        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(getResources().getDrawable(DrawableIds.ui_divider), layoutManager.getOrientation());
        itemDecoration.setSkipLast(true);
        itemDecoration.setDividerTint(themeColorsProvider.get());
        binding.list.addItemDecoration(itemDecoration);
        // With change animations off, a changed cell is rebound in place without the default
        // cross-fade between old and new views.
        if (binding.list.getItemAnimator() != null) {
            ((SimpleItemAnimator) binding.list.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.list.setAdapter(adapter);
        // The same scrollGuard object is added both as a touch listener and as a scroll listener,
        // so it sees raw touches as well as scroll state.
        binding.list.addOnItemTouchListener(scrollGuard);
        binding.list.addOnScrollListener(scrollGuard);
        // Every scroll state change, settling to idle included, stops any playing video.
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                VideoAnalytics.INSTANCE.stopPlayingVideos();
            }
        });
    }

    /**
     * Returns false when the key is missing, and also when the arguments are empty, which is only
     * logged.
     */
    private boolean hasParentFormHasHeader() {
        Bundle args = getSafeArguments();
        if (args.isEmpty()) {
            Logger.log("Fragment without arguments");
        }
        return args.getBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", false);
    }

    /**
     * Only a dynamic document refreshes. The check passes if either signal is good. For example,
     * with connectivity2 reporting offline but the network monitor reporting internet, the refresh
     * still runs; only when both fail is the network error shown.
     */
    private void handleRefresh() {
        if (isDynamic()) {
            if (!connectivity2.isOffline() || networkMonitor.hasInternet()) {
                viewModel6.refreshDocument();
            } else {
                showNetworkError();
            }
        }
    }

    /**
     * Builds a dynamic instance. It carries DOCUMENT_ID and MASTER_ITEM_ID but no TEMPLATE_MODEL
     * or IS_STATIC, so onAttach keys the view model by the document id.
     */
    public static CellsFragment newDocumentInstance(String documentId, String parentDocumentId, List<? extends ParamValue<?>> parentParamValues, String documentContext, String previousDocumentId, String masterItemId, boolean isParentFormScreenHasHeader, BaseTemplateModel.TemplateListener templateListener, String offlineDataSourceDocCacheKey) {
        CellsFragment fragment = new CellsFragment(templateListener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putString("DOCUMENT_ID", documentId);
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParamValues));
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        args.putString("MASTER_ITEM_ID", masterItemId);
        args.putBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", isParentFormScreenHasHeader);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocCacheKey);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Builds a static instance. It carries the wrapped template and IS_STATIC but no DOCUMENT_ID,
     * so onAttach falls back to the template's id for the view model key.
     */
    public static CellsFragment newStaticInstance(CellsTemplateModel templateModel, String parentDocumentId, List<? extends ParamValue<?>> parentParamValues, String documentContext, String previousDocumentId, boolean isParentFormScreenHasHeader, BaseTemplateModel.TemplateListener templateListener, String offlineDataSourceDocCacheKey) {
        CellsFragment fragment = new CellsFragment(templateListener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel));
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParamValues));
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putBoolean("IS_STATIC", true);
        args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        args.putBoolean("IS_PARENT_FORM_SCREEN_HAS_HEADER", isParentFormScreenHasHeader);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocCacheKey);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Template updates go to applyTemplateModel, and event triggers go to the parent form. Both
     * observers are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    private void observeViewModel() {
        final CellsFragment fragment = this;
        viewModel6.getTemplateLiveData().observe(getViewLifecycleOwner(), model -> fragment.applyTemplateModel(model));
        viewModel6.getEvents().observeTrigger(getViewLifecycleOwner(), () -> fragment.notifyParentFormChanged());
    }

    /**
     * A null or empty url is ignored rather than opening an empty preview.
     */
    private void previewImage(final UrlModel url) {
        if (url != null && !url.isEmpty()) {
            PreviewMediaActivity.start(getContext(), url, PreviewMediaActivity.MediaItem.IMAGE);
        }
    }

    /**
     * The dynamic branch loads by document id and master item id. The static branch hands over the
     * unwrapped template instead. Both pass the parent ids, param values, context, previous
     * document, destination screen and header flag.
     */
    private void initViewModel() {
        if (isDynamic()) {
            viewModel6.loadWithParams(getDocumentId2(), getParentDocumentId(), getParentParamValues(), getDocumentContext(), getPreviousDocumentId2(), getDestinationScreenId(), getMasterItemId(), hasParentFormHasHeader());
        } else {
            viewModel6.loadTemplateWithParams(getTemplateModel(), getParentDocumentId(), getParentParamValues(), getDocumentContext(), getPreviousDocumentId2(), getDestinationScreenId(), hasParentFormHasHeader());
        }
    }

    /**
     * Nothing happens unless the parent fragment implements FormHost.
     */
    private void notifyParentFormChanged() {
        if (getParentFragment() instanceof FormHost) {
            ((FormHost) getParentFragment()).onTemplateLoaded();
        }
    }

    /**
     * Only a non-null template of type CELLS is shown. The listener hears of it before the adapter
     * updates, and the footer is bound with the visible cells. Footer visibility then follows
     * whether binding produced any buttons. Anything else clears the adapter and hides the footer.
     * The observer is registered in onCreateView while the adapter is built in onViewCreated;
     * LiveData delivers values only once the view lifecycle has started, which comes after both.
     */
    private void applyTemplateModel(TemplateModel model) {
        if (model != null && model.getType() == TemplateType.CELLS) {
            CellsTemplateModel templateModel = (CellsTemplateModel) model;
            if (templateListener != null) {
                templateListener.onTemplateLoaded(templateModel);
            }
            adapter.updateCells(templateModel);
            footerController.bindFooter(templateModel.getFooter(), templateModel.getVisibleCells(), this);
            viewModel6.setFooterVisible(footerController.getHasButtons());
        } else {
            adapter.updateCells(null);
            viewModel6.setFooterVisible(false);
        }
    }

    /**
     * Attached in onCreateView before the observers start, so bindFooter has a root view to work
     * with.
     */
    private void setupFooter() {
        footerController.attach(binding.root, this);
    }

    /**
     * Only records the screen change on the parent form's view model, and only for a redirection
     * inside a FormScreenFragment; running the action is left to performAction in onActionClick.
     */
    private void handleRedirectionAction(ActionModel action) {
        if (action.getType() != ActionType.REDIRECTION) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof FormScreenFragment) {
            FormTemplateViewModel viewModel = ((FormScreenFragment) parent).getViewModel();
            if (action instanceof RedirectionActionModel) {
                viewModel.trackScreen(((RedirectionActionModel) action).getRedirection().getDestinationId());
            }
        }
    }

    /**
     * Called only when the dial option is picked. It reports the call with the current offline
     * state under the RECORD screen type.
     */
    private void trackRecordOpen() {
        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        if (analyticsTracker != null) {
            analyticsTracker.trackPhoneCall(connectivity2.isOffline(), AppseeAnalyticsTracker.ScreenType.RECORD);
        }
    }

    /**
     * A spannable rating cell reports a spannable tap, and every other rating cell type reports a
     * select-one tap.
     */
    private void trackRatingTap(final RatingCell cell) {
        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        if (analyticsTracker != null) {
            if (cell.getType() == CellType.SPANNABLE_RATING) {
                analyticsTracker.trackSimpleEvent(AppseeAnalyticsTracker.AnalyticsEvent.SPANNABLE_TAP.getEventString());
            } else {
                analyticsTracker.trackSimpleEvent(AppseeAnalyticsTracker.AnalyticsEvent.SELECT_ONE_TAP.getEventString());
            }
        }
    }

    /**
     * Tab changes need no work in this fragment.
     */
    @Override
    public void onTabsSelectionChanged() {

    }

    /**
     * The message text is not used; a dynamic document inside a FormHost only asks the host to
     * reload its activity streams.
     */
    @Override
    protected void onUploadMessageChanged(final String message) {
        if (isDynamic() && getParentFragment() instanceof FormHost) {
            ((FormHost) getParentFragment()).refreshActivityStreams();
        }
    }

    /**
     * A cell without an action does nothing. Without update permission, the user sees an error
     * snackbar and nothing is written. Otherwise the write-back gets two params. For example,
     * checking item "7" sends the list item id field = "7" and the value field = true.
     */
    @Override
    public void onChecklistChanged(ChecklistCell cell, String selectedItemId, boolean isChecked, boolean
            hasUpdatePermission) {
        final ActionModel action = cell.getAction();
        if (null != action) {
            if (!hasUpdatePermission) {
                showSnackbar(SnackbarHelper.createErrorSnackbar(getString(R.string.parameter_screen_no_permission_edit_error), themeColorsProvider.get()));
                return;
            }
            Redirection redirection = ((RedirectionActionModel) action).getRedirection();
            ActionManager.WriteBackAction writeBackAction =
                    getViewModel().getActionManager().createWriteBackAction(redirection, null, null);
            if (writeBackAction != null) {
                writeBackAction.setParams(new ParamValuesBuilder()
                        .addString(cell.getListItemIdFieldId(), selectedItemId)
                        .addBoolean(cell.getValueFieldId(), isChecked)
                        .build());
                getViewModel().submitWriteBack(writeBackAction, false);
            }
        }
    }

    /**
     * Handles attachment actions from a cell, but only for a redirection that has a redirection
     * and yields a write-back action. A delete fills the param at once and then opens a
     * confirmation dialog built from the redirection's texts. An edit parks the action and its
     * view data and asks for a new name.
     */
    @Override
    public void onActionClicked(ActionModel
                                        action, AttachmentAdapter.AttachmentAction attachmentAction, Bundle viewData) {
        if (ActionType.REDIRECTION == action.getType()) {
            Redirection redirection = ((RedirectionActionModel) action).getRedirection();
            if (redirection != null) {
                ActionManager.WriteBackAction writeBackAction =
                        getViewModel().getActionManager().createWriteBackAction(redirection, null, null);
                if (writeBackAction != null) {
                    if (AttachmentAdapter.AttachmentAction.DELETE_ATTACHMENT == attachmentAction) {
                        // The param maps the attachment field id to the attachment's id, taken
                        // from the bundle the adapter supplied.
                        final StringParamValue paramValue = new StringParamValue(viewData.getString("ATTACHMENT_FIELD_ID"), viewData.getString("ATTACHMENT_ID"));
                        writeBackAction.setParams(Collections.singletonList(paramValue));

                        ActionConfirmationAttachment.newInstance(getChildFragmentManager(),
                                writeBackAction,
                                getString(com.zennetec.lang.R.string.common_delete), redirection.getConformationText(),
                                redirection.getConfirmLabel(),
                                redirection.getCancelLabel(), StyleIds2.confirmationDialog);
                    }
                    if (AttachmentAdapter.AttachmentAction.EDIT_ATTACHMENT == attachmentAction) {
                        // The pending edit is kept in the view model, so it outlives the dialog;
                        // the typed name comes back through onParamValueChanged.
                        viewModel6.setPendingAction(new PendingAction(writeBackAction, viewData));
                        ModalTextFieldFragment.newInstance(
                                viewData.getString("ATTACHMENT_FIELD_ID"),
                                getString(R.string.documents_edit_name),
                                null,
                                viewData.getString("ATTACHMENT_NAME"),
                                true,
                                true
                        ).show(getChildFragmentManager(), "ModalTextField");
                    }
                }
            }
        }
    }

    /**
     * The cell model is changed in place: the play count goes up by one and the cell is marked
     * fulfilled. The visited url is recorded only when a repository was injected.
     */
    @Override
    public void onUrlClicked(MediaCell cell, UrlModel url) {
        if (documentRepository3 != null) {
            documentRepository3.addVisitedUrl(url);
        }
        cell.setPlayCount(cell.getPlayCount() + 1);
        cell.setFulfilled(true);
    }

    /**
     * Always true, and shouldPopOnBack returns the same value.
     */
    @Override
    public boolean isEmbedded() {
        return true;
    }

    @Override
    public void onParamValueChanged(ParamValue val) {
        super.onParamValueChanged(val);
        // This getter returns the pending attachment edit stored by
        // onActionClicked. When nothing is pending, a parameter change only goes to the
        // superclass.
        PendingAction pendingAction = viewModel6.getPendingAction();

        if (null == pendingAction)
            return;

        // Cleared before the write-back is built, so a later param change cannot apply the same
        // edit a second time.
        viewModel6.setPendingAction(null);
        // A non-string value leaves the base name empty, so the new name becomes just the stored
        // extension.
        String fileNameWithoutExtension = "";
        if (val.getType() == ParamValueType.STRING) {
            fileNameWithoutExtension = ((StringParamValue) val).getString();
        }

        Bundle viewData = pendingAction.getBundle();
        // The stored extension is appended as stored. For example, the typed "report" with ".pdf"
        // gives "report.pdf", and that name is written to the file name field next to the
        // attachment id.
        List<ParamValue<?>> params = new ParamValuesBuilder().addString(viewData.getString("ATTACHMENT_FIELD_ID"), viewData.getString("ATTACHMENT_ID"))
                .addString(viewData.getString("FILE_NAME_FIELD_ID"), fileNameWithoutExtension + viewData.getString("ATTACHMENT_EXTENSION"))
                .build();

        ActionManager.WriteBackAction action = pendingAction.getWriteBackAction();
        action.setParams(params);
        // The filled action goes straight to onWriteBackConfirmed; an edit does not pass through
        // the confirmation dialog that a delete uses.
        onWriteBackConfirmed(action);
    }

    @Override
    public boolean shouldPopOnBack() {
        return isEmbedded();
    }

    /**
     * A null action is ignored. Screen tracking runs before the action is performed, so the parent
     * form records the destination first.
     */
    @Override
    public void onActionClick(final ActionModel action) {
        if (action != null) {
            handleRedirectionAction(action);
            performAction(action);
        }
    }

    /**
     * Only a TextValueCell reacts. Its value view becomes selectable and focused with all of its
     * text selected, so it can be copied. This is skipped when the app properties are missing or
     * when the clipboard is cleared in the background. A cell with a location action uses the
     * location value view instead.
     */
    @Override
    public void onCellClick(final Cell cell, View clickedView) {
        if (cell instanceof TextValueCell) {
            ServerPropertiesPreferences appProperties = RestClient.getInstance().getAppProperties();
            if (appProperties == null) {
                return;
            }
            // No select text since security clearing clip board turn on
            if (appProperties.isSecurityClearingClipboardInBackground()) {
                return;
            }
            TextView valueView;
            if (cell.hasValidAction() && cell.getAction() instanceof LocationActionModel) {
                valueView = clickedView.findViewById(ViewIds.location_value);
            } else {
                valueView = clickedView.findViewById(ViewIds.value);
            }
            if (valueView != null) {
                valueView.setTextIsSelectable(true);
                valueView.setSelectAllOnFocus(true);
                valueView.requestFocus();
            }
        }
    }

    /**
     * A cell without an action does nothing, and no analytics are sent either. Otherwise a
     * field-action event is sent with the button type, offline flag, function id and name, plus
     * app-scope properties when they exist. Dispatch then depends on the type: a phone action
     * opens the options sheet, which answers in onOptionSelected; a redirection runs through the
     * view model; anything else is performed directly.
     */
    @Override
    public void onCellLongClick(final Cell cell) {
        final ActionModel action = cell.getAction();
        if (action == null) {
            return;
        }
        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        if (analyticsTracker != null) {
            HashMap<String, Object> data = new HashMap<String, Object>();
            String actionTypeName = AppseeAnalyticsTracker.getActionTypeName(action);
            analyticsTracker.setDocumentContext(viewModel6.getDocumentMetadata());
            AppScopeInfo appScopeInfo = action.getActionAppScopeInfo();
            if (appScopeInfo != null) {
                analyticsTracker.addAppScopeProperties(appScopeInfo, data);
            }
            data.put(AppseeAnalyticsTracker.AnalyticsKey.BUTTON_TYPE.getKeyString(), actionTypeName);
            data.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineModeManager.isOffline());
            data.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_ID.getKeyString(), action.getId());
            data.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_NAME.getKeyString(), action.getName());
            analyticsTracker.trackScreenEvent(AppseeAnalyticsTracker.AnalyticsEvent.FIELD_ACTION.getEventString(), data);
        }
        if (ActionType.PHONE == action.getType()) {
            Phone phone = ((PhoneActionModel) action).getPhone();
            PhoneNumberOptionsFragment.newInstance(phone, themeColorsProvider.get().getPrimaryColor())
                    .show(getChildFragmentManager(), PhoneNumberOptionsFragment.TAG);
        } else if (ActionType.REDIRECTION == action.getType()) {
            Redirection redirection = null;
            String offlineRequestKey = null;
            // The assignment inside the condition sets redirection only for a
            // RedirectionActionModel; the cache key stays null when the model type differs or its
            // redirection is null.
            if ((action instanceof RedirectionActionModel)
                    && ((redirection = ((RedirectionActionModel) action).getRedirection()) != null)) {
                offlineRequestKey = redirection.getCacheKey();
            }
            viewModel6.executeAction(action, null, offlineRequestKey);
        } else {
            performAction(action);
            // Only a link on a TextCell is counted. The click count goes up, the cell is marked
            // fulfilled, and the link's url is recorded when both the repository and the link
            // exist.
            if ((action.getType() == ActionType.LINK)
                && (cell instanceof TextCell)) {
                final TextCell textCell = (TextCell) cell;
                textCell.setClickCount(textCell.getClickCount() + 1);
                textCell.setFulfilled(true);
                if (action instanceof LinkActionModel) {
                    if (documentRepository3 != null) {
                        Link link = ((LinkActionModel) action).getLink();
                        if (null != link) {
                            documentRepository3.addVisitedUrl(link.getUrl());
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the cells view model to the base class through its TemplateFragmentBase type.
     */
    @Override
    public TemplateFragmentBase getViewModel() {
        return viewModel6;
    }

    /**
     * The PDF loader for the adapter downloads under the given cache key. Success discards the
     * returned map and only signals the callback, errors are passed on, and progress is ignored.
     */
    @Override
    public void load(final UrlModel url, final String cacheKey, final
    PdfRecyclerView.PdfCallback callback) {
        if (null == restClient) {
            throw new IllegalStateException("REST client not available");
        }
        restClient.downloadFile(false, url, new DownloadCallback<Map<String, String>>() {
            @Override
            public void onSuccess(final Map<String, String> map) {
                callback.onSuccess();
            }

            @Override
            public void onError(final Exception e) {
                callback.onError(e);
            }

            @Override
            public void onProgress(final int percentage) { }
        }, cacheKey);
    }

    /**
     * Dial builds a checked dial intent and is tracked; any other option builds an SMS intent. A
     * policy block shows a toast and stops. If no installed app can handle the intent, a toast is
     * shown instead of the chooser.
     */
    @Override
    public void onOptionSelected(PhoneNumberOptionsFragment.PhoneNumberOption
                                         option, Phone phone) {
        final Context context = requireContext();
        final Intent intent;
        try {
            if (PhoneNumberOptionsFragment.PhoneNumberOption.DIAL_NUMBER == option) {
                trackRecordOpen();
                intent = intentFactory.dialPhoneChecked(phone);
            } else {
                intent = intentFactory.sendSmsIntent(phone);
            }
        } catch (IntentFactory.MAMBlockedException e) {
            Toast.makeText(context, R.string.alerts_action_blocked_policy,
                    Toast.LENGTH_LONG).show();
            return;
        }

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(com.zennetec.lang.R.string.common_chooser_title_universal)));
        } else {
            Toast.makeText(context, com.zennetec.lang.R.string.common_err_no_app_for_action,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only stores the flag in the view model; nothing in this class reads it back.
     */
    public void updateHeaderVisibility(boolean isHeaderVisibilityChanged) {
        viewModel6.setHeaderVisibilityChanged(isHeaderVisibilityChanged);
    }

    /**
     * Only records the confirmation in analytics, with the current offline state under the RECORD
     * screen type.
     */
    @Override
    public void onActionConfirmed(final String actionId, final String actionName, final String formName) {
        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        if (analyticsTracker != null) {
            analyticsTracker.trackActionConfirmation(actionId, actionName,
                    formName, connectivity2.isOffline(), AppseeAnalyticsTracker.ScreenType.RECORD);
        }
    }

    /**
     * Always returns null, whatever the destination id.
     */
    @Override
    public UrlModel getDestinationUrl(final String destinationId) {
        return null;
    }

    /**
     * The title is the CELLS screen-type value, not the document's own name.
     */
    @Override
    public String getTitle() {
        return AppseeAnalyticsTracker.ScreenType.CELLS.getValue();
    }

    /**
     * Works out the view model key, but only when there is a parent fragment. The key is the
     * document id, falling back to the template id, and it is suffixed with the context record id
     * when both exist. For example, document "d1" under record "r9" gives "d1-r9". Sibling
     * fragments for the same document and record then share one view model in the parent's store,
     * while other records get their own.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String viewModelKey = null;
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (getDocumentId2() != null) {
                viewModelKey = getDocumentId2();
            } else if (getTemplateModel() != null) {
                viewModelKey = getTemplateModel().getId();
            }
            String contextRecordId = getRecordIdFromContext();
            if (viewModelKey != null && contextRecordId != null) {
                // Composite key from the document id and the context record id
                viewModelKey = viewModelKey + "-" + contextRecordId;
            }
        }
        // Share this viewModel with other cells in the same form screen by using the viewModelKey
        if (viewModelKey != null) {
            // parentFragment cannot be null here, because a key is only set inside the parent
            // branch above.
            viewModel6 = new ViewModelProvider(parentFragment.getViewModelStore(), viewModelFactory).get(viewModelKey, CellsViewModel.class);
        } else {
            // With no parent, or no usable id, the view model is private to this fragment.
            viewModel6 = new ViewModelProvider(this, viewModelFactory).get(CellsViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater
                                     inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Initialisation and the first reload run only on a fresh creation. After a configuration
        // change the view model is retained, so running them again would reset it and fetch a
        // second time. A static page takes the template it is given (the form's pages are rebuilt
        // with their new templates, over the saved state of the pages they replace).
        if (savedInstanceState == null || !isDynamic()) {
            initViewModel();
            handleRefresh();
        }
        // The layout is inflated after loading has started; the view model is bound as the item
        // and the header state as the view state.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.document_list, viewGroup, false);
        binding.setItem(viewModel6);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewState(headerState);
        setupFooter();
        observeViewModel();
        observeHeaderState();

        // The empty-list text is set only when server properties are available; otherwise the
        // layout's own text stays.
        if (settingsProvider.get() != null) {
            binding.emptyText.setText(settingsProvider.get().getEmptyListText());
        }

        return binding.getRoot();
    }

    /**
     * Unbinds and drops the binding so it does not outlive the view; code that reads binding after
     * this point would find null.
     */
    @Override
    public void onDestroyView
            () {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * The adapter is built here rather than in onCreateView, because setupRecyclerView needs the
     * binding's list, which onCreateView has already created.
     */
    @Override
    public void onViewCreated
            (
                    View
                            v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setupRecyclerView();
    }

    /**
     * Only images open a preview; other media types are ignored here.
     */
    @Override
    public void onMediaClicked(final MediaModel mediaModel) {
        if (mediaModel.getType() == MediaModel.Type.IMAGE) {
            previewImage(mediaModel.getUrl());
        }
    }

    /**
     * The tap is tracked even when the cell has no action. With an action, the rating is sent as
     * one integer param under the cell's rating field. For example, 4 stars becomes ratingFieldId
     * = 4L.
     */
    @Override
    public void onRatingChanged(final RatingCell cell, final int rating) {
        final ActionModel action = cell.getAction();
        final String ratingFieldId = cell.getRatingFieldId();
        trackRatingTap(cell);
        if (action != null) {
            IntegerParamValue selectedRatingParam = new IntegerParamValue(ratingFieldId, ((long) rating));
            final List<ParamValue<?>> actionParams = new ArrayList<>(1);
            actionParams.add(selectedRatingParam);

            performActionWithParams(action, actionParams);
        }
    }
}
