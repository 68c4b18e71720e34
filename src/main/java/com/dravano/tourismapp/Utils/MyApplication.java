/*
 * Application subclass with no members, so it keeps the default Application behaviour.
 */
package com.dravano.tourismapp.Utils;

import android.app.Application;

public class MyApplication extends Application {

}
