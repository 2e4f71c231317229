package com.zennetec.mobilesky.start;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: boots the app under Robolectric from its manifest, launches the launcher
 * activity, follows the activities it starts, then prints what the screen shows (the visible
 * view tree with ids and text) and saves it as target/start/screen.txt and target/start/screen.png.
 * Run it with `./build.sh test -Dtest=StartApp` (see README.md), or through main() with the test
 * class path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    private static final File OUT = new File(System.getProperty("start.out", "target/start"));

    @Test
    public void start() throws Exception {
        startAndReport(OUT);
    }

    /**
     * The same start from behind SQLCipher's licence registration, which the stand-in refuses
     * (see {@link LicenceRegisteredApp}); it writes to target/start/licence-registered.
     */
    @Test
    @Config(application = LicenceRegisteredApp.class)
    public void startBehindLicenceCheck() throws Exception {
        startAndReport(new File(OUT, "licence-registered"));
    }

    private static void startAndReport(File out) throws Exception {
        AppStarter starter = new AppStarter();
        Activity screen = starter.start();
        StringBuilder report = new StringBuilder();
        report.append("Application: ").append(starter.application().getClass().getName()).append('\n');
        report.append("Activities started:\n");
        for (String line : starter.log()) {
            report.append("  ").append(line).append('\n');
        }
        report.append('\n').append(starter.describe(screen));
        File png = starter.savePng(screen, new File(out, "screen.png"));
        report.append("\nScreen saved to ").append(png.getPath()).append('\n');
        AppStarter.write(new File(out, "screen.txt"), report.toString());
        System.out.println(report);
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
