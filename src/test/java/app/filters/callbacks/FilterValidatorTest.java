package app.filters.callbacks;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.utils.parcelable.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules a box filter's values pass before the filter applies: grouping commas are stripped
 * before the bounds compare, a lone sign is an unfinished number, an unparsable bound is not
 * inverted, and whitespace-only values leave the filter empty.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class FilterValidatorTest {

    private static BoxFilter box(String dataType, String from, String to) {
        BoxFilter filter = new Gson().fromJson("{\"DataType\":\"" + dataType + "\"}", BoxFilter.class);
        filter.getSelectedValues().add(new Pair(from, ""));
        filter.getSelectedValues().add(new Pair(to, ""));
        return filter;
    }

    @Test
    public void boxRangeRejectsInvertedAndUnfinishedBounds() {
        assertFalse(FilterValidator.isCellRangeValid(box("Integer", "1,000", "500")));
        assertTrue(FilterValidator.isCellRangeValid(box("Integer", "500", "1,000")));
        assertFalse(FilterValidator.isCellRangeValid(box("Integer", "-", "5")));
        assertTrue(FilterValidator.isCellRangeValid(box("Decimal", "1.0", "1")));
        assertTrue(FilterValidator.isCellRangeValid(box("Integer", "abc", "1")));
    }

    @Test
    public void blankValuesLeaveTheFilterEmpty() {
        assertTrue(FilterValidator.isCellFilterEmpty(box("Integer", "  ", "")));
        assertFalse(FilterValidator.isCellFilterEmpty(box("Integer", " 3", "")));
    }

    @Test
    public void dateRangeWithOnlyFromPickedIsNotEmpty() {
        // A date range filter with only its "from" date picked counts as set, not a crash.
        DateFilter filter = new Gson().fromJson("{\"IsRange\":true}", DateFilter.class);
        filter.getSelectedValues().add(new Pair("1717200000000", "1717200000000"));
        assertFalse(FilterValidator.isCellFilterEmpty(filter));
    }
}
