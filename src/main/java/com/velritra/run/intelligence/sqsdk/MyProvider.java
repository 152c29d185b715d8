/*
 * An empty FileProvider subclass; all of its behaviour comes from FileProvider.
 */
package com.velritra.run.intelligence.sqsdk;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
