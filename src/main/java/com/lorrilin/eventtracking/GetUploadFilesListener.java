/*
 * Callback that receives an array of files once they are gathered.
 */
package com.lorrilin.eventtracking;

import java.io.File;

public interface GetUploadFilesListener {
    void onGetFilesComplete(File[] files);
}
