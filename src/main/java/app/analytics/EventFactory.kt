/*
 * Builds TraceMetadataBundle values for performance tracing. Each method pairs one fixed trace
 * with a map from TraceAttribute keys to string values, so callers never pick the trace or key
 * names themselves. The methods keep no state and can be called in any order. Nullable inputs
 * become empty strings, and booleans and lists become their string forms. Methods that take no
 * attributes pass no traceAttributes argument, so the bundle's own default applies.
 */
package app.analytics

import app.analytics.PerformanceTrace2 as PerformanceTrace
import app.analytics.TraceAttribute2 as TraceAttribute

/**
 * Holds no mutable state; every method constructs and returns a fresh bundle on each call.
 */
object EventFactory {

   /** The factory itself, under the name callers in Kotlin and Java reach it by (`EventFactory.instance`). */
   @JvmField
   val instance: EventFactory = this

   /**
    * A null searchTerm is stored as an empty string, so the SearchTerm key is present in every
    * result; the if/else yields the same map that searchTerm.orEmpty() would.
    */
   fun searchEvent(searchTerm: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.ShowSearchResultsTrace,
         traceAttributes = if (searchTerm != null) mapOf(TraceAttribute.SearchTerm to searchTerm)
         else mapOf(TraceAttribute.SearchTerm to "")
      )
   }

   /**
    * Query is also the key written by deleteSearchSuggestionEvent; only the trace distinguishes
    * the two bundles.
    */
   fun queryEvent(query: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadSearchSuggestionTrace,
         traceAttributes = mapOf(TraceAttribute.Query to query)
      )
   }

   /**
    * ActionId and ActionName are shared with renderParamScreenEvent, renderWritebackEvent and
    * loadParamScreenEvent, each of which pairs them with its own trace.
    */
   fun actionEvent(id: String, name: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadWritebackTrace,
         traceAttributes = mapOf(
            TraceAttribute.ActionId to id,
            TraceAttribute.ActionName to name,
         )
      )
   }

   /**
    * AlpId is also written by alpSectionEvent, which pairs it with SectionId instead of AlpName.
    */
   fun alpEvent(alpId: String, alpName: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.OpenALPTrace,
         traceAttributes = mapOf(
            TraceAttribute.AlpId to alpId,
            TraceAttribute.AlpName to alpName,
         )
      )
   }

   /**
    * A null id or documentContext becomes an empty string, and the flag is written as text, so
    * documentPrefetchEvent(null, "list", true) yields DocumentId "", DocumentContext "list" and
    * IsPrefetch "true". The trace is referenced without the PerformanceTrace qualifier used by
    * most methods here.
    */
   fun documentPrefetchEvent(id: String?, documentContext: String?, isPrefetch: Boolean): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = DocumentPrefetchTrace,
         traceAttributes = mapOf(
            TraceAttribute.DocumentId to (id ?: ""),
            TraceAttribute.DocumentContext to (documentContext ?: ""),
            TraceAttribute.IsPrefetch to "$isPrefetch",
         )
      )
   }

   fun apiActionEvent(actionId: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.WriteBackActionTrace,
         traceAttributes = mapOf(TraceAttribute.ApiActionId to actionId)
      )
   }

   /**
    * No traceAttributes argument is passed, so the bundle's default applies; the same holds for
    * every other parameterless event in this object.
    */
   fun pullToRefreshEvent(): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.PullToRefreshTrace
      )
   }

   fun refreshAlpEvent(): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RefreshALPTrace
      )
   }

   /**
    * filterDisplayType is stored under the FilterType key, and filterId under FilterId.
    */
   fun renderBackendFilterItemEvent(filterDisplayType: String, filterId: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RenderBackendFilterItemUITrace,
         traceAttributes = mapOf(
            TraceAttribute.FilterType to filterDisplayType,
            TraceAttribute.FilterId to filterId,
         )
      )
   }

   /**
    * Shares the FavoriteId key with fetchFavoriteScreenContentEvent; the two differ only in trace,
    * and both traces are referenced without the PerformanceTrace qualifier.
    */
   fun favoriteEvent(favoriteId: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = RenderFavoriteListScreenContentTrace,
         traceAttributes = mapOf(TraceAttribute.FavoriteId to favoriteId)
      )
   }

   /**
    * A null formScreenName is stored as "", the same rule loadFormScreenEvent applies under its
    * own trace.
    */
   fun renderFormScreenEvent(formScreenName: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RenderFormScreenUITrace,
         traceAttributes = mapOf(TraceAttribute.FormScreenName to formScreenName.orEmpty())
      )
   }

   /**
    * Writes DocumentId under RenderListTrace; a null documentId is stored as "".
    */
   fun documentEvent(documentId: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RenderListTrace,
         traceAttributes = mapOf(TraceAttribute.DocumentId to documentId.orEmpty())
      )
   }

   fun renderParamScreenEvent(id: String, name: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RenderParamScreenTrace,
         traceAttributes = mapOf(
            TraceAttribute.ActionId to id,
            TraceAttribute.ActionName to name,
         )
      )
   }

   fun renderWritebackEvent(id: String, name: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RenderWritebackTrace,
         traceAttributes = mapOf(
            TraceAttribute.ActionId to id,
            TraceAttribute.ActionName to name,
         )
      )
   }

   fun saveAndLoginToLaunchAuthScreenEvent(): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.SaveAndLoginToLaunchAuthScreenTrace
      )
   }

   /**
    * Accepts any ScreenLoadTrace and copies screenAttributes key by key, turning each null value
    * into an empty string. For example, mapOf(Name to null, DocumentId to "d1") becomes mapOf(Name
    * to "", DocumentId to "d1"), and an empty input gives an empty attribute map.
    */
   fun traceEvent(
      performanceTrace: ScreenLoadTrace,
      screenAttributes: Map<TraceAttribute, String?>
   ): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = performanceTrace,
         traceAttributes = screenAttributes.mapValues { it.value.orEmpty() }
      )
   }

   fun userLoginToShimmerGoneEvent(): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.UserLoginToShimmerGoneTrace
      )
   }

   /**
    * Writes the VisualizationName and VisualizationId keys. renderChartsInAlpEvent uses the same
    * trace but writes ReportName and ReportId. A null type becomes "".
    */
   fun chartsInAlpEvent(name: String, visId: String, type: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RenderChartsInAlpTrace,
         traceAttributes = mapOf(
            TraceAttribute.VisualizationName to name,
            TraceAttribute.VisualizationId to visId,
            TraceAttribute.Type to type.orEmpty()
         )
      )
   }

   /**
    * The list is turned into one value with List.toString, so listOf("v1", "v2") is stored as
    * "[v1, v2]" and an empty list as "[]".
    */
   fun visualizationIdsEvent(visualizationIds: List<String>): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadVisualizationsForAlpTrace,
         traceAttributes = mapOf(TraceAttribute.VisualizationIds to visualizationIds.toString())
      )
   }

   /**
    * A null title is stored as "" under LoadWebViewTrace.
    */
   fun titleEvent(title: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadWebViewTrace,
         traceAttributes = mapOf(TraceAttribute.Title to title.orEmpty())
      )
   }

   fun addEnvironmentFragmentVisibleEvent(): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.AddEnvironmentFragmentVisibleTrace
      )
   }

   /**
    * A new ApiTrace is built on each call from apiName and isVisibleForDebugDrawer. As in
    * traceEvent, null attribute values are replaced by empty strings and the keys are kept
    * unchanged.
    */
   fun apiEvent(
      apiName: String,
      attributes: Map<TraceAttribute, String?>,
      isVisibleForDebugDrawer: Boolean
   ): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.ApiTrace(apiName, isVisibleForDebugDrawer),
         traceAttributes = attributes.mapValues { it.value.orEmpty() }
      )
   }

   fun appLaunchToShimmerGoneEvent(): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.AppLaunchToShimmerGoneTrace
      )
   }

   /**
    * documentId is stored under DocumentIdForFilterRequest rather than under DocumentId.
    */
   fun documentFilterEvent(documentId: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.BackendFilterRequestTrace,
         traceAttributes = mapOf(TraceAttribute.DocumentIdForFilterRequest to documentId)
      )
   }

   /**
    * Pairs AlpId with SectionId under RenderCampaignsTrace.
    */
   fun alpSectionEvent(alpId: String, sectionId: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RenderCampaignsTrace,
         traceAttributes = mapOf(
            TraceAttribute.AlpId to alpId,
            TraceAttribute.SectionId to sectionId,
         )
      )
   }

   fun chartReportEvent(chartReportId: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadChartTrace,
         traceAttributes = mapOf(TraceAttribute.ChartReportId to chartReportId)
      )
   }

   /**
    * Writes ReportName, ReportId and Type; only type may be null, and a null type becomes "".
    */
   fun renderChartEvent(name: String, reportId: String, type: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RenderChartTrace,
         traceAttributes = mapOf(
            TraceAttribute.ReportName to name,
            TraceAttribute.ReportId to reportId,
            TraceAttribute.Type to type.orEmpty()
         )
      )
   }

   /**
    * Writes the same three keys as renderChartEvent, but under RenderChartsInAlpTrace, which is
    * the trace chartsInAlpEvent also uses.
    */
   fun renderChartsInAlpEvent(name: String, reportId: String, type: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.RenderChartsInAlpTrace,
         traceAttributes = mapOf(
            TraceAttribute.ReportName to name,
            TraceAttribute.ReportId to reportId,
            TraceAttribute.Type to type.orEmpty()
         )
      )
   }

   /**
    * Joined the same way as in visualizationIdsEvent, so listOf("c1") is stored as "[c1]".
    */
   fun chartReportIdsEvent(chartReportIds: List<String>): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadChartsForAlpTrace,
         traceAttributes = mapOf(TraceAttribute.ChartReportIds to chartReportIds.toString())
      )
   }

   /**
    * A null listTemplateItemId is stored as "".
    */
   fun createSingleItemViewEvent(listTemplateItemId: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.CreateSingleItemViewTrace,
         traceAttributes = mapOf(TraceAttribute.ListTemplateItemId to listTemplateItemId.orEmpty())
      )
   }

   /**
    * A null dynamicSegmentItemId is stored as "".
    */
   fun createSingleSegmentItemViewEvent(dynamicSegmentItemId: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.CreateSingleSegmentItemViewTrace,
         traceAttributes = mapOf(TraceAttribute.DynamicSegmentItemId to dynamicSegmentItemId.orEmpty())
      )
   }

   fun deleteSearchSuggestionEvent(query: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.DeleteSearchSuggestionTrace,
         traceAttributes = mapOf(TraceAttribute.Query to query)
      )
   }

   /**
    * Writes Name, DocumentId and Type. Unlike loadListEvent, name and documentId must be non-null
    * here, and only type falls back to "".
    */
   fun openAppletEvent(name: String, documentId: String, type: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.OpenAppletTrace,
         traceAttributes = mapOf(
            TraceAttribute.Name to name,
            TraceAttribute.DocumentId to documentId,
            TraceAttribute.Type to type.orEmpty()
         )
      )
   }

   fun environmentsActivityVisibleEvent(): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.EnvironmentsActivityVisibleTrace
      )
   }

   /**
    * The trace is referenced without the PerformanceTrace qualifier, as in favoriteEvent and
    * fetchSelreVanScreenContentEvent.
    */
   fun fetchFavoriteScreenContentEvent(favoriteId: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = FetchFavoriteScreenContentTrace,
         traceAttributes = mapOf(TraceAttribute.FavoriteId to favoriteId)
      )
   }

   /**
    * sectionsIds is stored in its toString form, for example "[s1, s2]", under SectionsIds.
    */
   fun fetchSelreVanScreenContentEvent(sectionsIds: List<String>): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = FetchSelreVanScreenContentTrace,
         traceAttributes = mapOf(TraceAttribute.SectionsIds to sectionsIds.toString())
      )
   }

   /**
    * Unlike documentEvent, documentId is non-null here, so no empty-string fallback is applied.
    */
   fun fetchParameterScreenContentEvent(documentId: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.FetchParameterScreenContentTrace,
         traceAttributes = mapOf(TraceAttribute.DocumentId to documentId)
      )
   }

   /**
    * Works like traceEvent but with TelemFunctionExecutionTrace fixed, and null values become "".
    */
   fun functionEvent(functionAttributes: Map<TraceAttribute, String?>): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.TelemFunctionExecutionTrace,
         traceAttributes = functionAttributes.mapValues { it.value.orEmpty() }
      )
   }

   /**
    * Works like functionEvent but with TelemScreenLoadTrace fixed.
    */
   fun screenEvent(screenAttributes: Map<TraceAttribute, String?>): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.TelemScreenLoadTrace,
         traceAttributes = screenAttributes.mapValues { it.value.orEmpty() }
      )
   }

   /**
    * Takes its trace from ScreenLoadTrace rather than PerformanceTrace; null values in
    * screenAttributes become empty strings.
    */
   fun launcherScreenLoadEvent(screenAttributes: Map<TraceAttribute, String?>): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = ScreenLoadTrace.LauncherScreenLoadTrace,
         traceAttributes = screenAttributes.mapValues { it.value.orEmpty() }
      )
   }

   /**
    * loadCalendarEvent, loadListEvent and loadMapEvent write the same two keys, Name and
    * DocumentId, with nulls stored as "", and differ only in trace.
    */
   fun loadCalendarEvent(name: String?, documentId: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadCalendarTrace,
         traceAttributes = mapOf(
            TraceAttribute.Name to name.orEmpty(),
            TraceAttribute.DocumentId to documentId.orEmpty()
         )
      )
   }

   /**
    * Same key and null rule as renderFormScreenEvent, but under LoadFormScreenTrace.
    */
   fun loadFormScreenEvent(formScreenName: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadFormScreenTrace,
         traceAttributes = mapOf(TraceAttribute.FormScreenName to formScreenName.orEmpty())
      )
   }

   fun loadListEvent(name: String?, documentId: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadListTrace,
         traceAttributes = mapOf(
            TraceAttribute.Name to name.orEmpty(),
            TraceAttribute.DocumentId to documentId.orEmpty()
         )
      )
   }

   fun loadMapEvent(name: String?, documentId: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadMapTrace,
         traceAttributes = mapOf(
            TraceAttribute.Name to name.orEmpty(),
            TraceAttribute.DocumentId to documentId.orEmpty()
         )
      )
   }

   /**
    * Writes the same ActionId/ActionName pair as renderParamScreenEvent, but under the load trace
    * instead of the render trace.
    */
   fun loadParamScreenEvent(id: String, name: String): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.LoadParamScreenTrace,
         traceAttributes = mapOf(
            TraceAttribute.ActionId to id,
            TraceAttribute.ActionName to name,
         )
      )
   }

   /**
    * Uses orEmpty where searchEvent uses if/else; both store "" for a null term.
    */
   fun showNextPageSearchResultsEvent(searchTerm: String?): TraceMetadataBundle {
      return TraceMetadataBundle(
         performanceTrace = PerformanceTrace.ShowNextPageSearchResultsTrace,
         traceAttributes = mapOf(TraceAttribute.SearchTerm to searchTerm.orEmpty())
      )
   }
}
