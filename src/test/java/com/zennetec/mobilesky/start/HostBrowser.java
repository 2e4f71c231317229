package com.zennetec.mobilesky.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * Stand-in for the phone's web browser, which the app's sign-in (AppAuth) opens the instance's login
 * page in: a package that answers web links, and a user at it who fills the page's login form with
 * the given name and password and submits it. Where the instance then sends the browser on to the
 * app's own link, the browser hands that link to the app, as a phone's browser does.
 */
final class HostBrowser {
    static final String PACKAGE = "host.browser";

    private static final Pattern FORM = Pattern.compile("<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>", Pattern.DOTALL);
    private static final Pattern INPUT = Pattern.compile("<input([^>]*)>");
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private HostBrowser() {
    }

    /** Installs the browser: its package and an activity for http and https links. */
    static void install(Application application) {
        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        PackageInfo browser = new PackageInfo();
        browser.packageName = PACKAGE;
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = PACKAGE;
        browser.signatures = new Signature[] {new Signature(new byte[] {1})};
        packages.installPackage(browser);
        ComponentName activity = new ComponentName(PACKAGE, PACKAGE + ".Browser");
        packages.addActivityIfNotPresent(activity);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("http");
        links.addDataScheme("https");
        packages.addIntentFilterForActivity(activity, links);
    }

    /**
     * Opens url, signs in on its login form as user, and returns the app link the instance sends
     * the browser to, as an intent for the app (null when the page leads nowhere).
     */
    static Intent signIn(Uri url, String user, String password) throws IOException {
        String page = new String(read(open(url.toString(), "GET", null)), StandardCharsets.UTF_8);
        Matcher form = FORM.matcher(page);
        if (!form.find()) {
            return null;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher input = INPUT.matcher(form.group(2));
        while (input.find()) {
            Map<String, String> attributes = new LinkedHashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(input.group(1));
            while (attribute.find()) {
                attributes.put(attribute.group(1), unescape(attribute.group(2)));
            }
            String type = attributes.getOrDefault("type", "text");
            String name = attributes.get("name");
            if (name != null) {
                fields.put(name, type.equals("password") ? password : type.equals("text") ? user : attributes.getOrDefault("value", ""));
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        String action = new URL(new URL(url.toString()), unescape(form.group(1))).toString();
        HttpURLConnection answer = open(action, "POST", body.toString());
        String location = answer.getHeaderField("Location");
        read(answer);
        return location == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    private static HttpURLConnection open(String url, String method, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static byte[] read(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStream body = in) {
            return body == null ? new byte[0] : body.readAllBytes();
        }
    }

    private static String unescape(String html) {
        return html.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&#39;", "'").replace("&amp;", "&");
    }
}
