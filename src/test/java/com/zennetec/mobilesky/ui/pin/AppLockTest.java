/*
 * Runs app lock scenarios end to end against a local instance server built from a seed, using an
 * AppStarter that signs in, sends the app to the background for a given duration and waits for
 * screens. Each test signs in through signIn and opens the security settings through the Settings
 * tab. Most then create a PIN on the creation screen's keypad and go on to timeouts, a
 * fingerprint, wrong entries or changing and turning off the PIN; the device-lock tests stop right
 * after sign-in. The server and starter fields are set by signIn and released after each test. The
 * fragment helpers search nested fragment managers, and enter waits until the PIN view model has
 * cleared its input, so the next call sees a settled screen.
 */
package com.zennetec.mobilesky.ui.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.DataBindingBase;
import app.binding2.NavigationMenuBinding;
import app.binding2.PinSettingsBinding;
import app.resources2.ViewIds;

import com.google.gson.JsonObject;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinViewModel;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinViewModel;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;
import com.zennetec.mobilesky.ui.pin.fragment.PinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import stubs.instance.InstanceServer;

/**
 * The app lock, from Settings, Preferences, Security: a PIN is created (entered and confirmed),
 * asked for when the app comes back after the lock's timeout and at the next start, taken by a
 * recognised finger, locks the user out after too many wrong tries, and is changed or turned off
 * behind the PIN. An instance that requires a device lock signs out a phone without a screen lock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class AppLockTest {
    /**
     * Indexed by digit value: KEYS[c - '0'] is the key for character c, e.g. '7' - '0' = 7 gives
     * key_7. Any non-digit character gives an index outside 0–9.
     */
    private static final int[] KEYS = {ViewIds.key_0, ViewIds.key_1, ViewIds.key_2, ViewIds.key_3, ViewIds.key_4,
            ViewIds.key_5, ViewIds.key_6, ViewIds.key_7, ViewIds.key_8, ViewIds.key_9};
    /**
     * Six digits, each typed through KEYS.
     */
    private static final String PIN = "135790";

    /**
     * Stays null when a test fails before signIn starts it, which the cleanup checks.
     */
    private InstanceServer server;
    private AppStarter starter;

    @After
    public void stopInstance() {
        // The process's lifecycle outlives the test in this JVM: the app goes to the background, as
        // it was before the test.
        if (starter != null) {
            starter.leave(Duration.ofSeconds(1));
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void pinIsCreatedOnceItsConfirmationMatches() throws IOException {
        // null: the instance keeps its default security properties and sign-in runs on to the Home
        // tab.
        signIn(null);
        openSecurity(starter);
        // With biometrics off (signIn sets that), this row turns the PIN on and opens the creation
        // screen.
        binding(starter, SecuritySettingsFragment.class, PinSettingsBinding.class).subtitleText.performClick();
        Activity create = starter.followUntil(() -> starter.screen() instanceof CreatePinActivity);
        enter(starter, PIN);
        // The confirmation differs from the PIN in its last digit, so the creation screen stays
        // open and shows the mismatch text.
        enter(starter, "135791");
        assertTrue(starter.visibleTexts(create).toString(),
                starter.visibleTexts(create).contains(create.getString(R.string.pin_create_not_match)));

        // The creation screen is still shown, so createPin's first wait passes at once and the PIN
        // is entered and confirmed there.
        Activity screen = createPin(starter, PIN);
        // Once a PIN exists, the security settings offer to turn it off.
        assertTrue(starter.visibleTexts(screen).toString(),
                starter.visibleTexts(screen).contains(screen.getString(R.string.settings_disable_pin_label)));
    }

    @Test
    public void pinIsAskedAfterTheTimeoutAndAtTheNextStart() throws IOException {
        signIn(null);
        openSecurity(starter);
        binding(starter, SecuritySettingsFragment.class, PinSettingsBinding.class).subtitleText.performClick();
        createPin(starter, PIN);

        // The test expects a 4-minute absence to stay within the lock's timeout (back to the tabs)
        // and a 6-minute one to exceed it (the PIN screen).
        assertTrue("log: " + starter.log(), starter.leaveAndReturn(Duration.ofMinutes(4)) instanceof TabsActivity);
        assertTrue("log: " + starter.log(), starter.leaveAndReturn(Duration.ofMinutes(6)) instanceof AuthPinActivity);
        enter(starter, PIN);
        Activity screen = starter.followUntil(() -> starter.screen() instanceof TabsActivity);
        // After unlocking, the user is back on the security settings they left, not on a fresh
        // Home tab.
        assertNotNull("log: " + starter.log(), fragment(screen, SecuritySettingsFragment.class));

        screen.finish();
        // The screen is finished and the app left for longer than the timeout, so the next start
        // has no screen to return to and must ask for the PIN first.
        starter.leave(Duration.ofMinutes(6));
        starter.start();
        assertTrue("log: " + starter.log(), starter.followUntil(() -> starter.screen() instanceof AuthPinActivity) instanceof AuthPinActivity);
        enter(starter, PIN);
        // The Home tab title, not only the activity type, is waited for, so the tabs have loaded
        // after the PIN.
        screen = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        assertTrue("log: " + starter.log(), screen instanceof TabsActivity);
    }

    @Test
    public void recognisedFingerUnlocks() throws IOException {
        signIn(null);
        openSecurity(starter);
        binding(starter, SecuritySettingsFragment.class, PinSettingsBinding.class).subtitleText.performClick();
        createPin(starter, PIN);
        // Then a finger is enrolled.
        biometrics(starter).setCanAuthenticate(true);
        shadowOf(starter.application().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(starter.application().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        // One enrolled fingerprint with detected hardware makes the fingerprint manager report a
        // usable, enrolled sensor.
        fingerprints.setDefaultFingerprints(1);

        assertTrue("log: " + starter.log(), starter.leaveAndReturn(Duration.ofMinutes(6)) instanceof AuthPinActivity);
        // The shadow reports success to the authentication the PIN screen started, which stands
        // for a recognised finger.
        fingerprints.authenticationSucceeds();
        Activity screen = starter.followUntil(() -> starter.screen() instanceof TabsActivity);
        assertNotNull("log: " + starter.log(), fragment(screen, SecuritySettingsFragment.class));
    }

    @Test
    public void wrongPinsUpToTheLimitLockTheUserOut() throws IOException {
        signIn(null);
        openSecurity(starter);
        binding(starter, SecuritySettingsFragment.class, PinSettingsBinding.class).subtitleText.performClick();
        createPin(starter, PIN);

        Activity auth = starter.leaveAndReturn(Duration.ofMinutes(6));
        enter(starter, "000000");
        // After one wrong PIN the plural is formatted with quantity 2 and argument 2, so the test
        // expects three tries in all.
        String remaining = auth.getResources().getQuantityString(R.plurals.pin_attempts_remaining, 2, 2);
        assertTrue(starter.visibleTexts(auth).toString(), starter.visibleTexts(auth).contains(remaining));
        enter(starter, "000000");
        enter(starter, "000000");
        // The third wrong entry ends the attempts; the app moves to the lock screen.
        Activity screen = starter.followUntil(() -> starter.screen() instanceof LockScreenActivity);

        assertTrue("log: " + starter.log(), screen instanceof LockScreenActivity);
        // The lock screen asks the signed-in user by name to authenticate again.
        assertTrue(starter.visibleTexts(screen).toString(),
                starter.visibleTexts(screen).contains(screen.getString(R.string.pin_reauth_required, "ana.kovac")));
    }

    @Test
    public void pinIsChangedAndTurnedOffBehindThePin() throws IOException {
        signIn(null);
        openSecurity(starter);
        binding(starter, SecuritySettingsFragment.class, PinSettingsBinding.class).subtitleText.performClick();
        createPin(starter, PIN);
        // With a PIN set, the title row opens the creation screen again, this time to replace the
        // PIN.
        binding(starter, SecuritySettingsFragment.class, PinSettingsBinding.class).titleText.performClick();
        createPin(starter, "246810");
        starter.screen().onBackPressed();
        // Back leaves the security settings for the preferences list; the wait ends once the
        // security fragment is no longer visible.
        starter.followUntil(() -> fragment(starter.screen(), SecuritySettingsFragment.class) == null);

        // The same preferences row openSecurity uses; with a PIN set, it now asks for the PIN
        // before showing security.
        binding(starter, SettingsPreferencesFragment.class, NavigationMenuBinding.class).eighthLayout.performClick();
        starter.followUntil(() -> starter.screen() instanceof AuthPinActivity);
        // The changed PIN, not the first one, is what unlocks.
        enter(starter, "246810");
        starter.followUntil(() -> fragment(starter.screen(), SecuritySettingsFragment.class) != null);
        PinSettingsBinding security = binding(starter, SecuritySettingsFragment.class, PinSettingsBinding.class);
        security.subtitleText.performClick();
        // follow lets the app handle the click that turns the PIN off before the label is read.
        starter.follow();

        // With the PIN off, the row shows the label that turns it on again.
        assertEquals(starter.screen().getString(R.string.settings_require_pin_label), security.subtitleText.getText().toString());
    }

    @Test
    public void instanceRequiringADeviceLockSignsOutAPhoneWithoutOne() throws IOException {
        // false: the instance requires a device lock and the phone reports no screen lock.
        signIn(false);
        // Waits for both the instance management screen and a dialog that holds the standard
        // message view, since the dialog can come after the screen.
        Activity screen = starter.followUntil(() -> starter.screen() instanceof EnvironmentManagementActivity
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);

        assertTrue("log: " + starter.log(), screen instanceof EnvironmentManagementActivity);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.security_utils_a_device_without_pin_is_not_allowed), message.getText().toString());
        // The server keeps no live session for the user, so the app signed out rather than only
        // showing the message.
        assertEquals(0, server.store().liveSessions("ana.kovac"));
    }

    @Test
    public void instanceRequiringADeviceLockGoesOnWithAScreenLock() throws IOException {
        // true: the phone reports a screen lock, so the required device lock is met and sign-in
        // reaches Home.
        signIn(true);
        Activity screen = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));

        assertTrue("log: " + starter.log(), screen instanceof TabsActivity);
    }

    /**
     * Signs in to the stand-in instance and lands on its tabs; with deviceSecure set, the instance
     * requires a device lock, the phone has a screen lock or not, and the sign-in is only started.
     */
    private void signIn(Boolean deviceSecure) throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // Only when deviceSecure is given does the first instance's securityProperties get
        // requirePIN set to true.
        if (deviceSecure != null) {
            seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("properties")
                    .getAsJsonObject("securityProperties").addProperty("requirePIN", true);
        }
        server = InstanceServer.start(seed, "alpha", 0);
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        // On a phone the startup provider brings up the process's lifecycle (whether the app is in the
        // foreground), which the lock follows; Robolectric creates no provider on its own, so this
        // does what the provider's ProcessLifecycleInitializer does.
        ProcessLifecycleOwner.init$lifecycle_process(starter.application());
        // A phone without biometrics: the security settings then show the row that turns the PIN on.
        biometrics(starter).setCanAuthenticate(false);
        if (deviceSecure != null) {
            // The keyguard shadow is set before the instance is added, so any device-lock check
            // made during sign-in sees the chosen value.
            shadowOf(starter.application().getSystemService(KeyguardManager.class)).setIsDeviceSecure(deviceSecure);
            AddInstanceTest.add(starter.start(), "Alpha", server.url());
            // Returns without waiting for Home: the caller waits for its own outcome, which may be
            // a sign-out.
            return;
        }
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
    }

    /**
     * Returns the shadow of the application's BiometricManager; setCanAuthenticate on it changes
     * what the app is told when it asks whether biometrics can be used.
     */
    private static ShadowBiometricManager biometrics(AppStarter starter) {
        return Shadow.extract(starter.application().getSystemService(BiometricManager.class));
    }

    /** Settings tab, Preferences, Security. */
    private static void openSecurity(AppStarter starter) {
        // Each tap is followed by a wait for the next fragment, because each step of the
        // navigation completes only after queued main-thread work runs.
        LogOutTest.openTab(starter.screen(), "Settings");
        starter.followUntil(() -> fragment(starter.screen(), SettingsFragment.class) != null);
        binding(starter, SettingsFragment.class, DataBindingBase.class).preferencesButton.performClick();
        starter.followUntil(() -> fragment(starter.screen(), SettingsPreferencesFragment.class) != null);
        binding(starter, SettingsPreferencesFragment.class, NavigationMenuBinding.class).eighthLayout.performClick();
        starter.followUntil(() -> fragment(starter.screen(), SecuritySettingsFragment.class) != null);
    }

    /** On the PIN creation screen: the PIN, then its confirmation; returns the screen shown after. */
    private static Activity createPin(AppStarter starter, String pin) {
        // Returns once TabsActivity is the screen again; the security settings are shown inside
        // the tabs.
        starter.followUntil(() -> starter.screen() instanceof CreatePinActivity);
        enter(starter, pin);
        enter(starter, pin);
        return starter.followUntil(() -> starter.screen() instanceof TabsActivity);
    }

    /** Types the PIN on the keypad of the screen shown, and waits until the screen has taken it. */
    private static void enter(AppStarter starter, String pin) {
        Activity screen = starter.screen();
        // The keypad is looked for anywhere in the window's view tree; the assertion fails with a
        // description of the screen if there is none.
        PinKeyboardView keyboard = AddInstanceTest.find(screen.getWindow().getDecorView(), PinKeyboardView.class);
        assertNotNull("screen: " + starter.describe(screen), keyboard);
        for (char digit : pin.toCharArray()) {
            keyboard.findViewById(KEYS[digit - '0']).performClick();
        }
        // The view model type follows the screen: CreatePinActivity uses CreatePinViewModel and
        // any other screen AuthPinViewModel.
        Class<? extends PinViewModel> type = screen instanceof CreatePinActivity ? CreatePinViewModel.class : AuthPinViewModel.class;
        // A ViewModelProvider on the activity's own store returns the instance the activity
        // already holds for that type; the factory is used only if none exists yet.
        PinViewModel model = new ViewModelProvider(((FragmentActivity) screen).getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(type);
        // The entry counts as taken when the screen is finishing or the model's PIN input is empty
        // again; getValue must not be null here.
        starter.followUntil(() -> screen.isFinishing() || model.pinLiveData().getValue().isEmpty());
    }

    /**
     * Casts the data binding of the visible fragment's root view. It fails an assertion if no such
     * fragment shows, and throws ClassCastException if the binding is of another type.
     */
    private static <T extends ViewDataBinding> T binding(AppStarter starter, Class<? extends Fragment> type, Class<T> binding) {
        Fragment shown = fragment(starter.screen(), type);
        assertNotNull("screen: " + starter.describe(starter.screen()), shown);
        return binding.cast(DataBindingUtil.getBinding(shown.requireView()));
    }

    /** The fragment of the type that the activity shows, among its fragments and theirs. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Activities that are not FragmentActivity host no support fragments, so they give null.
        return activity instanceof FragmentActivity ? fragment(((FragmentActivity) activity).getSupportFragmentManager(), type) : null;
    }

    /**
     * Depth-first: a visible fragment of the type at this level wins before any fragment nested
     * deeper. Child managers are searched only for added fragments, since an unattached fragment
     * has no usable child manager.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
