/*
 * Checks form fields whose value comes from an editor of its own: the date and time pickers, a
 * multi-select choice modal, single and multi-select reference lists, and a signature pad. Each
 * test opens the Plan request form, finds views by their visible text, works the editor as a user
 * would, checks the text the form's row shows, submits with Plan, and reads the first request
 * record the stub instance stored. The server and the starter belong to a wrapped InputFormsTest,
 * so setup and teardown are passed on to it, and every test must call openPlanRequest before using
 * forms.starter. What is sent is checked in the instance's own form: UTC date text, comma-joined
 * values or record ids, and a base64 PNG.
 */
package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The input forms' fields that open an editor of their own (a picker, a list), from the app's
 * start: what is picked there shows in the form and reaches the instance on submit. The form
 * opens from alpha's "Request planning" through InputFormsTest's steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class FormEditorsTest {
    /**
     * Holds the server and the starter; this class reads its fields directly and reuses its
     * tapOnHomeItem step.
     */
    private final InputFormsTest forms = new InputFormsTest();

    @Before
    public void startInstance() throws IOException {
        // The wrapped test starts its stub instance, which the assertions below read through
        // forms.server.
        forms.startInstance();
    }

    @After
    public void stopInstance() {
        // Passes teardown on, so the server stops after each test.
        forms.stopInstance();
    }

    @Test
    public void dateInputsTakeWhatTheirPickersGiveAndSendIt() {
        Activity form = openPlanRequest();
        AppStarter starter = forms.starter;
        // The row labels load after the screen opens, so the test waits for its input's label
        // before tapping.
        starter.followUntil(() -> starter.visibleTexts(form).contains("Visit at"));

        // A date and time input: its dialog picks the date, then the time.
        RecordsTest.tap(LogOutTest.textView(form, "Visit at"));
        // Waits until a dialog shows an OK button, which means the date and time dialog is open.
        starter.settleUntil(() -> RecordsTest.inDialog(form, "OK") != null);
        Dialog dialog = AppStarter.dialogsOf(form).get(0);
        // DatePicker months start at 0, so this is 15 January 2027, and the dialog's date tab then
        // reads "Jan 15, 2027".
        AddInstanceTest.find(dialog.getWindow().getDecorView(), android.widget.DatePicker.class).updateDate(2027, 0, 15);
        starter.settleUntil(() -> RecordsTest.inDialog(form, "Jan 15, 2027") != null);
        android.widget.TextView dateTab = RecordsTest.inDialog(form, "Jan 15, 2027");
        android.view.ViewGroup tabs = (android.view.ViewGroup) dateTab.getParent();
        // The time tab is the child two places after the date tab in the same parent.
        RecordsTest.tap(tabs.getChildAt(tabs.indexOfChild(dateTab) + 2));
        // A short wait for the dialog to switch to its time picker.
        starter.settleUntil(() -> false, 300);
        android.widget.TimePicker time = AddInstanceTest.find(dialog.getWindow().getDecorView(), android.widget.TimePicker.class);
        // Hour 9 and minute 30 in 24-hour values, which the row later shows as 09:30 AM.
        time.setHour(9);
        time.setMinute(30);
        RecordsTest.tap(RecordsTest.inDialog(form, "OK"));
        // The dialog must be gone before the next input is tapped.
        starter.settleUntil(() -> AppStarter.dialogsOf(form).isEmpty());

        // A date-only input (render type DATE): the date picker alone.
        RecordsTest.tap(LogOutTest.textView(form, "Due on"));
        starter.settleUntil(() -> AppStarter.dialogsOf(form).stream().anyMatch(d -> d instanceof DatePickerDialog));
        // Picks the DatePickerDialog among the open dialogs rather than taking the first one.
        DatePickerDialog dates = (DatePickerDialog) AppStarter.dialogsOf(form).stream().filter(d -> d instanceof DatePickerDialog).findFirst().get();
        // Month 1 is February, so the row must read "Feb 03, 2027".
        dates.getDatePicker().updateDate(2027, 1, 3);
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        starter.settleUntil(() -> LogOutTest.textView(form, "Feb 03, 2027") != null);

        // The rows show what was picked; the submit sends it.
        assertTrue(starter.describe(form), LogOutTest.textView(form, "Jan 15, 2027 at 09:30 AM") != null);
        assertTrue(starter.describe(form), LogOutTest.textView(form, "Feb 03, 2027") != null);

        RecordsTest.tap(LogOutTest.textView(form, "Plan"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request planned") != null);
        com.google.gson.JsonObject request = forms.server.store().records().getAsJsonArray("request").get(0).getAsJsonObject();
        // The instance gets the picked local times in UTC.
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        assertEquals(utc.format(new java.util.GregorianCalendar(2027, 0, 15, 9, 30).getTime()), request.get("visit_at").getAsString());
        assertEquals(utc.format(new java.util.GregorianCalendar(2027, 1, 3).getTime()), request.get("due_on").getAsString());
    }

    @Test
    public void aChoiceListTakesSeveralChoicesAndSendsThem() {
        Activity form = openPlanRequest();
        AppStarter starter = forms.starter;
        starter.followUntil(() -> starter.visibleTexts(form).contains("Checks"));

        // The choice list (not inline, multi-select) opens its modal of checkable choices.
        RecordsTest.tap(LogOutTest.textView(form, "Checks"));
        // The last choice appearing means the modal's list is filled.
        starter.settleUntil(() -> LogOutTest.textView(form, "Keyboard") != null);
        assertTrue(starter.describe(form), starter.visibleTexts(form).containsAll(java.util.Arrays.asList("Battery health", "Screen", "Keyboard")));
        // Each click toggles a choice; Screen is left unchecked.
        LogOutTest.textView(form, "Battery health").performClick();
        LogOutTest.textView(form, "Keyboard").performClick();
        ((androidx.activity.ComponentActivity) form).getOnBackPressedDispatcher().onBackPressed();
        // After back, the row joins the checked labels with ", ".
        starter.settleUntil(() -> LogOutTest.textView(form, "Battery health, Keyboard") != null);
        assertTrue(starter.describe(form), LogOutTest.textView(form, "Battery health, Keyboard") != null);

        RecordsTest.tap(LogOutTest.textView(form, "Plan"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request planned") != null);
        // The instance gets the choices' values, not their labels, joined by commas without
        // spaces.
        assertEquals("battery,keyboard", forms.server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("checks").getAsString());
    }

    @Test
    public void aReferenceInputPicksOneOfTheInstancesRecordsAndSendsIt() {
        Activity form = openPlanRequest();
        AppStarter starter = forms.starter;
        starter.followUntil(() -> starter.visibleTexts(form).contains("Task"));

        // The reference opens the list of the instance's tasks (sg/reference_list); one is picked.
        RecordsTest.tap(LogOutTest.textView(form, "Task"));
        // The task list comes from the instance, so this waits with followUntil rather than a
        // short settle.
        starter.followUntil(() -> LogOutTest.textView(form, "Order the battery") != null);
        assertTrue(starter.describe(form), starter.visibleTexts(form).containsAll(java.util.Arrays.asList(
                "Approve the finance share access", "Grant the share permission", "Order the battery")));
        RecordsTest.tap(LogOutTest.textView(form, "Order the battery"));
        // The list has closed once another task's title is no longer shown.
        starter.settleUntil(() -> LogOutTest.textView(form, "Grant the share permission") == null);
        assertTrue(starter.describe(form), LogOutTest.textView(form, "Order the battery") != null);

        RecordsTest.tap(LogOutTest.textView(form, "Plan"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request planned") != null);
        // The reference is sent as the picked task's record id, not as its title.
        assertEquals("a1c00000000000000000000000000t03", forms.server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("task").getAsString());
    }

    @Test
    public void aSignatureDrawnInItsModalShowsInTheFormAndReachesTheInstance() {
        Activity form = openPlanRequest();
        AppStarter starter = forms.starter;
        starter.followUntil(() -> starter.visibleTexts(form).contains("Signature"));

        // The signature's row opens its modal, where a stroke is drawn on the pad and applied.
        RecordsTest.tap(LogOutTest.textView(form, "Signature"));
        // The signature modal is open once its Apply button shows in a dialog.
        starter.settleUntil(() -> RecordsTest.inDialog(form, "Apply") != null);
        // The Apply label shows against its button's fill.
        android.widget.TextView apply = RecordsTest.inDialog(form, "Apply");
        // The button's background is a ripple whose first layer is a gradient fill; that fill's
        // color must differ from the label's text color.
        assertNotEquals(((android.graphics.drawable.GradientDrawable) ((android.graphics.drawable.RippleDrawable) apply.getBackground()).getDrawable(0)).getColor().getDefaultColor(), apply.getCurrentTextColor());
        com.zennetec.mobilesky.ui.params.input.image.SignatureView pad = AddInstanceTest.find(
                AppStarter.dialogsOf(form).get(0).getWindow().getDecorView(), com.zennetec.mobilesky.ui.params.input.image.SignatureView.class);
        // Four points of one stroke: the first is sent as ACTION_DOWN, the last as ACTION_UP and
        // the two between as ACTION_MOVE, at 0, 10, 20 and 30 ms.
        float[][] stroke = {{20, 40}, {80, 90}, {160, 30}, {240, 80}};
        for (int i = 0; i < stroke.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == stroke.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 10L, action, stroke[i][0], stroke[i][1], 0));
        }
        RecordsTest.tap(RecordsTest.inDialog(form, "Apply"));
        // Apply must close the modal before the row is checked.
        starter.settleUntil(() -> AppStarter.dialogsOf(form).isEmpty());

        // The row shows the drawn signature (the pad's 400 pixels wide PNG); the submit sends it.
        starter.settleUntil(() -> showsDrawnSignature(form.getWindow().getDecorView()));
        assertTrue(starter.describe(form), showsDrawnSignature(form.getWindow().getDecorView()));
        RecordsTest.tap(LogOutTest.textView(form, "Plan"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request planned") != null);
        // The MIME decoder also accepts base64 text broken into lines.
        byte[] png = java.util.Base64.getMimeDecoder().decode(forms.server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("signature").getAsString());
        android.graphics.Bitmap signature = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
        // The decoded PNG must keep the pad's width of 400 pixels.
        assertEquals(400, signature.getWidth());
    }

    @Test
    public void aMultiSelectReferencePicksSeveralRecordsAndSendsThem() {
        Activity form = openPlanRequest();
        AppStarter starter = forms.starter;
        starter.followUntil(() -> starter.visibleTexts(form).contains("Related tasks"));

        // The multi-select reference's list: two of the instance's tasks are checked.
        RecordsTest.tap(LogOutTest.textView(form, "Related tasks"));
        starter.followUntil(() -> LogOutTest.textView(form, "Order the battery") != null);
        RecordsTest.tap(LogOutTest.textView(form, "Order the battery"));
        // The list's counter moves to "1 Selected", then "2 Selected", as each task is tapped.
        starter.settleUntil(() -> LogOutTest.textView(form, "1 Selected") != null);
        RecordsTest.tap(LogOutTest.textView(form, "Grant the share permission"));
        starter.settleUntil(() -> LogOutTest.textView(form, "2 Selected") != null);
        assertTrue(starter.describe(form), LogOutTest.textView(form, "2 Selected") != null);
        ((androidx.activity.ComponentActivity) form).getOnBackPressedDispatcher().onBackPressed();
        // The form's row shows the picks; the submit sends their sys_ids.
        starter.settleUntil(() -> LogOutTest.textView(form, "Grant the share permission, Order the battery") != null);
        // The row lists the picks in the order shown, which here is not the order they were
        // tapped.
        assertTrue(starter.describe(form), LogOutTest.textView(form, "Grant the share permission, Order the battery") != null);

        RecordsTest.tap(LogOutTest.textView(form, "Plan"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request planned") != null);
        // The instance gets both records' ids joined by a comma, in the same order the row shows.
        assertEquals("a1c00000000000000000000000000t02,a1c00000000000000000000000000t03",
                forms.server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("related").getAsString());
    }

    /**
     * A depth-first search for a shown ImageView holding a bitmap 400 pixels wide; a shown bitmap
     * of any other width, or a view that is not a group, ends that branch with false.
     */
    private static boolean showsDrawnSignature(android.view.View view) {
        if (view instanceof android.widget.ImageView && view.isShown() && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap().getWidth() == 400;
        }
        if (!(view instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (showsDrawnSignature(((android.view.ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** Opens the home page's "Request planning" (request REQ0010001) and its Plan request form. */
    private Activity openPlanRequest() {
        // Taps the home item "Request planning" and then "Plan request" through the wrapped test's
        // steps, which also sign in and set forms.starter.
        forms.tapOnHomeItem("Request planning", "Plan request");
        // Blocks until the form activity is the current screen and returns it.
        return forms.starter.followUntil(() -> forms.starter.screen() instanceof ParameterActivity);
    }
}
