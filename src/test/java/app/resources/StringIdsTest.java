package app.resources;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Quantity texts resolve through the shared id table: the count picks the plural form and fills
 * its number, so the ids handed to the formatter must be plurals resources.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class StringIdsTest {

    @Test
    public void recordCountIsAPluralFilledWithTheCount() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();

        assertEquals("Record count 3", StringIds.INSTANCE.formatRecordCount(resources, 3));
    }
}
