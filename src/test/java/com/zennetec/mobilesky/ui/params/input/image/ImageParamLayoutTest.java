/*
 * Drives an image param layout inside a Robolectric activity to check that a row's remove button
 * reports its own item to the holder's listener, even when that item's file cannot be opened. The
 * holder gets a recording listener through reflection and is attached to the layout. A first item
 * is shown with the layout's default file store. The store is then swapped for one that throws on
 * every call, and a second item is shown. Clicking the only row's button must report exactly that
 * second item.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.ui.params.ImageParamHolder;
import com.zennetec.mobilesky.ui.params.ImageParamHolder_Factory;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.storage.FileStore;

import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding2.ImageOverlayBindingBase;

/** The row of an image param's pictures, each with its remove button. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ImageParamLayoutTest {

    @Test
    public void anItemWhoseFileDoesNotOpenIsRemovedByItsOwnButton() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageParamLayout layout = new ImageParamLayout(activity);
        activity.setContentView(layout, new ViewGroup.LayoutParams(400, 200));
        List<String> removed = new ArrayList<>();
        ImageParamHolder mediator = ImageParamHolder_Factory.newInstance();
        // setListener is not public, so it is looked up by reflection and made accessible before
        // it is invoked on the holder.
        Method setListener = ImageParamHolder.class.getDeclaredMethod("setListener", ImageParamHolder.ImageParamListener.class);
        setListener.setAccessible(true);
        setListener.invoke(mediator, new ImageParamHolder.ImageParamListener() {
            @Override public void onImageRequested() { }
            // Only removals are recorded, by file key, so the assertion can tell which item the
            // button reported.
            @Override public void onImageRemoved(ImageParamValue.ImageData imageData) { removed.add(imageData.getFileKey()); }
        });
        layout.setImageParameterMediator(mediator);
        layout.setImageData(List.of(new ImageParamValue.ImageData("first", "image/jpeg")));
        // Idling the main looper runs the work the layout posted for the new data before the next
        // step changes the store.
        shadowOf(Looper.getMainLooper()).idle();

        // The next item's file is gone from the vault; its row takes the same holder.
        layout.setFileVault((FileStore) Proxy.newProxyInstance(FileStore.class.getClassLoader(), new Class<?>[] {FileStore.class},
                (proxy, method, args) -> {
                    // Every method of this store throws FileNotFoundException carrying the
                    // method's name, so any attempt to open the item's file fails.
                    throw new FileNotFoundException(method.getName());
                }));
        layout.setImageData(List.of(new ImageParamValue.ImageData("second", "image/jpeg")));
        shadowOf(Looper.getMainLooper()).idle();
        // The second list holds one item, so child 0 is the row for "second"; its data binding
        // exposes the button.
        ImageOverlayBindingBase row = DataBindingUtil.getBinding(layout.getChildAt(0));
        row.selectButton.performClick();

        // Exactly one removal, for "second": the failed file open must not stop the row from
        // reporting its own item.
        assertEquals(List.of("second"), removed);
    }
}
