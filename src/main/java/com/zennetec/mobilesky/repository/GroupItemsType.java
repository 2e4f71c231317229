/*
 * Gson type token that keeps the generic SGVGroup<ListTemplateItem> type at runtime for offline
 * group parsing.
 */
package com.zennetec.mobilesky.repository;

import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

class GroupItemsType extends TypeToken<SGVGroup<ListTemplateItem>> {}
