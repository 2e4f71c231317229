/*
 * Specializes SGVTemplateModel to groups of Calendar2ListItem and adds no members of its own.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel

class CalendarV2TemplateModel : SGVTemplateModel<SGVGroup<Calendar2ListItem>, Calendar2ListItem>()
