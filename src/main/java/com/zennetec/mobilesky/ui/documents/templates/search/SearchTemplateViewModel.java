/*
 * Holds the search screen's state: each template model set on it is turned into a SearchState and
 * posted to uiStateLiveData. Two derived flags follow that LiveData: noResults is true when
 * loading has finished and there are no icons, and showEmptyState also requires an empty footer.
 * SearchState.fromModel copies the template's texts and icons. It finds the search field's
 * placeholder by walking from the redirection's destination, through the document metadata, down
 * to the matching form field.
 */
package com.zennetec.mobilesky.ui.documents.templates.search;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.documents.DocumentViewModel;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeManager;
import app.screens.Logger;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource.SearchTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormSectionNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import javax.inject.Inject;
import javax.inject.Provider;

import java.util.List;

public class SearchTemplateViewModel extends DocumentViewModel {

    /**
     * Written by setTemplateModel through postValue, so it can be set from a background thread,
     * and observers see the value later on the main thread.
     */
    public final MutableLiveData<SearchState> uiStateLiveData = new MutableLiveData<>();

    /**
     * Mapped from uiStateLiveData, so it is recomputed only when a new state is posted, not when
     * loading changes on its own.
     */
    public final LiveData<Boolean> noResults;
    public final LiveData<Boolean> showEmptyState;
    @Inject
    public SearchTemplateViewModel(Application app,
                                   DocumentRepository documentRepository,
                                   RestClient sessionManager,
                                   OfflineModeManager offlineModeManager,
                                   DeepLinkHandler deepLinkHandler,
                                   Provider<AppseeAnalyticsTracker> analyticsProvider,
                                   Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
                                   ChartReportRepository reportRepository,
                                   Provider<EmptyStateCache> nullStateCache,
                                   ClientRefreshManager clientRefreshManager,
                                   Logger docScreenLogger,
                                   OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper,
                                   EventActionRepository eventActionRepository,
                                   PendingWbaRegistry pendingWbaRegistry,
                                   NetworkConnectivityMonitor networkConnectivityMonitor) {
        super(
                app,
                documentRepository,
                sessionManager,
                offlineModeManager,
                deepLinkHandler,
                analyticsProvider,
                serverPropertiesPreferences,
                reportRepository,
                null,
                nullStateCache,
                clientRefreshManager,
                docScreenLogger,
                offlineTransitionFeatureConditionHelper,
                eventActionRepository,
                pendingWbaRegistry,
                networkConnectivityMonitor
        );

        // Example: no icons, loading finished and footer "" gives true; the same state with footer
        // "Try again" gives false, while noResults stays true.
        showEmptyState = Transformations.map(
                uiStateLiveData,
                uiState -> isNoResults(uiState) && TextUtils.isEmpty(uiState.getFooter())
        );

        noResults = Transformations.map(
                uiStateLiveData,
                this::isNoResults
        );
    }

    private boolean isNoResults(@NonNull SearchState state) {
        // Null and empty icon lists count the same; while loading reports true, the result is
        // false whatever the icons are.
        return !loading.isTrue() &&
                (state.getIcons() == null || state.getIcons().isEmpty());
    }

    @Override
    public void setTemplateModel(TemplateModel templateModel) {
        super.setTemplateModel(templateModel);
        // getTemplateModel yields null for a template that is not a search template, and then an
        // empty state with all fields null is posted.
        uiStateLiveData.postValue(SearchState.fromModel(getTemplateModel(),
                documentRepository));
    }

    @Override
    public SearchTemplateModel getTemplateModel() {
        // Narrows the stored model to SearchTemplateModel; any other type, or no model, gives
        // null.
        final TemplateModel model = super.getTemplateModel();
        if (model instanceof SearchTemplateModel) {
            return (SearchTemplateModel) model;
        } else {
            return null;
        }
    }

    /**
     * Snapshot of what the screen shows; its fields are assigned only in fromModel.
     */
    public static class SearchState {
        private String title;
        private String subtitle;
        private String footer;
        private String placeholder;
        private List<AlpNavigationModel> icons;

        private static String findPlaceholder(@NonNull SearchTemplateModel model,
                                              DocumentRepository documentRepository) {
            // Each missing link in the chain from redirection to field list ends the lookup with
            // null.
            Redirection redirection = model.getSearchRedirection();
            if (redirection == null) {
                return null;
            }

            Redirection.Destination destination = redirection.getDestination();
            if (destination == null) {
                return null;
            }

            // The destination's document id is looked up in the repository; a document with no
            // metadata there yields no placeholder.
            DocumentMetadata metadata = documentRepository.getDocumentMetadata(destination.getDocumentId());
            if (metadata == null) {
                return null;
            }

            ParamFormNetworkModel formModel = metadata.getForm();
            if (formModel == null) {
                return null;
            }

            List<ParamFormSectionNetworkModel> sections = formModel.getSections();
            if (sections == null) {
                return null;
            }

            // Null sections and null fields are skipped rather than ending the scan.
            for (ParamFormSectionNetworkModel section : sections) {
                if (section == null) {
                    continue;
                }
                List<ParamFieldModel> fields = section.getFields();
                if (fields == null) {
                    continue;
                }

                for (ParamFieldModel field : fields) {
                    if (field == null) {
                        continue;
                    }

                    // The first field whose id equals the template's search field id supplies the
                    // placeholder, and a matching field without a visualization lets the scan go
                    // on. Example: for fields "name" and "q" with search field "q", the
                    // placeholder comes from "q".
                    if (field.getId().equals(model.getSearchFieldId())) {
                        Visualization visualization = field.getVisualization();
                        if (visualization == null) {
                            continue;
                        }

                        return visualization.getPlaceholder();
                    }
                }
            }

            return null;
        }

        public static SearchState fromModel(@Nullable SearchTemplateModel model,
                                            DocumentRepository documentRepository) {
            // A null model produces a state with every field null; getIcons then returns null,
            // which isNoResults treats as empty.
            SearchState state = new SearchState();
            if (model != null) {
                state.title = model.getTitle();
                state.subtitle = model.getSubtitle();
                state.footer = model.getFooter();
                state.icons = model.getIcons();
                state.placeholder = findPlaceholder(model, documentRepository);
            }
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public List<AlpNavigationModel> getIcons() {
            return icons;
        }

        public String getFooter() {
            return footer;
        }

        public String getPlaceholder() {
            return placeholder;
        }
    }
}
