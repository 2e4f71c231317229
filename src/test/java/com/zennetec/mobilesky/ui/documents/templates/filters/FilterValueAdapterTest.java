package com.zennetec.mobilesky.ui.documents.templates.filters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import app.binding2.CheckBoxBinding3;
import app.locale.LocaleStringFormatter;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.utils.parcelable.Pair;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A filter's value rows as a screen reader reads them. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class FilterValueAdapterTest {

    @Test
    public void aSearchThatHidesTheHeaderReadsTheLastValueAsTheLastOfThoseShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is sized for the filter's five values; a search left two and hid the header row.
        FilterValueAdapter adapter = new FilterValueAdapter(new MutableLiveData<>(), "state", false, false, 5);
        adapter.setHeaderVisible(false);
        adapter.setItems(new ArrayList<>(Arrays.asList(new Pair("Open", "open"), new Pair("Closed", "closed"))), new ArrayList<>());

        // The row's views as its binding maps them: the root, then the check box.
        ConstraintLayout row = new ConstraintLayout(activity);
        row.setTag("layout/filter_value_item_0");
        CheckBox checkBox = new CheckBox(activity);
        checkBox.setTag("binding_1");
        row.addView(checkBox);
        adapter.onBindViewHolder(new FilterValueAdapter.FilterValueViewHolder(new CheckBoxBinding3(null, row), new MutableLiveData<>()), 2);

        assertEquals("Closed" + LocaleStringFormatter.INSTANCE.getStringFromContext(activity, R.string.documents__accessibility_item_in_list, 2, 2),
                checkBox.getContentDescription().toString());
    }
}
