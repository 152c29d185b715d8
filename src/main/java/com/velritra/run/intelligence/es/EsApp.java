package com.velritra.run.intelligence.es;

import android.app.Application;

/**
 * Base of the app's Application: the process-wide context that VelritraApplication.getInstance()
 * hands to the rest of the app.
 */
public class EsApp extends Application {
}
