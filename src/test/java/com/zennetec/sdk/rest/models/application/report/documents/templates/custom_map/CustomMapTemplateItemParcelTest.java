/*
 * Writes a wrapper around a null item into a Parcel, rewinds, reads it back through the test's
 * class loader, and checks what the wrapper then yields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The wrapper holds a possibly null item: a null one comes back from the Parcel as null.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CustomMapTemplateItemParcelTest {

    @Test
    public void nullItemComesBackNull() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new CustomMapTemplateItem$$Parcelable(null), 0);
        // Rewinds so the read starts at the wrapper just written, not at the end of the data.
        parcel.setDataPosition(0);
        CustomMapTemplateItem$$Parcelable wrapper = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();

        assertNull(wrapper.getParcel());
    }
}
