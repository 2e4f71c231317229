package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An activity of a type the app does not know is a plain ActivityModel, and it goes through a
 * Parcel by its wrapper like the known kinds.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ActivityModelParcelTest {

    @Test
    public void plainActivitySurvivesTheParcelWrapper() {
        ActivityModel activity = new ActivityModel();
        activity.type = "Approval";
        activity.title = "Approved";
        activity.date = 1700000000000L;

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(activity), 0);
        parcel.setDataPosition(0);
        Parcelable wrapper = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        ActivityModel copy = Parcels.unwrap(wrapper);

        assertNotSame(activity, copy);
        assertEquals(activity, copy);
    }
}
