package com.zennetec.analytics.internal.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Whether a list can scroll is read from the list's own coordinates, wherever it sits in its parent. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void listBelowTheTopOfItsParentIsScrollableOnlyWhenItsItemsOverflow() {
        // three 90px items in a 500px list: nothing to scroll
        assertFalse(ViewUtils.isScrollable(listAt300(3)));
        // six 90px items: the last one overflows the list by 40px
        assertTrue(ViewUtils.isScrollable(listAt300(6)));
    }

    /** A 500px high list 300px below the top of its parent, laid out at its first item. */
    private static ListView listAt300(int items) {
        Context context = RuntimeEnvironment.getApplication();
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, 0, Collections.nCopies(items, "item")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 90));
                return item;
            }
        });
        list.setDividerHeight(0);
        FrameLayout parent = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
        params.topMargin = 300;
        parent.addView(list, params);
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 1000);
        return list;
    }
}
