/*
 * Reuses the scanner's CaptureActivity unchanged and adds no behaviour of its own.
 */
package com.velritra.run.intelligence.yyota

import com.journeyapps.barcodescanner.CaptureActivity

class PortraitCaptureActivity : CaptureActivity()
