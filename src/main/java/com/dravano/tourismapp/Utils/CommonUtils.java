/*
 * Collects helpers that hold no state, except the static progressDialog, the one value shared
 * across calls. The image cache path is built in one place and shared by folder creation and
 * downloadImage; makeDirectoryImages has to run before downloadImage, or its file cannot be
 * written. The three share methods all go through shareText, sendIntent, encode and start, so
 * every share falls back to a browser page, a chooser or a toast instead of throwing when no app
 * can take it.
 */
package com.dravano.tourismapp.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dravano.tourismapp.SqLite.MenuSingleParent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers shared by the screens: network state, the image cache folder, keyboard and touch
 * handling, sharing, and the common dialogs.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";
    /**
     * Package names checked by appInstalledOrNot and set on the share intent so that only that app
     * receives it.
     */
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /**
     * The one progress dialog; showProgressDialog replaces it and cancelProgressDialog closes it.
     */
    private static ProgressDialog progressDialog;

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context, or a missing connectivity service below, counts as offline instead of
        // throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, and a network that is still connecting gives false.
        return info != null && info.isConnected();
    }

    /**
     * True when a MenuSingleParent row with this menu id is stored.
     */
    public static boolean checkIfDataAlreadyPresentForMenuId(String menuId) {
        // menuId is bound to the ? as an argument, not pasted into the clause; any count above 0,
        // for instance two duplicate rows, gives true.
        return MenuSingleParent.count(MenuSingleParent.class, "menuid = ?", new String[]{menuId}) > 0;
    }

    /**
     * The image cache folder the readers look in (files/data/data/.explore_images).
     */
    private static File imageDirectory(Context context) {
        // makeDirectoryImages and downloadImage both take the path from here, so changing it moves
        // the folder for the writer and the readers alike.
        return new File(context.getFilesDir().getAbsolutePath() + "//data//data///.explore_images/");
    }

    /**
     * Creates the image cache folder when it is missing.
     */
    public static void makeDirectoryImages(Context context) {
        File dir = imageDirectory(context);
        // mkdirs also creates missing parents; a failure is only logged, and a later downloadImage
        // then fails to open its file and leaves it absent.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "could not create " + dir);
        }
    }

    /**
     * Returns the cache path of this image, &lt;folder&gt;/&lt;imageId&gt;.png, downloading a missing
     * file first. Callers run it in the background; when the download fails the file stays absent.
     */
    public static String downloadImage(Context context, String url, String imageId) {
        // The cache is keyed by imageId alone: an existing 42.png is returned as it is, even when
        // url has changed since it was downloaded.
        File file = new File(imageDirectory(context), imageId + ".png");
        if (!file.exists()) {
            try {
                InputStream in = new URL(url).openStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                Log.e(TAG, "image " + url + " not downloaded", e);
                // Removing the partial file matters because the exists() check above would
                // otherwise treat it as cached and never retry.
                file.delete();
            }
        }
        // The path comes back even after a failed download, so only the file's existence tells a
        // caller whether it worked.
        return file.getAbsolutePath();
    }

    /**
     * Logs the base64 SHA-1 hash of each of the app's signing certificates, the key hash a Facebook
     * app registration asks for.
     */
    @SuppressWarnings("deprecation")
    public static void getKeyHash(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    // A fresh digest for each signature keeps one certificate's bytes out of the
                    // next hash.
                    MessageDigest digest = MessageDigest.getInstance("SHA");
                    digest.update(signature.toByteArray());
                    // NO_WRAP leaves out line breaks, so the logged hash stays on one line.
                    String hash = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
                    Log.d("KeyHash", hash);
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Failures are only printed; nothing is returned either way.
            e.printStackTrace();
        }
    }

    /**
     * Makes the field open the soft keyboard whenever it gains focus.
     */
    public static void openkeyboard(final Activity activity, final EditText editText) {
        // A view holds one focus listener, so this replaces any listener set earlier on the field.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });
    }

    /**
     * Hides the soft keyboard of the activity's window.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // With nothing focused, the decor view's token is used, so the hide request still names
        // this window.
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lets a scrolling view inside another scrolling container keep its own touches: while it is
     * touched, its parents are asked not to intercept them.
     */
    public static void disableTouchTheft(View view) {
        // Replaces any touch listener set earlier on the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // DOWN and MOVE set the flag and UP and CANCEL clear it, so parents may intercept
                // again once the finger lifts.
                boolean disallow = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(disallow);
                }
                // Returning false lets the view handle the event itself, so it still scrolls.
                return false;
            }
        });
    }

    /**
     * The display's height in pixels.
     */
    public static int getHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * True when the package is installed.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            // Flags 0 asks for the basic package info; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares title, link and image URL with the Twitter app, or on Twitter's web share page when
     * the app is missing.
     */
    public static void shareimagesToTwitter(Activity activity, String image, String title, String url) {
        String text = shareText(image, title, url);
        if (appInstalledOrNot(activity, TWITTER_PACKAGE)) {
            start(activity, sendIntent(text, TWITTER_PACKAGE));
        } else {
            // The whole text is URL-encoded into the tweet's text parameter, so its newlines
            // survive as %0A.
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + encode(text))));
        }
    }

    /**
     * Shares title, link and image URL with the Facebook app; without it, the link (or the image
     * URL) goes to Facebook's web sharer, and with neither a chooser opens.
     */
    public static void shareImageToFb(Activity activity, String image, String title, String url) {
        String text = shareText(image, title, url);
        if (appInstalledOrNot(activity, FACEBOOK_PACKAGE)) {
            start(activity, sendIntent(text, FACEBOOK_PACKAGE));
        } else {
            // The page link wins over the image; for example, a blank url with an image URL set
            // shares that image URL.
            String link = notEmpty(url) ? url : image;
            if (notEmpty(link)) {
                start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + encode(link))));
            } else {
                // Without any link, the plain text goes to a chooser, where the user picks an app.
                start(activity, Intent.createChooser(sendIntent(text, null), "Share via"));
            }
        }
    }

    /**
     * Shares title, link and image URL with the Instagram app, or through a chooser when it is
     * missing (Instagram has no web share page).
     */
    public static void shareimagesToInstgram(Activity activity, String image, String title, String url) {
        String text = shareText(image, title, url);
        if (appInstalledOrNot(activity, INSTAGRAM_PACKAGE)) {
            start(activity, sendIntent(text, INSTAGRAM_PACKAGE));
        } else {
            // The chooser's intent has no package, so any app that takes text may receive it.
            start(activity, Intent.createChooser(sendIntent(text, null), "Share via"));
        }
    }

    private static boolean notEmpty(String value) {
        // Whitespace only counts as empty, like null.
        return value != null && !value.trim().isEmpty();
    }

    /**
     * The non-empty parts among title, url and image, one per line.
     */
    private static String shareText(String image, String title, String url) {
        StringBuilder text = new StringBuilder();
        // The order is title, url, image; for example, title Beach, url null and image " b.png "
        // give Beach and b.png on two lines, trimmed, with no blank line for the missing url.
        for (String part : new String[]{title, url, image}) {
            if (notEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part.trim());
            }
        }
        return text.toString();
    }

    private static Intent sendIntent(String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null package leaves the intent open to any app that takes text/plain.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return intent;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this exception is not expected; it is
            // rethrown unchecked instead of returning a bad link.
            throw new IllegalStateException(e);
        }
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Turns a missing handler into a short toast instead of a crash.
            Toast.makeText(activity, "No app found to share with", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a "Loading..." dialog, closing any earlier one first. The back key closes it.
     */
    public static void showProgressDialog(Context context) {
        // Closing first means the static field never loses track of a dialog that is still showing
        // when a new one opens.
        cancelProgressDialog();
        // A finishing activity has no usable window, so no dialog is made; progressDialog stays
        // null from the cancel above.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        // Touches outside it do not close it.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Closes the dialog of showProgressDialog, if any.
     */
    public static void cancelProgressDialog() {
        if (progressDialog != null) {
            try {
                // isShowing is checked so that a dialog already closed, for example by the back
                // key, is not dismissed twice.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // Its window is already gone with its activity.
                e.printStackTrace();
            }
            // Cleared in every case, so a second call does nothing.
            progressDialog = null;
        }
    }

    /**
     * Builds (does not show) a dialog asking to turn the network on; the listener runs on its
     * positive button, Cancel just closes it.
     */
    public static AlertDialog showNetworkDialog(Activity activity, DialogInterface.OnClickListener listener) {
        // A null listener would make Settings just close the dialog, like Cancel.
        return new AlertDialog.Builder(activity)
                .setTitle("No network connection")
                .setMessage("Please turn on your network connection to load the data.")
                .setPositiveButton("Settings", listener)
                .setNegativeButton("Cancel", null)
                .create();
    }

    /**
     * Shows a message with an Ok button.
     */
    public static void showCustomeDialog(Activity activity, String msg) {
        // A null or finishing activity gets no dialog, since a finishing activity can no longer
        // host the dialog's window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Shows a message with a button that opens the package's store page, and Cancel.
     */
    public static void showCustomeDialog1(final Activity activity, String msg, final String packageName) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("Get app", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The market scheme needs a store app to handle it. Without one this
                            // throws and the web store page is tried instead, and if that also has
                            // no handler, start shows a toast.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
