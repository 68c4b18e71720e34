/*
 * Covers the app's start and its Home screen. Each test builds Splash, through Host or by hand,
 * lets it fetch from a StubServer (the sample file, an edited copy, or none at all), and checks
 * what Home, its fragments and the database end up with. Failed launches are driven to Splash's
 * error dialog, then retried through its OK button, either directly or by way of the Wi-Fi
 * settings screen. A lifecycle callback registered before each test counts Home creations, which
 * proves that a retry does not open Home twice. Native graphics mode gives decoded bitmaps real
 * pixels, so shown images can be compared with what the server serves.
 */
package com.dravano.tourismapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravano.tourismapp.Activity.Home;
import com.dravano.tourismapp.Activity.Splash;
import com.dravano.tourismapp.Fragments.About;
import com.dravano.tourismapp.Fragments.Activities;
import com.dravano.tourismapp.Fragments.Capital;
import com.dravano.tourismapp.Fragments.DroneLife;
import com.dravano.tourismapp.Fragments.Eatery;
import com.dravano.tourismapp.Fragments.Emergency;
import com.dravano.tourismapp.Fragments.Event;
import com.dravano.tourismapp.Fragments.History;
import com.dravano.tourismapp.Fragments.Home_Fragment;
import com.dravano.tourismapp.Fragments.Hotel;
import com.dravano.tourismapp.Fragments.Natural;
import com.dravano.tourismapp.Fragments.Place;
import com.dravano.tourismapp.Fragments.Rentals;
import com.dravano.tourismapp.Fragments.Walking;
import com.dravano.tourismapp.Fragments.Weather;
import com.dravano.tourismapp.Network.pojo.DataObject;
import com.dravano.tourismapp.SqLite.MenuSingle;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import stub.server.StubServer;

/**
 * Launch (online, server down, offline), the Home menu (list, search, rows), About and Capital, each tried from the
 * app's start against the stand-in server with the sample data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchHomeTest {

    /**
     * The store link that About's share buttons send; the Twitter and Facebook URLs below carry it
     * URL-encoded.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=com.dravano.tourismapp&hl=en";
    /**
     * Exact message of Splash's failure dialog.
     */
    private static final String FAILED = "Data not loaded properly. Please Check your internet Connection";

    /**
     * Holds edited copies of the sample data for tests that start their own server; JUnit deletes
     * it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so this counter starts at zero every time.
     */
    private int homesCreated;

    @Before
    public void countHomes() {
        // Registered on this test's application before any launch, so every Home created is
        // counted.
        Host.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                homesCreated += a instanceof Home ? 1 : 0;
            }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    @Test
    public void onlineLaunchStoresAboutMenusAndDeviceThenOpensHomeOnce() throws Exception {
        Host.stopServer(); // a fresh server knows no device yet
        launch(true);
        assertEquals(1, homesCreated);
        // Home opens with its menu fragment in framelayout.
        assertTrue(shown() instanceof Home_Fragment);
        assertEquals("Capital", firstRow());
        // 13 stored menu records, one per Home row listed in everyRowOpensItsSection.
        assertEquals(13, MenuSingleParent.count(MenuSingleParent.class));
        assertTrue(about().description.startsWith("Corvana is a small volcanic island"));
        String stamp = Host.app().getSharedPreferences("explore", Context.MODE_PRIVATE).getString("date_time", "");
        // The launch saves a timestamp in yyyy-MM-dd HH:mm:ss form under date_time; the regex
        // checks only its shape.
        assertTrue(stamp, stamp.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // No push token here, so the app registers its fallback token "12": the server knows it now.
        JsonObject again = Global.apiInterface.addDeviceData("12", "A").execute().body();
        // Registering the same token again is answered as an update, which shows the launch had
        // already registered it.
        assertEquals("Device updated", again.get("message").getAsString());
    }

    @Test
    public void launchEndsWhenAnImageHasABackgroundButNoFront() throws Exception {
        // Blanks the image of menu 2 in a copy of the sample data, keeping its background image,
        // then serves that copy.
        JsonObject data = new JsonParser().parse(new FileReader("stubs/data/sample.json")).getAsJsonObject();
        for (JsonElement menu : data.getAsJsonArray("menus")) {
            if (menu.getAsJsonObject().get("id").getAsString().equals("2")) {
                menu.getAsJsonObject().getAsJsonObject("detail").addProperty("image", "");
            }
        }
        File file = folder.newFile("capital-background-only.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The shared server is stopped to free the port; the local one is stopped in finally, so
        // later tests can bind it again.
        Host.stopServer();
        StubServer server = StubServer.start(port(), file);
        try {
            assertTrue(Host.launch(true) instanceof Home);
        } finally {
            server.stop();
        }
    }

    @Test
    public void launchWithNoMenusFromTheServerEndsInTheDialog() throws Exception {
        File file = folder.newFile("no-menus.json");
        // A valid response whose menus array is empty still ends in the failure dialog.
        Files.write(file.toPath(), "{\"menus\": []}".getBytes(StandardCharsets.UTF_8));
        Host.stopServer();
        StubServer server = StubServer.start(port(), file);
        try {
            failedLaunch();
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownShowsTheDialogAndOkRetriesIntoHomeOnce() {
        // failedLaunch stops the server, so the first attempt fails; restarting it before OK lets
        // the retry succeed.
        AlertDialog dialog = failedLaunch();
        Host.startServer();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two receivers are registered now (start and retry); only one may move the launch on.
        assertTrue(Host.waitFor(() -> Host.current instanceof Home, 60000));
        // Extra time in which a second receiver would open another Home if it were going to; the
        // count must still be one.
        Host.idle(2000);
        assertEquals(1, homesCreated);
    }

    @Test
    public void okWithoutNetworkOpensWifiSettingsAndComingBackRetries() {
        AlertDialog dialog = failedLaunch();
        // Removes the network and keeps the old one, so OK finds no connection and opens Wi-Fi
        // settings instead of retrying.
        NetworkInfo network = network(null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(500);
        // Taken from the activity's shadow, which keeps the intent with its request code, so
        // receiveResult below can match it.
        Intent settings = shadowOf(Host.current).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        network(network);
        Host.startServer();
        // Coming back from settings, even with RESULT_CANCELED, triggers the retry, now with both
        // network and server restored.
        shadowOf(Host.current).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(Host.waitFor(() -> Host.current instanceof Home, 60000));
    }

    @Test
    public void offlineLaunchOpensHomeOnWhatIsStored() {
        NetworkInfo network = network(null);
        launch(false);
        // With nothing stored, Home shows its no-data text.
        assertEquals(View.VISIBLE, Host.current.findViewById(R.id.txt_no_data).getVisibility());
        click(R.id.about); // nothing stored yet: an empty About screen
        assertTrue(shown() instanceof About);
        back();
        network(network);
        // The online launch fills the database; the offline launch after stopping the server must
        // then list all 13 stored rows.
        launch(true);
        Host.stopServer();
        launch(false);
        assertEquals(13, list().getAdapter().getItemCount());
        assertEquals("Capital", firstRow());
        assertEquals(View.GONE, Host.current.findViewById(R.id.txt_no_data).getVisibility());
        MenuSingleParent.deleteAll(MenuSingleParent.class, "menuid = ?", "2"); // Capital not stored
        // Capital's fragment still opens after its stored record was deleted.
        tapRow("Capital");
        assertTrue(shown() instanceof Capital);
    }

    @Test
    public void searchFiltersTheMenuAndATapOpensTheRowShown() {
        launch(true);
        // Matching ignores case and looks anywhere in the title: EA hits both Weather and
        // Eateries.
        search("EA");
        assertEquals(Arrays.asList("Weather", "Eateries"), Host.texts(list()));
        search("rent");
        Host.clickText("Rentals"); // first row of the filtered list, not of the full one
        assertTrue(shown() instanceof Rentals);
        back();
        // Going back from the section shows all 13 rows again.
        assertEquals(13, list().getAdapter().getItemCount());
        search("zzz");
        assertEquals(0, list().getAdapter().getItemCount());
        search("");
        assertEquals(13, list().getAdapter().getItemCount());
    }

    @Test
    public void everyRowOpensItsSection() {
        launch(true);
        // Pairs each row title with the fragment class it must show; the title serves as the
        // assert message on failure.
        Object[][] rows = {{"Capital", Capital.class}, {"Natural Attractions", Natural.class}, {"Hotels", Hotel.class},
                {"Weather", Weather.class}, {"Events", Event.class}, {"Places", Place.class},
                {"Emergency", Emergency.class}, {"Drone Life", DroneLife.class}, {"History", History.class},
                {"Rentals", Rentals.class}, {"Eateries", Eatery.class}, {"Walking Tours", Walking.class},
                {"Activities", Activities.class}};
        for (Object[] row : rows) {
            tapRow((String) row[0]);
            assertEquals((String) row[0], row[1], shown().getClass());
            // Returns to Home before the next row is tapped.
            back();
        }
    }

    @Test
    public void aboutShowsTheStoredTextAndPictureAndShares() throws Exception {
        launch(true);
        click(R.id.about);
        assertTrue(shown() instanceof About);
        // About's text and background come from the stored About record.
        assertEquals(about().description, text(R.id.aboutdes));
        assertShows(R.id.fullbackimage, about().bgImage);
        click(R.id.share);
        // Sharing goes out wrapped in a chooser, whose EXTRA_INTENT holds the ACTION_SEND carrying
        // the store link.
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(PLAY, share.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.twitterimage);
        assertEquals("https://twitter.com/intent/tweet?text=" + URLEncoder.encode(PLAY, "UTF-8"), nextUrl());
        click(R.id.fbimage);
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + URLEncoder.encode(PLAY, "UTF-8"), nextUrl());
    }

    @Test
    public void capitalShowsItsTextAndPicturesAndThePanelSlides() throws Exception {
        launch(true);
        tapRow("Capital");
        assertTrue(shown() instanceof Capital);
        // Expected values are read from the stored Capital record, so the check follows what the
        // launch saved.
        JSONObject capital = new JSONObject(MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "2").get(0)
                .getSingledescription());
        assertEquals("Port Aurel", text(R.id.cptitle));
        assertEquals(capital.getString("description"), text(R.id.cpdetail));
        assertShows(R.id.capitalbgimage, capital.getString("bg_image"));
        assertShows(R.id.cpimground, capital.getString("image"));
        assertShows(R.id.flag, capital.getString("flag"));
        ImageView button = Host.current.findViewById(R.id.upperbutton);
        View panel = Host.current.findViewById(R.id.relative);
        // Height is read before sliding: the upper button moves the panel up by that height and
        // swaps its icon, and a second tap reverses both.
        int height = Host.current.findViewById(R.id.hiddenpanel).getHeight();
        assertTrue(height > 0);
        click(R.id.upperbutton);
        assertEquals(-height, panel.getTranslationY(), 0.5);
        // Drawables from the same resource share one constant state, so sameness shows which icon
        // the button holds.
        assertSame(Host.app().getDrawable(R.drawable.down_image).getConstantState(), button.getDrawable().getConstantState());
        click(R.id.upperbutton);
        assertEquals(0, panel.getTranslationY(), 0.5);
        assertSame(Host.app().getDrawable(R.drawable.upper_button).getConstantState(), button.getDrawable().getConstantState());
    }

    private static void launch(boolean online) {
        // Host.launch already waits for Home; the extra second lets its fragments settle.
        assertTrue(Host.launch(online) instanceof Home);
        Host.idle(1000);
    }

    private static String firstRow() {
        // Scrolls to the top first, since an earlier scroll would make a different row the first
        // one laid out.
        list().scrollToPosition(0);
        Host.idle(100);
        return Host.texts(list()).get(0);
    }

    /** Starts Splash with the server down and returns the dialog it shows. */
    private static AlertDialog failedLaunch() {
        Host.stopServer();
        // As Host.launch does: an earlier test's Splash may still have a receiver waiting there.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // Built by hand rather than through Host.launch, which would wait for Home.
        Host.current = Robolectric.buildActivity(Splash.class).setup().get();
        // Waits up to 20 s for the dialog, then checks that it is the load-failure one and that
        // Splash is still shown.
        assertTrue(Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(FAILED, shadowOf(dialog).getMessage().toString());
        assertTrue(Host.current instanceof Splash);
        return dialog;
    }

    /** Sets the active network (null: none) and returns the one before. */
    private static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Read before replacing it, so a later network(before) restores the same object.
        NetworkInfo before = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(info);
        return before;
    }

    private static int port() {
        // The same port Host.startServer uses, so a test's own server is the one the app reaches.
        return Uri.parse(Host.app().getString(R.string.base_url)).getPort();
    }

    private static DataObject.DataList about() {
        // About's record lives in MenuSingle under menu 1, stored as DataObject JSON whose data
        // field holds description and bgImage.
        String json = MenuSingle.find(MenuSingle.class, "menuid = ?", "1").get(0).getDescription();
        return new Gson().fromJson(json, DataObject.class).data;
    }

    private static Fragment shown() {
        // The fragment now shown in Home's framelayout.
        return ((FragmentActivity) Host.current).getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    private static RecyclerView list() {
        return Host.current.findViewById(R.id.homelist);
    }

    private static String text(int id) {
        return ((TextView) Host.current.findViewById(id)).getText().toString();
    }

    private static void click(int id) {
        Host.current.findViewById(id).performClick();
        // Two seconds of device time, enough for the fragment changes and image loads these clicks
        // start.
        Host.idle(2000);
    }

    private static void back() {
        // Back from a section returns to Home's menu.
        Host.current.onBackPressed();
        Host.idle(1000);
    }

    private static void search(String text) {
        ((TextView) Host.current.findViewById(R.id.searchedit)).setText(text);
        Host.idle(1000);
    }

    /** Scrolls the menu until the row with this title shows, then taps it. */
    private static void tapRow(String title) {
        RecyclerView list = list();
        // Searches within the list only, so a matching text elsewhere on screen cannot end the
        // scrolling early.
        for (int i = 0; Host.find(list, title) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.idle(100);
        }
        Host.clickText(title);
    }

    private static String nextUrl() {
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        // Every share link here opens as an ACTION_VIEW whose data string is the full URL.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** The image view shows the picture the server serves at this URL (each is one colour; scaling may round it). */
    private static void assertShows(int id, String url) throws Exception {
        Bitmap expected;
        // Downloads the same URL straight from the server to get the expected picture.
        try (InputStream in = new URL(url).openStream()) {
            expected = BitmapFactory.decodeStream(in);
        }
        Bitmap shown = ((BitmapDrawable) ((ImageView) Host.current.findViewById(id)).getDrawable()).getBitmap();
        assertNotNull(shown);
        // Expected colour comes from the source's top-left pixel and the shown colour from the
        // view's centre, since each picture is a single colour.
        int want = expected.getPixel(0, 0);
        int got = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Compares the blue, green and red bytes (shifts 0, 8, 16), each within 2, leaving alpha
        // out. Example: 0xFF3366CC against 0xFF3467CB differs by 1 per byte and passes.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(url, want >> shift & 0xff, got >> shift & 0xff, 2);
        }
    }
}
