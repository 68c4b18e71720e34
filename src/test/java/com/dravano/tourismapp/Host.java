/*
 * Drives the app under Robolectric from its launcher screen to Home and beyond, doing what the
 * device and system would otherwise do. launch prepares process-wide state (broadcast manager,
 * permissions, a GPS fix, network or StubServer) and builds Splash. waitFor is the single loop
 * that advances the main looper in 50 ms steps. After each step it calls startStarted, so services
 * and in-app activities the app started actually run and current follows the newest screen. Tests
 * then read and tap views through find, texts and clickText, which all walk the view tree of
 * current. server and current are static, so they outlive a test until stopServer runs or a new
 * launch replaces current.
 */
package com.dravano.tourismapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravano.tourismapp.Activity.Home;
import com.dravano.tourismapp.Activity.Splash;
import com.dravano.tourismapp.SqLite.MenuSingleParent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Does the host's part that Robolectric leaves out, as Android would: starts the stand-in server, grants the
 * permissions the app asks for, gives the device a location, runs the services and activities the app starts,
 * and moves the main looper's clock.
 */
public final class Host {

    /**
     * Fixed device position given to the GPS provider in launch; assertRoute compares the route's
     * first point with these same constants.
     */
    public static final double LATITUDE = 17.12;
    public static final double LONGITUDE = -61.85;

    /**
     * Static, so one server serves every test of this sandbox until stopServer. It stays null when
     * start hit a BindException, and stopServer then leaves that other server running.
     */
    private static StubServer server;

    /** The activity the app shows now. */
    public static Activity current;

    /**
     * Only static members; no instances are made.
     */
    private Host() {
    }

    /**
     * Fetched on every call rather than cached, since each test runs with a newly created
     * Application.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the stand-in server, with the sample data, on the port of the app's base-URL setting. */
    public static void startServer() {
        // A second call while the server runs does nothing.
        if (server == null) {
            try {
                // The port comes from the base_url resource so the app's own requests reach this
                // server; Uri.getPort gives -1 when that URL names no port.
                int port = Uri.parse(app().getString(R.string.base_url)).getPort();
                server = StubServer.start(port, new File("stubs/data/sample.json"));
            } catch (java.net.BindException e) {
                // Started by a test of another Robolectric sandbox in this JVM: it serves the same data.
            } catch (Exception e) {
                // Any other failure stops the test at once, rather than letting the later waits
                // run out against no server.
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
    }

    public static void stopServer() {
        if (server != null) {
            // Clearing the field lets the next startServer begin a fresh server, which knows no
            // device yet; LaunchHomeTest relies on that.
            server.stop();
            server = null;
        }
    }

    /** Launches Splash as the launcher would, online or with the network off, and runs until Home shows. */
    public static Activity launch(boolean online) {
        Application app = app();
        // Each test has a new application, but LocalBroadcastManager keeps the first one's (and its receivers).
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // Granted before Splash is built, so permission checks on the first screens already pass;
        // startStarted later reads these grants back to answer permission requests.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        // Stamped with the current time and paired with an enabled GPS provider, so the app gets a
        // usable last known location without any location update being sent.
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Online starts the server; offline leaves any server as it is but removes the active
        // network, so the app's connectivity check finds none.
        if (online) {
            startServer();
        } else {
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
        // setup runs Splash through create, start and resume; current holds it until startStarted
        // replaces it with the activity Splash starts.
        current = Robolectric.buildActivity(Splash.class).setup().get();
        // First wait ends once another activity, built by startStarted from Splash's intent, has
        // replaced Splash.
        waitFor(() -> !(current instanceof Splash), 60000);
        // Home fills its menu list from the database in the background, after loading the menus' images.
        waitFor(() -> !(current instanceof Home) || MenuSingleParent.count(MenuSingleParent.class) == 0
                || ((RecyclerView) current.findViewById(R.id.homelist)).getAdapter() != null, 60000);
        return current;
    }

    /** Runs the device for the given time. */
    public static void idle(long millis) {
        // A condition that never holds makes waitFor run the full time; the false it returns is
        // ignored.
        waitFor(() -> false, millis);
    }

    /** Runs the device until the condition holds or the time is up; tells which. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock, but each pass moves the looper 50 ms and sleeps only 20 ms.
        // With little work per pass, a 1000 ms wait makes up to about 50 passes and moves device
        // time up to about 2.5 s.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Runs the runnables and delayed messages on the paused main looper that fall due
            // within the next 50 ms of looper time, on this thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Done after every looper step, so intents queued by those runnables are acted on
            // before the condition is tested.
            startStarted();
            // Tested before the deadline, so a condition already true returns true even with a
            // zero timeout.
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The real sleep gives background threads (network, database, image loading) time
                // to post their results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up, reporting false as for a timeout.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Runs the app's own services and activities that were started, and answers the shown activity's permission
     * request from the granted permissions; intents for other apps stay for a test to read.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void startStarted() {
        Application app = app();
        // At most one started service is handled per pass; any others wait for later passes.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            // The service is created and its intent handled synchronously on this thread. The raw
            // Class cast is needed because classOf returns Class<?>.
            Robolectric.buildIntentService((Class) classOf(service), service).create().handleIntent();
        }
        // Peeked, not taken, so intents for other apps (dial, mail, share, settings) stay queued
        // for a test to read. Only an explicit intent for this app's own package is removed and
        // run.
        Intent next = shadowOf(app).peekNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(app.getPackageName())) {
            shadowOf(app).getNextStartedActivity();
            // The new activity is fully set up and becomes current; the previous one is neither
            // finished nor destroyed here.
            current = (Activity) Robolectric.buildActivity((Class) classOf(next), next).setup().get();
        }
        // Peeked again, because the new activity's setup may itself have asked for permissions.
        next = shadowOf(app).peekNextStartedActivity();
        // A permission request shows up as a started activity with ACTION_REQUEST_PERMISSIONS;
        // removing it ensures it is answered only once.
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            shadowOf(app).getNextStartedActivity();
            ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            int[] results = new int[asked.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                // Each result is the app's actual grant state, so permissions granted in launch
                // come back granted and any a test denied come back denied.
                results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
            }
            Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            // Delivered through the activity-result path Activity uses for permission requests,
            // which ends in the activity's onRequestPermissionsResult with the request's own code.
            shadowOf(current).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode,
                    Activity.RESULT_OK, answer);
        }
    }

    /**
     * Loads the class named by the intent's explicit component; a name that does not resolve fails
     * with IllegalStateException.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the shown text (or its nearest clickable parent) on the current screen and runs the device a while. */
    public static void clickText(String text) {
        View view = find(current.getWindow().getDecorView(), text);
        if (view == null) {
            // The failure lists every visible text on screen, to show what was there instead.
            throw new AssertionError("not shown: " + text + " in " + texts(current.getWindow().getDecorView()));
        }
        // Climbs to the first clickable ancestor, since a row's listener usually sits on the row
        // and not on its TextView. Stops at the root, whose parent is not a View, and clicks that
        // even if it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Gives the click's work and any screen change one second of device time.
        idle(1000);
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView find(View view, String text) {
        // Only the visibility flag is checked: a GONE or INVISIBLE view hides its whole subtree,
        // but a visible view scrolled out of sight still matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares with any CharSequence, including spanned text; the match is exact
        // and case-sensitive.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so when several views share the text, the first in
            // layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the shown screen into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 pixel canvas, whatever the emulated screen size.
        int width = 1080;
        int height = 1920;
        // Measured and laid out exactly at that size before drawing, so the picture has these
        // dimensions even if the window was laid out differently.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(View view) {
        // Collected depth-first in child order, skipping non-visible subtrees as find does.
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
