/*
 * Exercises the Hotels and Rentals sections end to end through Host. Each test launches the app
 * against the StubServer's sample data, taps through Home to a list or detail screen, and checks
 * visible text, views, queued intents, dialogs, toasts and the map fragment. Some tests first
 * rewrite a stored menu's JSON in the MenuSingleParent table, so the screens read edited data.
 * Others cut the network after launch, leaving only stored data. The private helpers at the end
 * all act on Host.current, so each lookup follows whatever screen Host last moved to.
 */
package com.dravano.tourismapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dravano.tourismapp.Fragments.Hotel_direction;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * Hotels (menu 4) and Rentals (menu 11) from the start: lists and search, detail panels, contacts,
 * directions, gallery, booking page and sharing, and the error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelRentalTest {

    /** As in a new process: no device position is known until a detail screen asks for it. */
    @Before
    public void setUp() {
        // These static fields outlive a test in the same sandbox, so a position saved by one test
        // would otherwise carry into the next.
        Global.strlat = null;
        Global.strlong = null;
        Hotel_direction.doblat = 0;
        Hotel_direction.doblong = 0;
    }

    @After
    public void tearDown() {
        // Stops the server so the next test's launch starts a fresh one; per Host, this does
        // nothing when another sandbox owns the port.
        Host.stopServer();
    }

    @Test
    public void hotelListSearchesByNameAndOpensTheDetail() {
        open("Hotels");
        // rows gives the list's visible texts in layout order, so this pins both the names and
        // their order in the sample data.
        assertEquals(Arrays.asList("Harbourlight Hotel", "Calder Valley Lodge", "Amberline Beach Resort"), rows(R.id.hotellist));
        // The name search ignores case: the upper-case query still matches the mixed-case name.
        search(R.id.searchedittext, "LODGE");
        assertEquals(Arrays.asList("Calder Valley Lodge"), rows(R.id.hotellist));
        // A query that matches no name leaves the list empty, and clearing the field brings all
        // three rows back.
        search(R.id.searchedittext, "spa");
        assertEquals(Arrays.asList(), rows(R.id.hotellist));
        search(R.id.searchedittext, "");
        assertEquals(3, rows(R.id.hotellist).size());
        // The same narrowing, driven directly through the adapter's Filterable and then cleared,
        // also ends with all three rows.
        filter(R.id.hotellist, "spa");
        filter(R.id.hotellist, "");
        assertEquals(3, rows(R.id.hotellist).size());
        Host.clickText("Calder Valley Lodge");
        assertTrue(shown("Calder Valley Lodge"));
        assertTrue(text(R.id.hotel_desc).startsWith("Twelve timber cottages in the rainforest"));
        // The detail's header image is downloaded from the server, so this waits for it to replace
        // the placeholder.
        assertPictureLoaded(R.id.hoteldetailbackimage);
    }

    @Test
    public void hotelDetailSidePanelAndBottomPanelOpenAndClose() {
        open("Hotels", "Harbourlight Hotel");
        SwipeRevealLayout side = view(R.id.swipelayoutRight);
        // The About handle opens the right side panel and disables the upper button while the
        // panel is open; a second tap closes it and enables the button again.
        click(R.id.about);
        assertFalse(side.isClosed());
        assertFalse(view(R.id.upperbutton).isEnabled());
        click(R.id.about);
        assertTrue(side.isClosed());
        assertTrue(view(R.id.upperbutton).isEnabled());
        // Height is read before sliding, because the bottom panel moves up by exactly that height
        // and back to zero; each check comes after 1.5 s of device time for the animation.
        int panel = view(R.id.hiddenpanel).getHeight();
        assertTrue(panel > 0);
        click(R.id.upperbutton);
        Host.idle(1500);
        assertEquals(-panel, side.getTranslationY(), 0.5);
        click(R.id.upperbutton);
        Host.idle(1500);
        assertEquals(0, side.getTranslationY(), 0.5);
    }

    @Test
    public void hotelContactsCallTheNumberAndMailTheAddress() {
        open("Hotels", "Harbourlight Hotel");
        // The contact screen shows the hotel's name, phone, email and website, all from the stored
        // hotel data.
        panelAction(R.id.about, "Contact");
        assertTrue(Host.texts(Host.current.getWindow().getDecorView()).containsAll(Arrays.asList("Harbourlight Hotel",
                "+1 555 014 1201", "stay@harbourlight.example", "www.harbourlight.example")));
        assertPictureLoaded(R.id.hotelcontactback);
        // Tapping the number opens a confirm dialog; its positive button then starts a dial intent
        // whose tel: URI holds the number as shown.
        click(R.id.contactno);
        assertEquals("+1 555 014 1201", callDialogAnswered());
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 555 014 1201", dial.getData().toString());
        // The mail intent has a bare mailto: URI and carries the address in EXTRA_EMAIL.
        click(R.id.contactemail);
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getData().toString());
        assertEquals(Arrays.asList("stay@harbourlight.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        click(R.id.contactskype);
        Intent site = next();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.harbourlight.example", site.getData().toString());
    }

    @Test
    public void hotelDirectionsDrawTheRouteFromTheDeviceToTheHotel() {
        open("Hotels", "Amberline Beach Resort");
        // Directions asks for location; granting it lets the fragment use Host's GPS fix and draw
        // the route to the resort's stored coordinates.
        panelAction(R.id.about, "Directions");
        answerPermission(true);
        assertRoute(map("hotel_direction"), new LatLng(15.5497, -61.4551), "Amberline, Saint Lior Parish", "Amberline Beach Resort");
    }

    @Test
    public void hotelGalleryShowsThatHotelsImagesAndTheArrowsMoveThePages() {
        open("Hotels", "Harbourlight Hotel");
        panelAction(R.id.about, "Gallery");
        assertTrue(shown("Harbourlight Hotel"));
        ViewPager pager = view(R.id.hotelviewpager);
        // The pager adapter's private images list is read by reflection; each URL ends with the
        // hotel's numbered gallery file, 1 to 3.
        List<String> images = ReflectionHelpers.getField(pager.getAdapter(), "images");
        assertEquals(3, images.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(images.get(i).endsWith("/images/harbourlight_gallery" + (i + 1) + ".png"));
        }
        // The thumbnail strip has one entry per gallery image.
        assertEquals(3, ((RecyclerView) view(R.id.thumblist)).getAdapter().getItemCount());
        // Two right taps move from page 0 to page 2, a third stays on page 2, the last of three,
        // and one left tap goes back to page 1.
        click(R.id.hotelrightsliding);
        click(R.id.hotelrightsliding);
        assertEquals(2, pager.getCurrentItem());
        click(R.id.hotelrightsliding);
        assertEquals(2, pager.getCurrentItem());
        click(R.id.hotelleftsliding);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void hotelShareGoesOutAndBookNowLoadsTheBookingPage() {
        open("Hotels", "Calder Valley Lodge");
        // Both share links carry the lodge's background image URL.
        assertShared(R.id.fbicon, R.id.twittericon, "/images/calder_lodge_bg.png");
        panelAction(R.id.about, "Book now");
        // Book now loads the stored booking URL into the WebView, read through its shadow.
        assertEquals("https://calderlodge.example/reservations", shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void rentalListSearchesByNameAndOpensTheDetail() {
        open("Rentals");
        assertEquals(Arrays.asList("Island Wheels Car Rental", "Blue Reef Boat Hire"), rows(R.id.rentallist));
        search(R.id.rentalsearchedittext, "BOAT");
        assertEquals(Arrays.asList("Blue Reef Boat Hire"), rows(R.id.rentallist));
        search(R.id.rentalsearchedittext, "");
        // The adapter filter is applied after the search field was cleared, so only the filter
        // narrows the list here.
        filter(R.id.rentallist, "BOAT");
        assertEquals(Arrays.asList("Blue Reef Boat Hire"), rows(R.id.rentallist));
        filter(R.id.rentallist, "");
        assertEquals(2, rows(R.id.rentallist).size());
        Host.clickText("Island Wheels Car Rental");
        assertTrue(shown("Island Wheels Car Rental"));
        assertTrue(text(R.id.rental_destxt).startsWith("Compact cars and 4x4s with free delivery"));
        assertPictureLoaded(R.id.rentalback);
    }

    @Test
    public void rentalDetailLeadsToContactsDirectionsGalleryBookingAndShare() {
        open("Rentals", "Blue Reef Boat Hire");
        // One detail screen is visited through each side-panel action in turn, coming back each
        // time with that screen's own back button; sharing is checked last, on the detail itself.
        panelAction(R.id.rental_rightslidehandler, "Contact");
        assertTrue(shown("ahoy@bluereef.example"));
        click(R.id.usacontact);
        assertEquals("+1 555 011 1102", callDialogAnswered());
        // The rental's call dialog ends in a dial intent too, with the number in a tel: URI.
        assertEquals("tel:+1 555 011 1102", next().getData().toString());
        click(R.id.backimage);
        panelAction(R.id.rental_rightslidehandler, "Directions");
        answerPermission(true);
        assertRoute(map("rental_direction"), new LatLng(15.3395, -61.3972), "Marina, Marrow", "Blue Reef Boat Hire");
        click(R.id.hotelmap_back_image);
        panelAction(R.id.rental_rightslidehandler, "Gallery");
        assertEquals(2, ((ViewPager) view(R.id.hotelviewpager)).getAdapter().getCount());
        click(R.id.gallery_back_image);
        panelAction(R.id.rental_rightslidehandler, "Book now");
        assertEquals("https://bluereef.example/charter", shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl());
        click(R.id.webview_back_image);
        assertShared(R.id.fbicon, R.id.twittericon, "/images/blue_reef_bg.png");
    }

    @Test
    public void emptyPhoneSaysSoAndAHotelWithoutCoordinatesHasNoRoute() {
        // Both quoted values become empty strings in the stored hotels JSON before Hotels is
        // opened, so the screens read them as blank.
        launchWithStoredHotelsLacking("\"+1 555 014 1201\"", "\"15.3012\"");
        tapHomeRow("Hotels");
        Host.clickText("Harbourlight Hotel");
        panelAction(R.id.about, "Contact");
        Host.clickText("Phone");
        // With no number, Phone shows a toast instead of the call dialog.
        assertEquals("Phone number not available.", ShadowToast.getTextOfLatestToast());
        Host.clickText("USA phone");
        // USA phone opens no dialog either; the null check holds because no dialog has been shown
        // yet in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(R.id.backimage);
        panelAction(R.id.about, "Directions");
        answerPermission(true);
        // Without coordinates, directions shows a No Route Found dialog and draws no polyline.
        assertEquals("No Route Found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(map("hotel_direction").getPolylines().isEmpty());
    }

    @Test
    public void directionsWithoutLocationPermissionGoBackToTheDetailAndCoarseLocationIsEnough() {
        open("Hotels", "Harbourlight Hotel");
        // With both location permissions denied, the answer Host sends during the tap's idle is a
        // denial, and answerPermission(false) delivers a second denial directly.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        panelAction(R.id.about, "Directions");
        answerPermission(false);
        assertEquals("Please Enable Location Permission", ShadowToast.getTextOfLatestToast());
        // The directions fragment is never added, and the hotel detail stays on screen.
        assertNull(fragment("hotel_direction"));
        assertTrue(shown("Harbourlight Hotel"));
        // With only coarse location granted, Host answers the request itself from
        // checkSelfPermission, so no answerPermission call is needed, and a route is still drawn.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        panelAction(R.id.about, "Directions");
        Host.idle(2000);
        assertFalse(map("hotel_direction").getPolylines().isEmpty());
    }

    @Test
    public void listsShowTheStoredHotelsAndRentalsOffline() {
        Host.launch(true);
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed only after launch, so both lists must come from what the launch
        // stored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapHomeRow("Hotels");
        assertEquals(3, rows(R.id.hotellist).size());
        // Returns to Home before opening the next section.
        click(R.id.hotel_back_image);
        tapHomeRow("Rentals");
        assertEquals(2, rows(R.id.rentallist).size());
    }

    @Test
    public void listsOfflineBeforeTheirDataIsStoredOfferTheNetworkSettings() {
        Host.launch(true);
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Home lists the menus it read before their records go.
        MenuSingleParent.deleteAll(MenuSingleParent.class, "menuid = ?", "11");
        // Rentals now has neither stored data nor network, so the section offers the network
        // settings dialog.
        tapHomeRow("Rentals");
        assertEquals("No network connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The dialog is dismissed and, after leaving the screen, ShadowAlertDialog is reset, so
        // the Hotels check below cannot pass on the Rentals dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(R.id.rental_back_image);
        ShadowAlertDialog.reset();
        MenuSingleParent.deleteAll(MenuSingleParent.class, "menuid = ?", "4");
        tapHomeRow("Hotels");
        assertEquals("No network connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aHotelAndARentalWithoutBookingLinkOpenTheirDetail() {
        Host.launch(true);
        // Renames the booking_url key in both stored menus, so neither detail finds a booking
        // link.
        storedWith("4", "\"booking_url\"", "\"no_booking_url\"");
        storedWith("11", "\"booking_url\"", "\"no_booking_url\"");
        tapHomeRow("Hotels");
        Host.clickText("Harbourlight Hotel");
        // The detail still opens and shows the stored description.
        assertTrue(text(R.id.hotel_desc).startsWith("A 40-room hotel"));
        click(R.id.backimage);
        click(R.id.hotel_back_image);
        tapHomeRow("Rentals");
        Host.clickText("Blue Reef Boat Hire");
        assertTrue(shown("Blue Reef Boat Hire"));
    }

    /** Launches online, taps the Home row with the first text, then the other texts in turn. */
    private static void open(String homeRow, String... taps) {
        Host.launch(true);
        tapHomeRow(homeRow);
        for (String text : taps) {
            Host.clickText(text);
        }
    }

    /** Taps a Home row by its title, scrolling the menu list to it first as a person would. */
    private static void tapHomeRow(String title) {
        RecyclerView list = view(R.id.homelist);
        // Scrolls one position at a time until the title is on screen or every position was tried.
        // RecyclerView lays out only visible rows, so an off-screen row cannot be found by its
        // text.
        for (int i = 0; !shown(title) && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.idle(100);
        }
        // If the row never appeared, clickText fails and lists the texts that were shown.
        Host.clickText(title);
    }

    /** Launches, then empties the given values in the stored hotel data, as if the server had sent them empty. */
    private static void launchWithStoredHotelsLacking(String... values) {
        Host.launch(true);
        // Takes the first stored Hotels record; this throws if the launch stored none.
        MenuSingleParent hotels = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "4").get(0);
        String json = hotels.getSingledescription();
        for (String value : values) {
            // Each value must be present first, so a change in the sample data fails here instead
            // of testing nothing.
            assertTrue(json.contains(value));
            // Replaces every occurrence, not just the first; save writes the edited JSON back to
            // the same row.
            json = json.replace(value, "\"\"");
        }
        hotels.setSingledescription(json);
        hotels.save();
    }

    /** Replaces a value in the stored data of the menu, as if the server had sent it so. */
    private static void storedWith(String menuid, String value, String replacement) {
        MenuSingleParent menu = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", menuid).get(0);
        // Checked first, as in launchWithStoredHotelsLacking, so a missing value fails the test.
        assertTrue(menu.getSingledescription().contains(value));
        menu.setSingledescription(menu.getSingledescription().replace(value, replacement));
        menu.save();
    }

    /** Opens the detail's side panel with its handle and taps one of its actions. */
    private static void panelAction(int handle, String label) {
        // click already idles one second, so the panel has opened before its label is looked up.
        click(handle);
        Host.clickText(label);
    }

    /** The call dialog's number, after tapping its Call button. */
    private static String callDialogAnswered() {
        // The latest dialog must be the call dialog just opened by the tap; its message is
        // returned for comparison with the number.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(500);
        return shadowOf(dialog).getMessage().toString();
    }

    /** Answers the app's last permission request as the user would. */
    private static void answerPermission(boolean allow) {
        // Answers the last request recorded on current, calling onRequestPermissionsResult
        // directly with the same result for every permission.
        ShadowActivity.PermissionsRequest request = shadowOf(Host.current).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Host.current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Two seconds of device time for the location read and the route drawing.
        Host.idle(2000);
    }

    /** A marker at the place (its location over its name) and a green route from the device's location to it. */
    private static void assertRoute(GoogleMap map, LatLng place, String location, String name) {
        // Only the first marker and the first polyline are checked.
        Marker marker = map.getMarkers().get(0);
        assertEquals(place, marker.getPosition());
        assertEquals(location, marker.getTitle());
        assertEquals(name, marker.getSnippet());
        Polyline route = map.getPolylines().get(0);
        // The route must start at Host's fixed device position and end at the place itself.
        assertEquals(new LatLng(Host.LATITUDE, Host.LONGITUDE), route.getPoints().get(0));
        assertEquals(place, route.getPoints().get(route.getPoints().size() - 1));
        assertEquals(ContextCompat.getColor(Host.app(), R.color.green), route.getColor());
    }

    /** Facebook and Twitter each get a share link carrying the picture's URL. */
    private static void assertShared(int facebook, int twitter, String picture) {
        click(facebook);
        // next returns the oldest queued intent for another app, here the share link.
        Uri fb = next().getData();
        assertEquals("www.facebook.com", fb.getHost());
        // Only the picture URL's ending is compared, since its host part comes from the base_url
        // setting.
        assertTrue(fb.getQueryParameter("u").endsWith(picture));
        click(twitter);
        Uri tweet = next().getData();
        assertEquals("twitter.com", tweet.getHost());
        assertTrue(tweet.getQueryParameter("text").endsWith(picture));
    }

    /** Glide has put the downloaded picture in place of the layout's placeholder. */
    private static void assertPictureLoaded(int id) {
        final ImageView image = view(id);
        // Drawables loaded from the same resource share one constant state, so a different state
        // means another image has replaced the placeholder; this waits up to 5 s.
        final Object placeholder = ContextCompat.getDrawable(Host.app(), R.drawable.placeholder).getConstantState();
        assertTrue(Host.waitFor(() -> image.getDrawable() != null && image.getDrawable().getConstantState() != placeholder, 5000));
    }

    private static GoogleMap map(String tag) {
        Fragment directions = fragment(tag);
        // The directions fragment holds the SupportMapFragment as its first child fragment.
        return ((SupportMapFragment) directions.getChildFragmentManager().getFragments().get(0)).getMap();
    }

    private static Fragment fragment(String tag) {
        // Null when no fragment with that tag has been added, which the denied-permission test
        // relies on.
        return ((FragmentActivity) Host.current).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Runs the list adapter's own name filter, as a search would. */
    private static void filter(int list, String query) {
        ((Filterable) ((RecyclerView) view(list)).getAdapter()).getFilter().filter(query);
        // Filter results are published on the main looper, hence the idle before rows are read.
        Host.idle(500);
    }

    private static void search(int field, String query) {
        ((EditText) view(field)).setText(query);
        // Half a second for the field's listeners and the list to update.
        Host.idle(500);
    }

    private static List<String> rows(int list) {
        // Every non-empty visible text in the list; the asserts above expect one per row.
        return Host.texts(view(list));
    }

    private static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static boolean shown(String text) {
        return Host.find(Host.current.getWindow().getDecorView(), text) != null;
    }

    private static void click(int id) {
        view(id).performClick();
        Host.idle(1000);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(int id) {
        // Fails the test, rather than returning null, when the id is not in current's view
        // hierarchy.
        T view = (T) Host.current.findViewById(id);
        assertNotNull(view);
        return view;
    }

    private static Intent next() {
        // Removes and returns the oldest started-activity intent, one that Host left queued
        // because it targets another app.
        return shadowOf(Host.app()).getNextStartedActivity();
    }
}
