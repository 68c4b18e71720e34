/*
 * Walks through five Home menus as a user would. Most tests launch the app online, find a row
 * through Home's search box and tap it, then drive the screens with taps, typing and back presses,
 * each followed by a wait so the app can settle. Helpers read screens back as lists of texts,
 * fetch the next intent the app started, check call dialogs and map markers, and compare image
 * pixels with the placeholder. The offline tests remove the active network after launch; one also
 * deletes a menu's stored rows to reach the empty-state dialog.
 */
package com.dravano.tourismapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dravano.tourismapp.Activity.Home;
import com.dravano.tourismapp.Fragments.Activities;
import com.dravano.tourismapp.Fragments.EventDetails;
import com.dravano.tourismapp.Fragments.Home_Fragment;
import com.dravano.tourismapp.Fragments.Hotel;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Eateries, walking tours, activities, events and emergency numbers, each reached from the start (Splash, then
 * Home) on the sample data and tapped through as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EateryEventsTest {

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /** Starts the app online and opens the Home row with this title. */
    private static void open(String menu) {
        Host.launch(true);
        fromHome(menu);
    }

    /** Opens the Home row with this title, found through Home's search box. */
    private static void fromHome(String menu) {
        // Typing first narrows Home's list, so the row is visible when the tap looks for it.
        type(R.id.searchedit, menu);
        tapIn(R.id.homelist, menu);
    }

    private static void type(int id, String text) {
        ((EditText) Host.current.findViewById(id)).setText(text);
        Host.idle(500);
    }

    /** The row of the list that shows this text. */
    private static View row(int listId, String text) {
        // Climbs from the matching text view to the list's direct child. The failure message lists
        // the texts the list does show, which helps when a title changes.
        View view = Host.find(Host.current.findViewById(listId), text);
        assertNotNull(text + " not in " + rows(listId), view);
        while (view.getParent() != Host.current.findViewById(listId)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void tapIn(int listId, String text) {
        // The text view itself may not take clicks, so the tap goes to its nearest clickable
        // ancestor, as a finger on that text would.
        View view = Host.find(row(listId, text), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle(1000);
    }

    private static void tap(int id) {
        Host.current.findViewById(id).performClick();
        Host.idle(1000);
    }

    private static void back() {
        Host.current.onBackPressed();
        Host.idle(500);
    }

    private static List<String> rows(int listId) {
        return Host.texts(Host.current.findViewById(listId));
    }

    /**
     * Every text in the whole window, in view order, so assertions cover dialogs and panels as
     * well as the fragment.
     */
    private static List<String> shown() {
        return Host.texts(Host.current.getWindow().getDecorView());
    }

    private static Fragment screen() {
        return ((FragmentActivity) Host.current).getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    private static Intent started() {
        // Returns the next activity the app asked to start and consumes it; returns null when none
        // was started.
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    /** The next intent sent to another app, with what a chooser carries, as text. */
    private static String sent() {
        Intent intent = started();
        // Share buttons may wrap their intent in a chooser; the inner intent sits in EXTRA_INTENT.
        Intent chosen = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // toUri(0) flattens the action, data and extras into one string, so a test can look for an
        // image name anywhere in the shared intent.
        return (chosen != null ? chosen : intent).toUri(0);
    }

    /** The call dialog shows the number; Call hands it to the dialer. */
    private static void callsThrough(String number) {
        // Checks the dialog's message is exactly the number, then presses its positive button and
        // expects an ACTION_DIAL intent for tel: plus that number.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(number, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(300);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
    }

    /** Whether the image view shows a picture from the server instead of the layout's placeholder. */
    private static boolean pictureLoaded(int id) {
        // Compares the centre pixel of the shown bitmap with one pixel of the placeholder
        // drawable; a different colour means a server picture replaced it. The cast fails if the
        // view holds no bitmap drawable.
        Bitmap shown = ((BitmapDrawable) ((ImageView) Host.current.findViewById(id)).getDrawable()).getBitmap();
        Bitmap placeholder = BitmapFactory.decodeResource(Host.app().getResources(), R.drawable.placeholder);
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) != placeholder.getPixel(1, 1);
    }

    private static GoogleMap map(View view) {
        // Searches the view tree depth first and returns the map of the first MapView found, or
        // null when none is found.
        if (view instanceof MapView) {
            return ((MapView) view).getMap();
        }
        // A view that is not a ViewGroup gets no loop passes, so leaves end the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GoogleMap map = map(((ViewGroup) view).getChildAt(i));
            if (map != null) {
                return map;
            }
        }
        return null;
    }

    /** The markers of the shown map as "latitude,longitude title". */
    private static List<String> markers() {
        List<String> markers = new ArrayList<>();
        // Meant for map screens only, because map returns null when no MapView is shown.
        for (Marker marker : map(Host.current.getWindow().getDecorView()).getMarkers()) {
            // Each marker reads like "15.405,-61.344 Calder Village", the form the tests compare
            // against.
            markers.add(marker.getPosition().latitude + "," + marker.getPosition().longitude + " " + marker.getTitle());
        }
        return markers;
    }

    private static int galleryPages() {
        // The page count of the gallery pager is the number of pictures the place has.
        return ((ViewPager) Host.current.findViewById(R.id.hotelviewpager)).getAdapter().getCount();
    }

    @Test
    public void eateryListSearchDetailPanelsAndItsScreens() {
        open("Eateries");
        List<String> all = asList("Callaloo Kitchen", "The Salt Pan Grill", "Mountain Cocoa House");
        assertEquals(all, rows(R.id.eaterylist));
        // The search ignores case, so "GRILL" matches "The Salt Pan Grill"; "sushi" matches
        // nothing, and an empty box restores all three rows.
        type(R.id.eaterysearchedittext, "GRILL");
        assertEquals(asList("The Salt Pan Grill"), rows(R.id.eaterylist));
        type(R.id.eaterysearchedittext, "sushi");
        assertEquals(Collections.emptyList(), rows(R.id.eaterylist));
        type(R.id.eaterysearchedittext, "");
        assertEquals(all, rows(R.id.eaterylist));

        tapIn(R.id.eaterylist, "Mountain Cocoa House");
        assertTrue(shown().containsAll(asList("Mountain Cocoa House",
                "Bean-to-bar chocolate, cocoa tea and cakes from a family estate.")));
        assertTrue(pictureLoaded(R.id.eaterybackimage));
        SwipeRevealLayout panel = Host.current.findViewById(R.id.eateryswipelayoutRight);
        View bottom = Host.current.findViewById(R.id.bottomslidehandle);
        // Opening the right panel disables the bottom handle, so only one panel can be pulled at a
        // time; a second tap closes it again.
        tap(R.id.eatery_rightslidehandler);
        assertFalse(panel.isClosed());
        assertFalse(bottom.isEnabled());
        tap(R.id.eatery_rightslidehandler);
        assertTrue(panel.isClosed());
        tap(R.id.bottomslidehandle);
        // Extra time for the bottom panel's slide to finish before its height and offset are read.
        Host.idle(1500);
        int raised = Host.current.findViewById(R.id.hiddenpanel).getHeight();
        assertTrue(raised > 0);
        // The panel moves up by exactly the hidden panel's height, so its translationY equals
        // minus that height, within half a pixel.
        assertEquals(-raised, panel.getTranslationY(), 0.5f);

        tap(R.id.eaterydetail_contact);
        assertTrue(shown().containsAll(asList("Mountain Cocoa House", "+1 555 012 1203",
                "cocoa@mountaincocoa.example", "www.mountaincocoa.example")));
        back();
        tap(R.id.eaterydetail_direction);
        assertEquals(asList("15.405,-61.344 Calder Village"), markers());
        back();
        tap(R.id.eaterydetail_gallery);
        assertEquals(1, galleryPages());
        back();
        // Sharing must carry the eatery's picture file in the intent.
        tap(R.id.fbicon);
        assertTrue(sent().contains("cocoa_house_bg.png"));
    }

    @Test
    public void walkingTourDetailContactsDirectionsAndGallery() {
        open("Walking Tours");
        type(R.id.walkingsearchedittext, "Trail");
        assertEquals(asList("Calder Rainforest Trail"), rows(R.id.walkinglist));
        tapIn(R.id.walkinglist, "Calder Rainforest Trail");
        assertTrue(shown().containsAll(asList("Calder Rainforest Trail",
                "A guided half-day hike to Silverveil Falls with stops for birds, medicinal plants and a swim.")));
        assertTrue(pictureLoaded(R.id.tourdetailback));

        tap(R.id.rentaldetail_direction);
        assertEquals(asList("15.412,-61.3365 Upper Calder Valley, Calder Parish"), markers());
        // The route's first point is where the device was placed by Host, so directions start from
        // the device's own location.
        LatLng from = map(Host.current.getWindow().getDecorView()).getPolylines().get(0).getPoints().get(0);
        assertEquals(Host.LATITUDE + "," + Host.LONGITUDE, from.latitude + "," + from.longitude);
        // The loading dialog must be closed once the route is drawn.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        back();
        tap(R.id.rentaldetail_gallery);
        assertEquals(2, galleryPages());
        back();

        tap(R.id.walkdetail_contact);
        assertTrue(shown().containsAll(asList("Calder Rainforest Trail", "+1 555 013 1302",
                "trail@calderguides.example", "www.calderguides.example")));
        tap(R.id.usacontact);
        callsThrough("+1 555 013 1302");
        tap(R.id.contactemail);
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getData().toString());
        assertArrayEquals(new String[]{"trail@calderguides.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tap(R.id.contactskype);
        Intent site = started();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.calderguides.example", site.getDataString());
    }

    @Test
    public void activityCategoryOpensItsPlacesAndTheirMaps() {
        open("Activities");
        // The category search ignores case as well, so "WHALE" narrows the list to Whale Watching.
        type(R.id.edittext, "WHALE");
        assertEquals(asList("Whale Watching"), rows(R.id.natural_list));
        tapIn(R.id.natural_list, "Whale Watching");
        assertTrue(screen() instanceof Hotel);
        assertTrue(shown().containsAll(asList("Whale Watching", "Deep Blue Whale Tours", "Vesper Sea Safaris")));
        // Tapping a place's image opens a map with that place alone.
        row(R.id.hotellist, "Vesper Sea Safaris").findViewById(R.id.itemimage).performClick();
        Host.idle(1000);
        assertEquals(asList("15.2435,-61.3162 Vesper Sea Safaris, Cape Road, Vesper Parish"), markers());
        back();
        // Two backs: from the map to the category's places, then back to the category list.
        back();

        // The row, then its directions, tapped before the screen changes: the map shows the places once.
        row(R.id.natural_list, "Hiking").performClick();
        row(R.id.natural_list, "Hiking").findViewById(R.id.directions).performClick();
        Host.idle(1000);
        assertTrue(shown().contains("Hiking"));
        assertEquals(asList("15.4048,-61.3446 Calder Village", "15.4795,-61.2612 Church Hill, Eastwind"), markers());
    }

    @Test
    public void eventRowOpensThatEventToCallAndShare() {
        open("Events");
        // Each event row shows its name, its date range, its days and its hours.
        assertTrue(rows(R.id.eventlist).containsAll(asList("Creole Music Festival", "24 Oct 2025 - 26 Oct 2025",
                "Friday - Sunday", "6:00 PM - 2:00 AM")));
        tapIn(R.id.eventlist, "Creole Music Festival");
        assertEquals(asList("Creole Music Festival", "6:00 PM - 2:00 AM", "Friday - Sunday", "www.creolefest.example"),
                shown());
        assertTrue(pictureLoaded(R.id.eventbak));
        tap(R.id.callicon);
        callsThrough("+1 555 016 2000");
        tap(R.id.instagramicon);
        // Sharing on this icon must also carry the event's picture file.
        assertTrue(sent().contains("music_festival_bg.png"));
        back();

        // Two rows of the same list tapped before the screen changes: the second one shows, with its own website.
        row(R.id.eventlist, "Corvana Carnival").performClick();
        row(R.id.eventlist, "Independence Day").performClick();
        Host.idle(1000);
        assertEquals(asList("Independence Day", "8:00 AM - 6:00 PM", "Monday", "www.gov-corvana.example/independence"),
                shown());
    }

    @Test
    public void eventOpenedForANotificationShowsOverHomeAndSaysWhenItHasNoPhone() {
        Host.launch(true);
        // Builds the intent a notification would send: "type" true with the event's id, title and
        // JSON. The extra keys are spelled as the app reads them, "timimg" included. The JSON has
        // no phone field.
        Host.app().startActivity(new Intent(Host.app(), Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", true).putExtra("id", "62").putExtra("title", "Creole Music Festival")
                .putExtra("response", "{\"id\":62,\"website\":\"www.creolefest.example\"}")
                .putExtra("day", "Friday - Sunday").putExtra("timimg", "6:00 PM - 2:00 AM"));
        Host.idle(1000);
        // The event shows at once, over Home, without a tap through the list.
        assertTrue(screen() instanceof EventDetails);
        assertEquals(asList("Creole Music Festival", "6:00 PM - 2:00 AM", "Friday - Sunday", "www.creolefest.example"),
                shown());
        tap(R.id.callicon);
        // With no phone in the event's JSON, the call button only shows a toast.
        assertEquals("Phone number not available.", ShadowToast.getTextOfLatestToast());
        back();
        // Back lands on Home's own list, not on the events list.
        assertTrue(screen() instanceof Home_Fragment);
        assertTrue(rows(R.id.homelist).containsAll(asList("Capital", "Hotels")));
    }

    @Test
    public void emergencyCallsTheTappedNumberOrSaysThereIsNone() {
        open("Emergency");
        assertTrue(rows(R.id.emergencygrid).containsAll(asList("Police", "999", "Coast Guard", "+1 555 018 4400",
                "Tourist Help Desk")));
        // Tapping a contact with a number asks before dialling; one without a number shows a
        // toast, opens no dialog and starts no activity.
        tapIn(R.id.emergencygrid, "Coast Guard");
        callsThrough("+1 555 018 4400");
        tapIn(R.id.emergencygrid, "Tourist Help Desk");
        assertEquals("Phone number not available", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(null, started());
    }

    @Test
    public void offlineWithNothingStoredTheListsOfferTheNetworkSettings() {
        Host.launch(true);
        ConnectivityManager network = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        // Each pair is a Home title and the menu id whose stored rows are deleted before it opens.
        for (String[] menu : new String[][]{{"Events", "6"}, {"Emergency", "8"}, {"Eateries", "12"}, {"Walking Tours", "13"}}) {
            fromHomeWithNothingStored(menu[0], menu[1]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The menu name is the assertion message, so a failure tells which screen did not show
            // the dialog.
            assertEquals(menu[0], "Please turn on your network connection to load the data.",
                    shadowOf(dialog).getMessage().toString());
            dialog.dismiss();
            back();
        }
        fromHomeWithNothingStored("Activities", "15");
        // Activities opens its screen even with nothing stored and no network, so only the screen
        // type is checked.
        assertTrue(screen() instanceof Activities);
    }

    /** Opens the Home row with this title once Home lists it, its stored data (menu id) deleted first. */
    private static void fromHomeWithNothingStored(String menu, String menuId) {
        // Waits up to 30 seconds for Home to list its menus. Deleting the stored rows before that
        // could let the launch's loading write them back.
        Host.waitFor(() -> ((RecyclerView) Host.current.findViewById(R.id.homelist)).getAdapter() != null, 30000);
        // Removes every stored row of this menu, so the screen has nothing to fall back on
        // offline.
        MenuSingleParent.deleteAll(MenuSingleParent.class, "menuid = ?", menuId);
        fromHome(menu);
    }

    @Test
    public void offlineTheListsShowWhatIsStored() {
        Host.launch(true);
        ConnectivityManager network = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        fromHome("Events");
        // Offline, the lists come from data stored at launch.
        assertTrue(rows(R.id.eventlist).containsAll(asList("Corvana Carnival", "Creole Music Festival", "Independence Day")));
        back();
        fromHome("Eateries");
        assertEquals(asList("Callaloo Kitchen", "The Salt Pan Grill", "Mountain Cocoa House"), rows(R.id.eaterylist));
        // No dialog may be showing, whether the offline prompt or a loading one.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
