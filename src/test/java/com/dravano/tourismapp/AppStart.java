/*
 * Runs the app once from Splash under Robolectric, saves a picture of the screen that is up three
 * seconds later and prints every text it shows, then stops the server that Host started.
 */
package com.dravano.tourismapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: launches the app from Splash against the stand-in server with the sample data, as a device would,
 * writes the screen shown to target/screen.png and prints its texts. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The app starts online unless the JVM is started with -Doffline=true, which
        // Boolean.getBoolean reads as a system property.
        Activity shown = Host.launch(!Boolean.getBoolean("offline"));
        Host.idle(3000);
        File png = new File("target/screen.png");
        Host.screenshot(Host.current, png);
        // Host.current can differ from the activity launch returned once Splash has moved on, so
        // both names are printed.
        System.out.println("Showing " + Host.current.getClass().getSimpleName() + " (first: "
                + shown.getClass().getSimpleName() + "), picture in " + png.getPath());
        for (String text : Host.texts(Host.current.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        Host.stopServer();
    }
}
