/*
 * Builds small calendar models by hand and checks them through the model's own accessors. The item
 * helper sets an id and an ordinal through casts to two ancestor types, and the day helper wraps
 * items in a CalendarGroup in the NORMAL state. The calendar helper installs the days as the
 * model's group list, and ids reduces items to their ids, so order is compared with one
 * assertEquals.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A calendar of two days: sorting orders each day's items, and a refreshed item lands on its own
 * day only.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SGVTemplateModelTest {

    @Test
    public void sortOrdersTheItemsOfEachGroup() {
        // Each day gets its items in reverse, so only a sort can give the expected order. The
        // check also relies on getItems() listing d1's items before d2's.
        CalendarTemplateModel calendar = calendar(day("d1", item("b", 2), item("a", 1)),
                day("d2", item("d", 4), item("c", 3)));

        calendar.sort();

        assertEquals(Arrays.asList("a", "b", "c", "d"), ids(calendar.getItems()));
    }

    @Test
    public void refreshedItemIsAddedToItsOwnDayOnly() {
        CalendarTemplateModel calendar = calendar(day("d1", item("a", 1)), day("d2", item("b", 1)));

        // The refreshed item names d2 as its day. Item c carries ordinal 2, above b's 1, and the
        // check expects it after b.
        calendar.updateItem(new RefreshedItem("c", "d2", "doc", item("c", 2), false));

        assertEquals(Arrays.asList("a"), ids(calendar.getItems("d1")));
        assertEquals(Arrays.asList("b", "c"), ids(calendar.getItems("d2")));
    }

    private static ListTemplateItem item(String id, int ordinal) {
        ListTemplateItem item = new ListTemplateItem();
        ((CellsItem) item).id = id;
        ((SGVItem) item).ordinal = ordinal;
        return item;
    }

    private static CalendarGroup day(String id, ListTemplateItem... items) {
        return new CalendarGroup(id, id, null, true, SGVGroup.GroupState.NORMAL, Arrays.asList(items), 0L, 0);
    }

    private static CalendarTemplateModel calendar(CalendarGroup... days) {
        CalendarTemplateModel calendar = new CalendarTemplateModel();
        // The days are copied into an ArrayList because Arrays.asList gives a fixed-size list,
        // which throws on add or remove.
        calendar.groups = new ArrayList<>(Arrays.asList(days));
        return calendar;
    }

    private static List<String> ids(List<ListTemplateItem> items) {
        return items.stream().map(SGVItem::getId).collect(Collectors.toList());
    }
}
