/*
 * Checks that a filter view model starts with no remembered list query and no dependency values
 * for a field. It is built on a form repository whose network API answers every call with null.
 */
package com.zennetec.mobilesky.ui.params;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.zennetec.mobilesky.repository.FormRepository;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.data.ReportBodyBuilder;
import app.network2.ServiceGraphApi;

/** The filter screen's view model, as the view model factory makes it. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class FilterViewModelTest {

    @Test
    public void aFreshViewModelHasNoLastQueryAndNoDependencyValues() {
        // The proxy's handler returns null from every method, so the API only satisfies the
        // repository's constructor and any call made through it gets null back.
        ServiceGraphApi api = (ServiceGraphApi) Proxy.newProxyInstance(ServiceGraphApi.class.getClassLoader(),
                new Class<?>[] {ServiceGraphApi.class}, (proxy, method, args) -> null);
        FilterViewModel viewModel = new FilterViewModel(new FormRepository(api, new ReportBodyBuilder(null, new Gson())));

        // Nothing was ever stored under "list-1" or "field-1", so a fresh model must report null
        // and an empty collection.
        assertNull(viewModel.getLastListQuery("list-1"));
        assertTrue(viewModel.getDependencyParamValues(new ParamFieldModel("field-1")).isEmpty());
    }
}
