/*
 * Robolectric tests that start the app and walk its Natural Attractions and Places screens,
 * checking lists, search, detail ratings, rating submission, sharing, maps and the gallery. Every
 * test begins with Host.launch(true), moves on by clicking rows by their visible text, and reads
 * back what is shown through Host.texts on the current activity's decor view. The click, type and
 * filter helpers idle after each action so that filters and server answers have settled before
 * anything is asserted. The server is stopped after every test, so tests that stop it early or
 * bind their own server on its port leave nothing behind.
 */
package com.dravano.tourismapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Natural attractions (list, sub-items, detail, rating, maps, gallery) and Places, run from the
 * app's start against the stand-in server with the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class NaturalPlacesTest {

    /**
     * Runs after every test, including those that already stopped the server themselves or bound a
     * replacement on its port.
     */
    @After
    public void stopServer() {
        Host.stopServer();
    }

    @Test
    public void naturalListOpensTheAttractionsSubItems() {
        open("Natural Attractions");
        assertShown("Beaches", "Waterfalls", "Hot Springs and Lakes");
        Host.clickText("Waterfalls");
        assertShown("Waterfalls", "Silverveil Falls", "Twin Heron Falls");
        // The sub-item screen holds only the chosen category, so a beach must not appear under
        // Waterfalls.
        assertFalse(shown().contains("Amberline Beach"));
    }

    @Test
    public void naturalSearchFiltersByTitleIgnoringCase() {
        open("Natural Attractions");
        // Upper-case "WATER" still finds "Waterfalls", so the home list's search is a
        // case-insensitive substring match on the title.
        type(R.id.edittext, "WATER");
        assertEquals(Arrays.asList("Waterfalls"), rows(R.id.natural_list));
        type(R.id.edittext, "volcano");
        // The adapter's item count is checked, not just the visible children, so an empty result
        // really has zero items.
        assertEquals(0, list(R.id.natural_list).getAdapter().getItemCount());
        // Clearing the query brings back all three categories in their original order.
        type(R.id.edittext, "");
        assertEquals(Arrays.asList("Beaches", "Waterfalls", "Hot Springs and Lakes"), rows(R.id.natural_list));
        // After filtering, "Hot Springs and Lakes" sits at position 0 instead of 2; opening it
        // must show its own sub-items and not those of position 0 of the full list (Beaches).
        type(R.id.edittext, "spring");
        Host.clickText("Hot Springs and Lakes");
        assertShown("Steamvale Lake", "Mirror Pool");
    }

    @Test
    public void listAdaptersOwnSearchIgnoresCaseAndWidensAgain() {
        open("Natural Attractions");
        // Calls the adapter's Filter directly and bypasses the edit text, so the adapter's own
        // filtering is tested on its own.
        filter(R.id.natural_list, "WATER");
        assertEquals(Arrays.asList("Waterfalls"), rows(R.id.natural_list));
        filter(R.id.natural_list, "");
        assertEquals(3, list(R.id.natural_list).getAdapter().getItemCount());
        // Goes back to the start screen, where the search "plac" brings up the Places entry.
        click(R.id.natural_back_image);
        type(R.id.searchedit, "plac");
        Host.clickText("Places");
        filter(R.id.placelist, "CHURCH");
        assertEquals(Arrays.asList("Churches"), rows(R.id.placelist));
        filter(R.id.placelist, "");
        assertEquals(3, list(R.id.placelist).getAdapter().getItemCount());
    }

    @Test
    public void detailShowsDescriptionAndTheServersRating() {
        // open clicks each name in turn: the category, then the sub-item list, then the item.
        open("Natural Attractions", "Beaches", "Amberline Beach");
        assertTrue(shown().contains("Amberline Beach"));
        assertTrue(shown().toString().contains("A long bay of golden sand"));
        assertEquals(4.3f, rating(), 0.01f);
    }

    @Test
    public void subItemSearchOpensTheChosenItemWithItsOwnRating() {
        open("Natural Attractions", "Beaches");
        // "am" matches only Amberline Beach; Coralwind Bay and Pelican Cove contain "a" but not
        // "am".
        type(R.id.search, "am");
        assertEquals(Arrays.asList("Amberline Beach"), rows(R.id.beachlist));
        // The adapter filter with "" restores all three rows even though the search box still
        // holds "am".
        filter(R.id.beachlist, "");
        assertEquals(3, list(R.id.beachlist).getAdapter().getItemCount());
        // "a" matches every beach, which shows that filtering keeps the original order.
        type(R.id.search, "a");
        assertEquals(Arrays.asList("Amberline Beach", "Coralwind Bay", "Pelican Cove"), rows(R.id.beachlist));
        type(R.id.search, "CORAL");
        assertEquals(Arrays.asList("Coralwind Bay"), rows(R.id.beachlist));
        // Coralwind Bay is now row 0; its detail must show its own rating of 3.5, not the 4.3 of
        // Amberline Beach at row 0 of the full list.
        Host.clickText("Coralwind Bay");
        assertShown("Coralwind Bay");
        assertEquals(3.5f, rating(), 0.01f);
    }

    @Test
    public void ratingReachesTheServerAndTheDetailShowsTheNewAverage() {
        open("Natural Attractions", "Beaches", "Amberline Beach");
        click(R.id.ratingimage);
        assertShown("Amberline Beach", "Rate the Beaches");
        click(R.id.ratingradio4);
        rate(1);
        // After a successful submission the chosen radio button is cleared.
        assertFalse(((RadioButton) view(R.id.ratingradio4)).isChecked());
        assertEquals("Thank you for your rating. Amberline Beach is now rated 3.5 from 4 ratings.",
                ShadowToast.getTextOfLatestToast());
        click(R.id.rating_back_image);
        // Polls for up to 5 seconds, because the detail reloads its rating after coming back; on
        // failure the message includes the value shown.
        assertTrue("rating bar shows " + rating(), Host.waitFor(() -> Math.abs(rating() - 3.5f) < 0.01f, 5000));
    }

    @Test
    public void ratingWithoutChoiceOrNetworkChangesNothing() {
        open("Natural Attractions", "Waterfalls", "Twin Heron Falls");
        click(R.id.ratingimage);
        // Submitting with no radio button checked gives the validation toast.
        click(R.id.ratingsubmit);
        assertTrue(Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("Please choose a rating from 1 to 5.", ShadowToast.getTextOfLatestToast());
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app's connectivity check fails before any request is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Cleared so that the null assertion below can only pass if no toast came after the
        // offline submit.
        ShadowToast.reset();
        click(R.id.ratingradio5);
        click(R.id.ratingsubmit);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("No network connection.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(R.id.rating_back_image);
        // The detail still shows its earlier rating of 4.0, because nothing was sent.
        assertEquals(4.0f, rating(), 0.01f);
    }

    @Test
    public void serverDownKeepsTheListsRatingAndClosesTheRatingsProgress() {
        open("Natural Attractions", "Waterfalls");
        // Stopped after the sub-item list loaded but before the detail opens, so the detail cannot
        // fetch anything new.
        Host.stopServer();
        Host.clickText("Silverveil Falls");
        // The detail keeps the rating the list already had (4) when the server cannot be reached.
        assertEquals(4f, rating(), 0f);
        click(R.id.ratingimage);
        click(R.id.ratingradio5);
        click(R.id.ratingsubmit);
        Host.idle(1000);
        // The last dialog is the rating's progress dialog, and it must already be closed after the
        // failed request.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailSharesTheAppLink() {
        open("Natural Attractions", "Beaches", "Pelican Cove");
        click(R.id.share);
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.dravano.tourismapp"));
    }

    @Test
    public void locationIconsShowTheItemOnTheMap() {
        open("Natural Attractions", "Beaches", "Coralwind Bay");
        click(R.id.location);
        // Marker titles read as name, town and parish, followed by the position formatted by
        // assertMarkers.
        assertMarkers("Coralwind Bay, Coralwind, Eastwind Parish@15.4791,-61.2518");
        assertShown("Coralwind Bay");
        click(R.id.hotelmap_back_image);
        // Back to the beach list; the map icon of row 2 (Pelican Cove) opens its map straight from
        // the list.
        click(R.id.natural_back);
        // rowChild indexes attached child views, which match adapter positions only while the list
        // is not scrolled.
        rowChild(R.id.beachlist, 2, R.id.itemimage).performClick();
        Host.idle(1000);
        assertMarkers("Pelican Cove, Pelican Cove, Marrow Parish@15.3302,-61.3921");
    }

    @Test
    public void galleryShowsAPageAndAThumbnailPerImage() {
        open("Natural Attractions", "Beaches", "Amberline Beach");
        click(R.id.Galleryopener);
        assertShown("Amberline Beach");
        ViewPager pager = (ViewPager) view(R.id.naturalviewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, list(R.id.naturethumblist).getChildCount());
        // Clicking thumbnail 2 must move the pager to page 2.
        rowChild(R.id.naturethumblist, 2, R.id.slidingimages).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void directionsIconShowsAMarkerPerSubItem() {
        open("Natural Attractions");
        // Row 1 is Waterfalls; its directions icon opens one map with a marker for each of its two
        // sub-items.
        rowChild(R.id.natural_list, 1, R.id.directions).performClick();
        Host.idle(1000);
        assertShown("Waterfalls");
        assertMarkers("Upper Calder Valley, Calder Parish@15.412,-61.3365", "Heron Gorge, Saint Lior Parish@15.501,-61.3902");
    }

    @Test
    public void placesListSearchAndMapOfItsPoints() {
        // Launched directly, since Places is reached through the start screen's search and not
        // through open.
        Host.launch(true);
        type(R.id.searchedit, "plac");
        Host.clickText("Places");
        assertEquals(Arrays.asList("Markets", "Churches", "Viewpoints"), rows(R.id.placelist));
        type(R.id.edittext, "CHURCH");
        assertEquals(Arrays.asList("Churches"), rows(R.id.placelist));
        Host.clickText("Churches");
        assertShown("Churches");
        assertMarkers("Cathedral of Saint Lior@15.303,-61.386", "Eastwind Stone Chapel@15.4802,-61.26");
        // The Places map opens at zoom level 10.
        assertEquals(10f, map().getCameraPosition().zoom, 0f);
        click(R.id.place_back_image);
        assertEquals(Arrays.asList("Markets", "Churches", "Viewpoints"), rows(R.id.placelist));
        Host.clickText("Markets");
        // Markets has three points, so the map is rebuilt for the row that was clicked.
        assertEquals(3, map().getMarkers().size());
        // Markets' own id, not that of the last row bound.
        assertEquals("71", ((FragmentActivity) Host.current).getSupportFragmentManager()
                .findFragmentByTag("places_detail").getArguments().getString("placeid"));
    }

    @Test
    public void mapsShowTheirMarkersBeforeLocationIsGranted() {
        open("Natural Attractions", "Beaches");
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(Host.app()).denyPermissions(location);
        // Both location permissions are denied before the map opens, so the app has to request
        // them.
        rowChild(R.id.beachlist, 1, R.id.itemimage).performClick();
        // The map is ready while the permission is asked; the user then grants it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Host.app()).grantPermissions(location);
        Host.idle(1000);
        assertMarkers("Coralwind Bay, Coralwind, Eastwind Parish@15.4791,-61.2518");
        // Once the permission is granted, the same map turns on the my-location layer and keeps
        // its markers.
        assertTrue(map().isMyLocationEnabled());
        // Denied again, so the Places map below must show its two markers without the permission.
        shadowOf(Host.app()).denyPermissions(location);
        click(R.id.hotelmap_back_image);
        click(R.id.beach_back_image);
        click(R.id.natural_back_image);
        type(R.id.searchedit, "plac");
        Host.clickText("Places");
        Host.clickText("Churches");
        assertEquals(2, map().getMarkers().size());
    }

    @Test
    public void serverAnswersWithoutARatingKeepTheShownOne() throws IOException {
        open("Natural Attractions", "Waterfalls");
        Host.stopServer();
        // A server that answers the sub-items with empty ratings and a rating with HTTP 500.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Uri.parse(Host.app().getString(R.string.base_url)).getPort()), 0);
        // Paths ending in getsubdata get HTTP 200 with two empty rating strings; every other
        // request, including the rating submission, gets 500.
        server.createContext("/", exchange -> {
            boolean subdata = exchange.getRequestURI().getPath().endsWith("getsubdata");
            byte[] body = (subdata ? "{\"status\":\"true\",\"data\":[{\"rating\":\"\"},{\"rating\":\"\"}]}"
                    : "{\"status\":\"false\",\"message\":\"server error\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(subdata ? 200 : 500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Host.clickText("Twin Heron Falls");
            // Empty rating strings from the server leave the 4 already shown in place.
            assertEquals(4f, rating(), 0f);
            click(R.id.ratingimage);
            click(R.id.ratingradio4);
            click(R.id.ratingsubmit);
            Host.idle(1000);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // An HTTP 500 closes the progress dialog and shows no toast.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    // --- helpers ---

    private static void open(String... rows) {
        Host.launch(true);
        for (String row : rows) {
            // Waits up to 10 seconds for the row, because lists fill in from the server; the
            // result of the wait is ignored.
            Host.waitFor(() -> shown().contains(row), 10000);
            Host.clickText(row);
        }
    }

    /** Opens Rating unless shown, picks the value, submits and waits for the server's answer. */
    private static void rate(int value) {
        // Opens the rating screen only when its submit button is not already in the current
        // activity.
        if (Host.current.findViewById(R.id.ratingsubmit) == null) {
            click(R.id.ratingimage);
        }
        // The value 1 to 5 selects the radio button at value - 1, so rate(1) clicks ratingradio1;
        // any other value throws ArrayIndexOutOfBoundsException.
        click(new int[]{R.id.ratingradio1, R.id.ratingradio2, R.id.ratingradio3, R.id.ratingradio4, R.id.ratingradio5}[value - 1]);
        click(R.id.ratingsubmit);
        // The result of the wait is ignored, so callers assert the toast text themselves.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
    }

    private static View view(int id) {
        // Returns null when the id is not in the current activity's layout, and callers then fail
        // with a NullPointerException.
        return Host.current.findViewById(id);
    }

    private static void click(int id) {
        view(id).performClick();
        // Idles after every click so that a started activity, fragment or request has time to
        // finish.
        Host.idle(1000);
    }

    private static void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        // Gives the search box's listener time to run the filter.
        Host.idle(500);
    }

    /** Runs the list adapter's own search. */
    private static void filter(int listId, String query) {
        ((Filterable) list(listId).getAdapter()).getFilter().filter(query);
        Host.idle(500);
    }

    private static float rating() {
        return ((RatingBar) view(R.id.ratingBar)).getRating();
    }

    private static RecyclerView list(int id) {
        return (RecyclerView) view(id);
    }

    private static View rowChild(int listId, int row, int childId) {
        // The row is a child index among attached views, not an adapter position.
        return list(listId).getChildAt(row).findViewById(childId);
    }

    /** The first text of each shown row of the list. */
    private static List<String> rows(int listId) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // get(0) throws for a row that shows no text.
            rows.add(Host.texts(list.getChildAt(i)).get(0));
        }
        return rows;
    }

    private static List<String> shown() {
        return Host.texts(Host.current.getWindow().getDecorView());
    }

    private static void assertShown(String... texts) {
        // On failure the message lists every text on screen.
        assertTrue(shown().toString(), shown().containsAll(Arrays.asList(texts)));
    }

    private static GoogleMap map() {
        return ((MapView) view(R.id.mapview)).getMap();
    }

    /** The map's markers as "title@latitude,longitude", in order. */
    private static void assertMarkers(String... expected) {
        List<String> markers = new ArrayList<>();
        for (Marker marker : map().getMarkers()) {
            // Coordinates use Java's double formatting, so 15.4120 shows as 15.412 in the expected
            // strings.
            markers.add(marker.getTitle() + "@" + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        // Both the order and the count of markers must match.
        assertEquals(Arrays.asList(expected), markers);
    }
}
