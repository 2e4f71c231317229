package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem

/**
 * Template model for Genius search results.
 *
 * A concrete [SGVTemplateModel] whose groups are [SearchGroup]s of [ListTemplateItem]s
 * and whose items are [ListTemplateItem]s.
 */
class GeniusResultsTemplateModel : SGVTemplateModel<SearchGroup<ListTemplateItem>, ListTemplateItem>()
