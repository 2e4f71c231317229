/*
 * Runs the instance's input forms end to end under Robolectric. Each test starts a stub instance
 * server from the seed, or restarts it with an edited seed when it needs a different form
 * definition. It then signs in through AppStarter and opens a form, either as a ParameterActivity
 * over the record or inside the tabs screen. Finally it drives the fields and checks both the
 * screen and the records in the server's store. openFromRecord and tapOnRequestForms both go
 * through tapOnHomeItem, which also creates the starter, so starter is only usable after one of
 * them has run.
 */
package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** The instance's input forms from the app's start: opened where the app opens them, filled, submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class InputFormsTest {
    /**
     * Replaced before every test by startInstance; tests that need an edited seed stop it and
     * assign a restarted server, which stopInstance then stops.
     */
    InstanceServer server;
    /**
     * Assigned only in tapOnHomeItem, so it is null until a test opens a form through one of the
     * helpers.
     */
    AppStarter starter;

    @Before
    public void startInstance() throws IOException {
        // A fresh server from the unedited default seed for each test, so records one test changes
        // never reach the next.
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        // Stops whichever server the field holds at the end, including one a test restarted with
        // its own seed.
        server.stop();
    }

    @Test
    public void documentThatNamesAParameterDocumentOpensItsFormWhoseValuesTheDocumentGets() {
        // openFromRecord returns the screen once it has become a ParameterActivity, so the form is
        // the activity over the record.
        Activity form = openFromRecord("Find requests");
        // The form's fields arrive after the activity starts, so wait for the field label before
        // asserting on it.
        starter.followUntil(() -> starter.visibleTexts(form).contains("Number or words"));
        assertTrue(starter.describe(form), form instanceof ParameterActivity);
        assertTrue(starter.describe(form), starter.visibleTexts(form).containsAll(java.util.Arrays.asList("Find requests", "Number or words")));

        // type fills the first EditText of the window, which on this form is the search field.
        type(form, "battery");
        RecordsTest.tap(LogOutTest.textView(form, "Find"));
        // The results list replaces the form; REQ0010001 on screen marks that the matching rows
        // have loaded.
        starter.followUntil(() -> starter.visibleTexts(starter.screen()).containsAll(java.util.Arrays.asList("Requests matching", "REQ0010001")));

        // The list holds the requests that match what was typed.
        assertTrue(starter.describe(starter.screen()), starter.visibleTexts(starter.screen()).containsAll(java.util.Arrays.asList("Requests matching", "Replace laptop battery")));
        // REQ0010002 is not in the list, which shows the list was filtered by the typed "battery"
        // rather than showing every request.
        assertFalse(starter.describe(starter.screen()), starter.visibleTexts(starter.screen()).contains("REQ0010002"));
    }

    @Test
    public void recordsWriteBackWithAFormOpensItAndSendsWhatWasFilledIn() {
        // Opens the edit form from the same record.
        Activity form = openFromRecord("Edit request");
        starter.followUntil(() -> starter.visibleTexts(form).contains("Short description"));
        assertTrue(starter.describe(form), form instanceof ParameterActivity);
        assertTrue(starter.describe(form), starter.visibleTexts(form).containsAll(java.util.Arrays.asList("Edit request", "Short description")));

        // Save waits for the mandatory field.
        assertFalse(LogOutTest.textView(form, "Save").isEnabled());
        // The first EditText here is Short description, the mandatory field that keeps Save
        // disabled until it is filled.
        type(form, "Battery swapped");
        assertTrue(starter.visibleTexts(form).contains("Urgent"));
        // The form's first SwitchCompat is the one for the Urgent input whose label was just
        // checked.
        AddInstanceTest.find(form.getWindow().getDecorView(), androidx.appcompat.widget.SwitchCompat.class).performClick();
        // Save becomes enabled only after the form has taken in the typed text and the switch, so
        // wait before asserting.
        starter.settleUntil(() -> LogOutTest.textView(form, "Save").isEnabled());
        assertTrue(LogOutTest.textView(form, "Save").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Save"));
        // The confirmation text shows once the server has answered the submit.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request updated") != null);

        // The first record of the store's "request" table; values are stored as strings, so the
        // switch's state comes back as "true".
        com.google.gson.JsonObject request = server.store().records().getAsJsonArray("request").get(0).getAsJsonObject();
        assertEquals("Battery swapped", request.get("short_description").getAsString());
        assertEquals("true", request.get("urgent").getAsString());
        assertTrue(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Request updated") != null);
    }

    @Test
    public void fieldsOfEachTypeSendWhatWasEntered() {
        // Fills one text field, one number field and one choice, then checks the value each sends.
        Activity form = openFromRecord("Edit request");
        starter.followUntil(() -> starter.visibleTexts(form).contains("Hours spent"));
        type(form, "Battery swapped");
        // field climbs from the "Hours spent" label to the nearest ancestor holding an EditText,
        // so this gets the hours input rather than the first field.
        android.widget.EditText hours = field(form, "Hours spent");
        hours.requestFocus();
        // Focus is taken before setText, as type does, so the text change is handled like a user's
        // entry.
        hours.setText("3");
        // Tapping the "Medium" label picks that choice.
        RecordsTest.tap(LogOutTest.textView(form, "Medium"));
        starter.settleUntil(() -> LogOutTest.textView(form, "Save").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Save"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request updated") != null);

        com.google.gson.JsonObject request = server.store().records().getAsJsonArray("request").get(0).getAsJsonObject();
        assertEquals("3", request.get("hours").getAsString());
        // The choice labelled Medium is sent as "2", its value rather than its label.
        assertEquals("2", request.get("priority").getAsString());
    }

    @Test
    public void leavingAChangedFormAsksFirstAndLeavingWithoutSavingDropsTheEntry() {
        // The form opens as a screen of the tab (PresentationStyle SCREEN).
        Activity tabs = tapOnRequestForms("Reassign request");
        // Waits for the form's field label to appear inside the tabs screen.
        starter.followUntil(() -> starter.visibleTexts(tabs).contains("Assign to"));
        android.widget.EditText assignee = field(tabs, "Assign to");
        assignee.requestFocus();
        assignee.setText("Ben Ortiz");
        // The condition never holds, so this runs the app for the full 1000 ms and gives the form
        // time to take in the change before back is pressed.
        starter.settleUntil(() -> false, 1000);

        ((androidx.activity.ComponentActivity) tabs).getOnBackPressedDispatcher().onBackPressed();
        // Because the form has been changed, the first back shows a confirmation dialog instead of
        // leaving.
        starter.settleUntil(() -> RecordsTest.inDialog(tabs, "Discard changes?") != null);
        assertTrue(starter.describe(tabs), RecordsTest.inDialog(tabs, "What you entered is not saved.") != null);
        // Keep editing closes the dialog and leaves the form and its entry in place.
        RecordsTest.tap(RecordsTest.inDialog(tabs, "Keep editing"));
        starter.settleUntil(() -> false, 500);
        assertTrue(starter.describe(tabs), starter.visibleTexts(tabs).contains("Assign to"));

        ((androidx.activity.ComponentActivity) tabs).getOnBackPressedDispatcher().onBackPressed();
        starter.settleUntil(() -> RecordsTest.inDialog(tabs, "Discard") != null);
        RecordsTest.tap(RecordsTest.inDialog(tabs, "Discard"));
        // After Discard the form's fields leave the tab, which shows the button's screen again.
        starter.settleUntil(() -> !starter.visibleTexts(tabs).contains("Assign to"));
        assertTrue(starter.describe(tabs), starter.visibleTexts(tabs).contains("Reassign request"));
        // Nothing was sent: the record's assigned_to is still the empty string from the seed.
        assertEquals("", server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("assigned_to").getAsString());
    }

    @Test
    public void backOnAChangedFormShownOverTheRecordClosesItUnsent() {
        // Unlike the tab case, this form is its own activity over the record.
        Activity form = openFromRecord("Edit request");
        starter.followUntil(() -> starter.visibleTexts(form).contains("Short description"));
        type(form, "Half typed");
        // Runs the app for the full second so the typed text has registered before back is
        // pressed.
        starter.settleUntil(() -> false, 1000);

        ((androidx.activity.ComponentActivity) form).getOnBackPressedDispatcher().onBackPressed();
        // Back here finishes the activity without asking first.
        starter.settleUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        // The server's record keeps its seeded short description, so the half-typed text was never
        // sent.
        assertEquals("Replace laptop battery",
                server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("short_description").getAsString());
    }

    @Test
    public void aFormShownInTheTabSubmitsAndTheRecordScreenShowsTheAnswer() {
        // Here the form is shown in the tab, and its submit button reads "Reassign".
        Activity tabs = tapOnRequestForms("Reassign request");
        starter.followUntil(() -> starter.visibleTexts(tabs).contains("Assign to"));
        android.widget.EditText assignee = field(tabs, "Assign to");
        assignee.requestFocus();
        assignee.setText("Ben Ortiz");
        // Reassign stays disabled until the assignee has been entered.
        starter.settleUntil(() -> LogOutTest.textView(tabs, "Reassign").isEnabled());
        RecordsTest.tap(LogOutTest.textView(tabs, "Reassign"));
        // The answer text shows in the tabs screen itself.
        starter.followUntil(() -> LogOutTest.textView(tabs, "Request reassigned") != null);

        // The entered assignee reached the server's record.
        assertEquals("Ben Ortiz", server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("assigned_to").getAsString());
    }

    @Test
    public void aFormWhoseTemplateResetsAfterSubmitShowsItsFieldsEmptyAgain() throws IOException {
        // The seed is edited before the server starts, so the default server from startInstance is
        // stopped first.
        server.stop();
        com.google.gson.JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // Walks the first instance's DocumentsMetadata and turns on ResetAfterSubmit only in the
        // definition of document alpha-form-reassign.
        for (com.google.gson.JsonElement document : seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient").getAsJsonArray("DocumentsMetadata")) {
            if (document.getAsJsonObject().get("DocumentId").getAsString().equals("alpha-form-reassign")) {
                document.getAsJsonObject().getAsJsonObject("Definition").addProperty("ResetAfterSubmit", true);
            }
        }
        // The restarted server serves the edited seed to the sign-in that follows.
        server = InstanceServer.start(seed, "alpha", 0);
        Activity tabs = tapOnRequestForms("Reassign request");
        starter.followUntil(() -> starter.visibleTexts(tabs).contains("Assign to"));
        field(tabs, "Assign to").requestFocus();
        field(tabs, "Assign to").setText("Ben Ortiz");
        starter.settleUntil(() -> LogOutTest.textView(tabs, "Reassign").isEnabled());
        RecordsTest.tap(LogOutTest.textView(tabs, "Reassign"));
        // Waits on the store rather than the screen, because after the reset the submitted text is
        // no longer on screen.
        starter.followUntil(() -> "Ben Ortiz".equals(server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("assigned_to").getAsString()));
        // After the reset the form is rebuilt, so wait until the "Assign to" label is back and its
        // field is empty.
        starter.settleUntil(() -> LogOutTest.textView(tabs, "Assign to") != null && field(tabs, "Assign to").getText().length() == 0);

        assertEquals("", field(tabs, "Assign to").getText().toString());
        // Category keeps its value of "Hardware" after the reset; only what was entered is
        // cleared.
        assertEquals("Hardware", field(tabs, "Category").getText().toString());
    }

    @Test
    public void aReadOnlyFieldShowsTheFormsValueAndTakesNoTyping() {
        Activity tabs = tapOnRequestForms("Reassign request");
        starter.followUntil(() -> starter.visibleTexts(tabs).contains("Assign to"));
        android.widget.EditText category = field(tabs, "Category");
        // The read-only field shows the form's value, "Hardware", and is disabled so it takes no
        // typing.
        assertEquals("Hardware", category.getText().toString());
        assertFalse(category.isEnabled());
        // The editable field on the same form stays enabled, which rules out the whole form being
        // disabled.
        assertTrue(field(tabs, "Assign to").isEnabled());
    }

    @Test
    public void aFieldThatOpensAnEditorOpensItAndTheFormKeepsWhatItGives() {
        Activity tabs = tapOnRequestForms("Reassign request");
        starter.followUntil(() -> starter.visibleTexts(tabs).contains("Next steps"));
        // Tapping the field's label opens its ranking editor inside the tab.
        RecordsTest.tap(LogOutTest.textView(tabs, "Next steps"));
        starter.followUntil(() -> starter.visibleTexts(tabs).contains("Order part"));
        // The editor lists each choice with its rank: 1 Order part, 2 Call user.
        assertTrue(starter.describe(tabs), starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList("1", "Order part", "2", "Call user")));

        // The ranking editor's drag ends in the adapter's move: Call user first.
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) LogOutTest.textView(tabs, "Call user").getParent().getParent();
        ((app.paging.ParameterRankingAdapter) rows.getAdapter()).moveChoice(1, 0);
        ((androidx.activity.ComponentActivity) tabs).getOnBackPressedDispatcher().onBackPressed();
        // The form shows the ranked choices joined by ", " in their new order: "Call user, Order
        // part".
        starter.settleUntil(() -> LogOutTest.textView(tabs, "Call user, Order part") != null);
        assertTrue(starter.describe(tabs), LogOutTest.textView(tabs, "Call user, Order part") != null);
    }

    @Test
    public void aSectionWithALabelShowsItAboveItsFields() throws IOException {
        // The label that the instance gives a plain section of the form shows above the section's fields.
        server.stop();
        // Loads the seed so the form definition can be edited before the server restarts.
        com.google.gson.JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        for (com.google.gson.JsonElement document : seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient").getAsJsonArray("DocumentsMetadata")) {
            if (document.getAsJsonObject().get("DocumentId").getAsString().equals("alpha-form-edit")) {
                // Adds the label to the first section on the first page of document
                // alpha-form-edit.
                document.getAsJsonObject().getAsJsonObject("Definition").getAsJsonArray("Pages").get(0).getAsJsonObject()
                        .getAsJsonArray("Sections").get(0).getAsJsonObject().addProperty("Label", "Request details");
            }
        }
        server = InstanceServer.start(seed, "alpha", 0);
        Activity form = openFromRecord("Edit request");
        // Waits for both the field and the section label, since the label only shows once the
        // section is built.
        starter.followUntil(() -> starter.visibleTexts(form).containsAll(java.util.Arrays.asList("Short description", "Request details")));
        assertTrue(starter.describe(form), starter.visibleTexts(form).contains("Request details"));
    }

    @Test
    public void aFieldsCommentIsDeletedFromItsClearIconAfterAsking() throws IOException {
        // The instance gives Short description a comment, which shows on the field's card.
        server.stop();
        // Loads the seed so the comment can be added before the server restarts.
        com.google.gson.JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        for (com.google.gson.JsonElement document : seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient").getAsJsonArray("DocumentsMetadata")) {
            if (document.getAsJsonObject().get("DocumentId").getAsString().equals("alpha-form-edit")) {
                // Attaches to the first input of the first section an InputAction whose
                // InputActionType is comment, with its text as the action's Value.
                document.getAsJsonObject().getAsJsonObject("Definition").getAsJsonArray("Pages").get(0).getAsJsonObject()
                        .getAsJsonArray("Sections").get(0).getAsJsonObject().getAsJsonArray("Inputs").get(0).getAsJsonObject()
                        .add("ParameterActions", com.google.gson.JsonParser.parseString("[{\"Id\": \"note\", \"Label\": \"Comment\", \"Type\": \"InputAction\","
                                + " \"Value\": \"Dented on the left\", \"Attributes\": {\"InputActionType\": \"comment\"}}]"));
            }
        }
        server = InstanceServer.start(seed, "alpha", 0);
        Activity form = openFromRecord("Edit request");
        // The comment's text on the card shows that the form has been built with the action.
        starter.followUntil(() -> LogOutTest.textView(form, "Dented on the left") != null);
        // findBinding accepts any view inside a data-bound layout and returns the binding of its
        // root, here the field's card.
        app.binding2.ParameterCardBinding card = androidx.databinding.DataBindingUtil.findBinding(LogOutTest.textView(form, "Dented on the left"));

        // Its other icon opens the comment in its editor.
        RecordsTest.tap(card.icon);
        // The editor is a DialogFragment that may sit in a child fragment manager, so
        // commentEditor searches the whole fragment tree; the wait allows up to 5000 ms.
        starter.settleUntil(() -> commentEditor(((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager()) != null, 5000);
        androidx.fragment.app.DialogFragment editor = commentEditor(((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager());
        assertTrue(starter.describe(form), editor != null);
        // The editor is dismissed and the test waits for it to leave, so the next tap starts from
        // the plain form.
        editor.dismiss();
        starter.settleUntil(() -> commentEditor(((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager()) == null, 5000);

        // Its clear icon asks first; Delete takes the comment off the card.
        RecordsTest.tap(card.clearIcon);
        // The Delete label is read from the shared string resources, so the lookup follows
        // whatever text the app shows.
        String delete = form.getString(com.zennetec.lang.R.string.common_delete);
        starter.settleUntil(() -> RecordsTest.inDialog(form, delete) != null, 5000);
        // The dialog shows the delete-comment message, which confirms this is the question and not
        // another dialog.
        assertTrue(starter.describe(form), RecordsTest.inDialog(form, form.getString(com.zennetec.mobilesky.R.string.parameter_screen_delete_comment)) != null);
        RecordsTest.tap(RecordsTest.inDialog(form, delete));
        // Deleting hides the card's comment container (GONE) rather than leaving it visible with
        // empty text.
        starter.settleUntil(() -> card.commentContainer.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, card.commentContainer.getVisibility());
    }

    /** The comment editor open on the form, if any. */
    static androidx.fragment.app.DialogFragment commentEditor(androidx.fragment.app.FragmentManager manager) {
        // Searches depth-first: each fragment is checked, then its child fragment manager, and the
        // first ParameterCommentModalFragment found is returned.
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof com.zennetec.mobilesky.parameter.input.string.ParameterCommentModalFragment) return (androidx.fragment.app.DialogFragment) fragment;
            androidx.fragment.app.DialogFragment inner = commentEditor(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        // Returns null when no fragment in this manager or below is the comment editor.
        return null;
    }

    /** The text field of the form's input that shows this label. */
    static android.widget.EditText field(Activity form, String label) {
        // The label must be on screen; the search starts from its view.
        android.view.View v = LogOutTest.textView(form, label);
        android.widget.EditText field = null;
        // Climbs one ancestor at a time and searches that ancestor's subtree, so the first
        // EditText found is the one nearest the label. The loop stops at the top of the view tree,
        // where the parent is no longer a View.
        while (field == null && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
            field = AddInstanceTest.find(v, android.widget.EditText.class);
        }
        // Null if no ancestor holds an EditText.
        return field;
    }

    /** Types text into the form's (first) text field as a user does: the field has the focus. */
    static void type(Activity form, String text) {
        // Searches from the window's decor view, so on a form with several fields this is the
        // first EditText that AddInstanceTest.find returns.
        android.widget.EditText field = AddInstanceTest.find(form.getWindow().getDecorView(), android.widget.EditText.class);
        field.requestFocus();
        field.setText(text);
    }

    /** Signs ana.kovac in to alpha, opens the home page's "Request forms" (request REQ0010001) and taps a button of it. */
    Activity openFromRecord(String button) {
        // The tabs screen returned here is not needed, because the form opens as its own activity.
        tapOnRequestForms(button);
        // Returns the ParameterActivity once it has become the current screen.
        return starter.followUntil(() -> starter.screen() instanceof ParameterActivity);
    }

    /** Signs ana.kovac in to alpha, opens the home page's "Request forms" and taps a button of it; gives the tabs screen. */
    Activity tapOnRequestForms(String button) {
        // "Request forms" is the home page item that holds the form buttons used by these tests.
        return tapOnHomeItem("Request forms", button);
    }

    /** Signs ana.kovac in to alpha, opens an item of the home page's Forms and taps a button of it; gives the tabs screen. */
    Activity tapOnHomeItem(String item, String button) {
        // A new starter for each call, set with the seeded user's credentials before the app is
        // started.
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        // Adds the stub server as instance "Alpha" on the app's first screen.
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // Signed in once the tabs show a Home tab; that same screen is then driven for the rest of
        // the steps.
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        starter.followUntil(() -> LogOutTest.textView(tabs, item) != null);
        // Opens the item and then waits for the button it shows, since the item's content loads
        // after the tap.
        RecordsTest.tap(LogOutTest.textView(tabs, item));
        starter.followUntil(() -> LogOutTest.textView(tabs, button) != null);
        RecordsTest.tap(LogOutTest.textView(tabs, button));
        return tabs;
    }
}
