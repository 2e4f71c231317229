package app.analytics

/**
 * Attributes that can be attached to a performance trace.
 * @param attributeName is the string that is reported with the trace!
 */
enum class TraceAttribute2(val attributeName: String) {
    // ------- chart report traces -------
    ChartReportId("ChartReportId"),
    /**
     * Plural keys sit next to the singular ones, so a single id and a list of ids report under
     * different names.
     */
    ChartReportIds("ChartReportIds"),
    VisualizationId("VisualizationId"),
    VisualizationIds("VisualizationIds"),
    VisualizationName("VisualizationName"),
    ReportName("ReportName"),
    ReportId("ReportId"),
    Type("Type"),
    // ------- ALP traces ----------------
    AlpId("AlpId"),
    /**
     * Reported names mix styles (snake case, camel case, words with spaces), so each must be kept
     * exactly as written.
     */
    AlpName("alp_name"),
    SectionId("SectionId"),
    Name("Name"),
    // ------ document traces ---------------
    DocumentId("DocumentId"),
    DocumentContext("document_context"),
    IsPrefetch("is_prefetch"),
    Title("Title"),
    /**
     * Same reported name as DynamicSegmentItemId, so the two collide when set on one trace.
     */
    ListTemplateItemId("listTemplateItemId"),
    // ------ search suggestions ---------
    Query("Query"),
    // ------- search result --------
    SearchTerm("SearchTerm"),
    // ------ filtering -------
    FilterType("Filter type"),
    /**
     * Reported names with spaces, such as "Filter id", must be matched exactly.
     */
    FilterId("Filter id"),
    DocumentIdForFilterRequest("DocumentIdForFilterRequest"),
    // -------- form screen ---------
    FormScreenName("Form screen name"),
    // ------- Dynamic segments -------
    DynamicSegmentItemId("listTemplateItemId"),
    // ---- action ---------
    ActionName("ActionName"),
    ActionId("ActionId"),
    // ------- API attribute ------------
    /**
     * The document id associated with the API action associated with the trace
     */
    ApiDocumentId("document_id"),
    /**
     * Api attributes use snake case names, apart from the enum constant names.
     */
    ApiSysparm("sysparm_pref_name"),
    ApiActionId("action_id"),
    ApiBatchId("batch_id"),
    /**
     * The report type associated with the API action associated with the trace
     */
    ApiReportType("report_type"),
    /**
     * The report id associated with the API action associated with the trace
     */
    ApiReportId("report_id"),
    /**
     * The ALP id associated with the API action associated with the trace
     */
    ApiAlpId("alp_id"),
    /**
     * Same reported name as FavoriteId, so both land under one key.
     */
    ApiFavoriteId("favorite_id"),
    ApiType("type"),
    /**
     * The http method associated with the trace
     */
    ApiHttpMethod("http_method"),
    /**
     * The favorite id associated with the trace
     */
    FavoriteId("favorite_id"),
    // ------- Input UTIL -------------
    /**
     * The value the user provides when they fill in a form.
     */
    UserInput("UserInput"),
    /**
     * Reported name is the same as the constant name.
     */
    ConsumerAccountId("ConsumerAccountId"),
    SectionsIds("sections_ids"),
    // ------- Notifications -------
    NotificationsDeleteIsSingle("is_single"),
    //--------- chat ---------
    ChatExperienceType("ChatExperienceType"),
    ConversationId("ConversationId"),

    /**
     * Not under any section; reported as "ControlType".
     */
    ControlType("ControlType"),

    // ------- Telemetry Function -------
    FunctionId("Function Id"),
    /**
     * Telemetry names use spaced words, unlike the other sections.
     */
    FunctionName("Function Name"),
    Location("Location"),
    ScreenIdTrigger("Screen Id Trigger"),
    ScreenTypeTrigger("Screen Type Trigger"),
    ScreenNameTrigger("Screen Name Trigger"),

    //------ Telemetry screen and scope -------
    ScreenName("Screen Name"),
    ScreenId("Screen Id"),
    ScreenType("Screen Type"),
    ScopeName("Scope Name"),
    ScopeId("Scope Id"),
}
