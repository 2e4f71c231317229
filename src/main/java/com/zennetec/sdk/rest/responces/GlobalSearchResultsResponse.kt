package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel

/** The results of a global search: the search results template the search screen shows. */
class GlobalSearchResultsResponse : GlobalSearchResultsTemplateModel()
