package app.oblanex.bridge;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zennetec.mobilesky.ui.ai_lens.OblaNexViewModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.utils.CurrentTimeMillisProvider;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lens's attachment modal: a row's delete icon calls addFile, the delete of the attachment
 * interface (see AttachmentViewModelAdapter).
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class OblaNexAttachmentsBridgeTest {

    @Test
    public void deleteIconDoesNotAddTheFileAgain() {
        OblaNexViewModel viewModel = new OblaNexViewModel(RuntimeEnvironment.getApplication(), new CurrentTimeMillisProvider());
        viewModel.setCurrentInput(new Gson().fromJson("{\"Name\":\"photo\"}", Input.class));
        AttachedFile file = new AttachedFile("a.pdf", "application/pdf", 10L, "a.pdf", true, 0L, null, "att1", true);
        viewModel.addAttachmentToInput(file);

        new OblaNexAttachmentsBridge(viewModel).addFile(file);

        // Signed out, the server delete that removes it is not sent, so the file stays listed once.
        assertEquals(Collections.singletonList(file), viewModel.getAttachments().getValue().get("photo"));
    }
}
