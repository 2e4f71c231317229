/*
 * Checks how a write-back's input screen gets its arguments. It builds a WriteBackAction that
 * carries parameter document properties with a Redirection and asks ParameterActivity for the
 * intent. It then reads the arguments back from the settings bundle cache under the key the intent
 * holds, because the intent carries only that key.
 */
package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle;
import com.zennetec.sdk.rest.models.general.Redirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bundle a write-back's input screen is opened with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class ParameterActivityTest {

    @Test
    public void writeBackIntentCarriesTheParameterDocumentRedirection() {
        // A button action labelled Update with an empty Redirection; the other arguments are left
        // null.
        ActionManager.WriteBackAction action = new ActionManager.WriteBackAction(
                new ActionMetadataModel("button", "Update", null, null, null, null, false), new Redirection(), null, null, null);
        // The parameter document properties hold the Redirection that the screen's bundle is
        // expected to carry, shown modally.
        action.setParameterDocumentProperties(new ParameterDocumentProperties(null, new Redirection(), PresentationStyle.MODAL, false));

        // Builds the intent for the "parameters" screen, with MODAL presentation and "uuid" as the
        // last argument.
        Intent intent = ParameterActivity.createWriteBackIntent(RuntimeEnvironment.getApplication(), "parameters",
                action, null, null, null, null, PresentationStyle.MODAL, "uuid");

        // The screen reads its arguments from the bundle cache under this key (loadBundleFromCache).
        Bundle screen = SkyNowApp.getSettings().getBundle(intent.getStringExtra("parameter_screen_bundle_cache_key"));
        // The Redirection from the parameter document properties was stored in the cached bundle
        // under "parameter_document_redirection".
        assertNotNull(screen.getParcelable("parameter_document_redirection"));
    }
}
