package com.zennetec.mobilesky.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Starts the app as a launcher would, under Robolectric: the Application comes from the manifest
 * (Robolectric creates it before the test body runs), the launcher activity is the one the
 * manifest marks MAIN/LAUNCHER, and every activity that an activity starts is started in turn,
 * until none is started any more: results go back to the activity that asked for them, an intent
 * for a running activity brought to the top reaches that activity, and web pages open in the
 * stand-in browser ({@link HostBrowser}). Then it can describe the screen reached: the visible
 * views with their ids and text, and a PNG drawn from the window (graphics mode NATIVE).
 */
public final class AppStarter {

    /** How long {@link #follow()} waits for an activity to start the next one (background work included). */
    private static final long SETTLE_MILLIS = Long.getLong("start.settleMillis", 10000L);
    /**
     * How long a wait for something the screen is to show holds at most: long enough for a busy
     * machine (it ends as soon as what it waits for shows).
     */
    private static final long WAIT_MILLIS = Long.getLong("start.waitMillis", 300000L);
    /** At most this many activities are followed (a guard against a start that loops). */
    private static final int MAX_ACTIVITIES = 40;

    private final Application application;
    private final List<Activity> started = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    /** Activities started for a result, with the activity that started them and its request. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Intent> requests = new HashMap<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /** Activities that the app started and that are not started here yet, in the order it started them. */
    private final java.util.ArrayDeque<Intent> pending = new java.util.ArrayDeque<>();
    /** The activities stopped when the user left the app. */
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
    private String user = "";
    private String password = "";
    /** The starters of the running test, whose activities end with it ({@link #endAll}). */
    private static final List<AppStarter> RUNNING = new ArrayList<>();

    public AppStarter() {
        RUNNING.add(this);
        this.application = RuntimeEnvironment.getApplication();
        // The phone is on Wi-Fi with internet access, as the app's connectivity checks expect.
        ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        HostBrowser.install(application);
        PlayServicesToken.install(application);
    }

    /** The name and password the user types on a login page the app opens in the browser. */
    public AppStarter signInAs(String user, String password) {
        this.user = user;
        this.password = password;
        return this;
    }

    public Application application() {
        return application;
    }

    /** The activities started, in order (the launcher first). */
    public List<Activity> started() {
        return started;
    }

    /** One line per activity started: its class and the intent that started it. */
    public List<String> log() {
        return log;
    }

    /** Launches the launcher activity and follows the activities started after it. */
    public Activity start() {
        started.add(startActivity(launcherIntent()));
        return follow();
    }

    /**
     * Lets the app's work run (after the start, or after an action on the screen), follows the
     * activities it starts, and returns the screen then shown.
     */
    public Activity follow() {
        return follow(() -> false, SETTLE_MILLIS);
    }

    /**
     * As {@link #follow()}, but stops as soon as done holds (something the screen shows for a while),
     * and waits for it as long as a busy machine needs (start.waitMillis, 5 minutes by default); when
     * that passes without done, fails naming the test's line that waited and what the screen shows.
     */
    public Activity followUntil(java.util.function.BooleanSupplier done) {
        Activity screen = follow(done, WAIT_MILLIS);
        if (!done.getAsBoolean()) {
            throw notShown(screen);
        }
        return screen;
    }

    private Activity follow(java.util.function.BooleanSupplier done, long millis) {
        Intent next = awaitNextStartedActivity(done, millis);
        while (next != null && started.size() < MAX_ACTIVITIES) {
            if (HostBrowser.PACKAGE.equals(next.getPackage())) {
                // The login page opens in the browser; the user signs in, and the browser hands the
                // app link the page leads to back to the app.
                log.add("browser <- " + next.getData());
                next = browse(next);
                continue;
            }
            Activity running = runningFor(next);
            if (running != null) {
                log.add("new intent for " + running.getClass().getName() + " <- " + next);
                // As on a phone: the activity was behind the one that sent the intent, gets it,
                // and comes back to the front.
                controllers.get(running).pause().stop().newIntent(next).restart().resume();
                next = awaitNextStartedActivity(done, millis);
                continue;
            }
            Activity caller = callerFor(next);
            Activity activity = startActivity(next);
            started.add(activity);
            if (caller != null) {
                callers.put(activity, caller);
                requests.put(activity, next);
            }
            next = awaitNextStartedActivity(done, millis);
        }
        if (!done.getAsBoolean()) {
            settle(200);
        }
        return screen();
    }

    /**
     * The user leaves the app (the home button): as on a phone, the activities that finished are
     * destroyed and the others stopped, so the app goes to the background; then the phone's clock
     * runs on for away.
     */
    public void leave(Duration away) {
        for (Activity activity : started) {
            if (!activity.isDestroyed() && stopped.add(activity)) {
                controllers.get(activity).pause().stop();
            }
            if (activity.isFinishing() && !activity.isDestroyed()) {
                controllers.get(activity).destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(away);
    }

    /**
     * Ends what the test's starters started, as a phone ends a finished app's process: each of
     * its activities still alive is stopped and destroyed, the last started first, its window
     * removed with the listeners on its views, and the windows of the dialogs it left showing are
     * closed; what that posts runs to its end now (cut off by the next test's reset of the
     * loopers, it was seen to break that test's chat), so no view of one test lays out in the next.
     * Called as Robolectric ends the test's application ({@link LicenceRegisteredApp#onTerminate}).
     */
    public static void endAll(Application application) {
        for (AppStarter starter : RUNNING) {
            if (starter.application != application) continue;
            for (int i = starter.started.size() - 1; i >= 0; i--) {
                Activity activity = starter.started.get(i);
                if (!activity.isDestroyed()) starter.end(activity);
                for (Dialog dialog : dialogsOf(activity)) {
                    View window = dialog.getWindow().getDecorView();
                    if (window.isAttachedToWindow()) dialog.getWindow().getWindowManager().removeViewImmediate(window);
                }
            }
        }
        RUNNING.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** As {@link #leave}, then the user comes back to the same screen; returns the screen then shown. */
    public Activity leaveAndReturn(Duration away) {
        Activity screen = screen();
        leave(away);
        controllers.get(screen).restart().resume();
        stopped.remove(screen);
        return follow();
    }

    /** The activity the user sees: the last one started that is not finishing. */
    public Activity screen() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    private Intent launcherIntent() {
        String pkg = application.getPackageName();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch != null && launch.getComponent() != null) {
            return launch;
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = application.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest of " + pkg + " names no MAIN/LAUNCHER activity");
        }
        ResolveInfo info = found.get(0);
        return main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    private Activity startActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("No activity answers " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            // A copy: the caller's result request is matched by the intent as the app sent it.
            intent = new Intent(intent).setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The activity " + component.getClassName() + " is not in the build", e);
        }
        log.add(type.getName() + " <- " + intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        settle(50);
        return controller.get();
    }

    /**
     * Runs the main looper until an activity is started, done holds or millis pass; work posted from
     * background threads (Rx schedulers, coroutines) reaches the main looper meanwhile. An activity the
     * app has already started still opens when done holds: on a phone nobody acts between a screen that
     * finishes and the one it started (the app's relaunch does not clear the earlier activities here).
     */
    private Intent awaitNextStartedActivity(java.util.function.BooleanSupplier done, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() || !pending.isEmpty() || shadowOf(application).peekNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
            deliverResults();
            Intent next = nextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The system's permission dialog stands over the app's screen; it is left unanswered.
                log.add("permission request " + java.util.Arrays.toString(
                        next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
                continue;
            }
            if (next != null) {
                return next;
            }
            if (System.currentTimeMillis() > deadline) {
                return null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            sleep(25);
        }
        return null;
    }

    /**
     * The next activity that the app started, in the order it started them (Robolectric hands out
     * the last one first): of two started at once, the second opens over the first.
     */
    private Intent nextStartedActivity() {
        List<Intent> queued = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(application).getNextStartedActivity()) != null; ) {
            queued.add(0, intent);
        }
        pending.addAll(queued);
        return pending.poll();
    }

    /** What the browser hands to the app after the user signs in on the page of intent. */
    private Intent browse(Intent intent) {
        try {
            return HostBrowser.signIn(intent.getData(), user, password);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("The browser could not load " + intent.getData(), e);
        }
    }

    /**
     * The running activity that an intent to bring an activity to the top (clear-top or
     * single-top) goes to, if one of its class runs.
     */
    private Activity runningFor(Intent intent) {
        if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) == 0 || intent.getComponent() == null) {
            return null;
        }
        for (Activity activity : started) {
            if (!activity.isFinishing() && activity.getClass().getName().equals(intent.getComponent().getClassName())) {
                return activity;
            }
        }
        return null;
    }

    /** The activity on screen, when it started intent for a result (the started intents are read up to it). */
    private Activity callerFor(Intent intent) {
        Activity top = screen();
        ShadowActivity.IntentForResult request;
        while (top != null && (request = shadowOf(top).getNextStartedActivityForResult()) != null) {
            if (request.intent.filterEquals(intent)) {
                return request.requestCode >= 0 ? top : null;
            }
        }
        return null;
    }

    /** Hands the result of each finished activity that was started for one to its caller. */
    private void deliverResults() {
        for (Activity activity : new ArrayList<>(callers.keySet())) {
            if (activity.isFinishing()) {
                Activity caller = callers.remove(activity);
                Intent request = requests.remove(activity);
                log.add("result " + shadowOf(activity).getResultCode() + " of " + activity.getClass().getSimpleName()
                        + " -> " + caller.getClass().getSimpleName());
                shadowOf(caller).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
        }
        // As on a phone, an activity that finished is destroyed (its observers go with it).
        for (Activity activity : started) {
            if (activity.isFinishing() && !activity.isDestroyed()) end(activity);
        }
    }

    /** Ends the activity as a phone does: stopped first if it still runs, then destroyed. */
    private void end(Activity activity) {
        if (stopped.add(activity)) controllers.get(activity).pause().stop();
        controllers.get(activity).destroy();
    }

    /**
     * Runs the main looper until the condition holds or the time is up; whether it holds. For a short
     * wait, or one for what may not come; a wait for what is to come is {@link #settleUntil(java.util.function.BooleanSupplier)}.
     */
    public boolean settleUntil(java.util.function.BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            settle(25);
        }
        return true;
    }

    /**
     * Runs the main looper until the condition holds (what the app is to show or do), as long as a busy
     * machine needs (start.waitMillis); when that passes, fails naming the test's line that waited and
     * what the screen shows. Activities started meanwhile are not followed.
     */
    public void settleUntil(java.util.function.BooleanSupplier condition) {
        if (!settleUntil(condition, WAIT_MILLIS)) {
            throw notShown(screen());
        }
    }

    /** The failure of a wait that ran out: the test's line that waited (the first one outside this class), and the screen. */
    private AssertionError notShown(Activity screen) {
        String line = "?";
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (!frame.getClassName().equals(AppStarter.class.getName())) {
                line = frame.getFileName() + ":" + frame.getLineNumber() + " " + sourceLine(frame);
                break;
            }
        }
        return new AssertionError("waited " + WAIT_MILLIS / 1000 + " s in vain for what " + line + " waits for; log: " + log
                + "\nscreen: " + (screen == null ? "none" : describe(screen)));
    }

    /** The text of the test's source line of frame (the tests run in the project's folder), or "". */
    private static String sourceLine(StackTraceElement frame) {
        String name = frame.getClassName();
        String folder = name.contains(".") ? name.substring(0, name.lastIndexOf('.')).replace('.', '/') + "/" : "";
        java.nio.file.Path source = java.nio.file.Paths.get("src/test/java", folder, String.valueOf(frame.getFileName()));
        try {
            List<String> lines = java.nio.file.Files.readAllLines(source, StandardCharsets.UTF_8);
            return frame.getLineNumber() > 0 && frame.getLineNumber() <= lines.size() ? "(" + lines.get(frame.getLineNumber() - 1).trim() + ")" : "";
        } catch (IOException e) {
            return "";
        }
    }

    private static void settle(long millis) {
        long deadline = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(10);
        } while (System.currentTimeMillis() < deadline);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The screen as text: the activity, its fragments, then the visible view tree. */
    public String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        out.append("Activity: ").append(activity.getClass().getName()).append('\n');
        CharSequence title = activity.getTitle();
        if (title != null && title.length() > 0) {
            out.append("Title: ").append(title).append('\n');
        }
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                out.append("Fragment: ").append(fragment.getClass().getName())
                        .append(fragment.isVisible() ? "" : " (not visible)").append('\n');
            }
        }
        out.append("Views:\n");
        dump(activity.getWindow().getDecorView(), 1, out);
        for (Dialog dialog : dialogsOf(activity)) {
            out.append("Dialog: ").append(dialog.getClass().getName()).append('\n');
            dump(dialog.getWindow().getDecorView(), 1, out);
        }
        return out.toString();
    }

    /**
     * The dialogs showing over the activity. An activity that has finished is never destroyed here
     * (as a phone would, closing its dialogs), so the dialogs of the activities below are left out.
     */
    public static List<Dialog> dialogsOf(Activity activity) {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && dialog.getWindow() != null && context == activity) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    /** The visible text of the screen, one entry per view that shows text. */
    public List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add(((EditText) view).getHint().toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText() != null && textView.getText().length() > 0) {
                line.append(" \"").append(oneLine(textView.getText())).append('"');
            }
            if (textView.getHint() != null && textView.getHint().length() > 0) {
                line.append(" hint=\"").append(oneLine(textView.getHint())).append('"');
            }
            if (view instanceof CompoundButton) {
                line.append(((CompoundButton) view).isChecked() ? " [on]" : " [off]");
            }
        }
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            line.append(" desc=\"").append(oneLine(view.getContentDescription())).append('"');
        }
        if (!view.isEnabled()) {
            line.append(" (disabled)");
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static String oneLine(CharSequence text) {
        return text.toString().replace('\n', ' ');
    }

    private static String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public File savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth();
        int height = root.getHeight();
        if (width <= 0 || height <= 0) {
            android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog dialog : dialogsOf(activity)) {
            View dialogRoot = dialog.getWindow().getDecorView();
            if (dialogRoot.getWidth() > 0 && dialogRoot.getHeight() > 0) {
                canvas.save();
                canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
                dialogRoot.draw(canvas);
                canvas.restore();
            }
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }

    /** Writes text to a file, creating its folder. */
    public static void write(File file, String text) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        java.nio.file.Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
