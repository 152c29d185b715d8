package com.velritra.run.intelligence.es;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * Base of the app's Application: the process-wide context that VelritraApplication.getInstance()
 * hands to the rest of the app, and that the projection module reaches as MainApplication.
 */
public class EsApp extends MainApplication {
}
