/*
 * Shared base for update controllers. It keeps the context and stage, registers itself on the
 * stage when constructed, and loads firmware bytes from a Uri or a file path.
 */
package com.ixvera.ota;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.blesdk.model.OtaStage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class OtaControllerBase implements OtaController {
    public final Context context;
    public final OtaStage stage;

    public OtaControllerBase(@NonNull Context context, @NonNull OtaStage stage) {
        this.context = context;
        this.stage = stage;
        // The stage receives a reference to this controller during construction, before any
        // subclass constructor has finished.
        this.stage.setController(this);
    }

    @Nullable
    public static byte[] readOtaFile(Context c, Uri uri, String file) {
        try {
            InputStream open;
            // A non-null Uri takes precedence; the file path is used only when uri is null.
            if (uri != null) {
                open = c.getContentResolver().openInputStream(uri);
            } else {
                open = new FileInputStream(new File(file));
            }
            // Read to the end: a content stream may report fewer bytes available and read in parts.
            ByteArrayOutputStream buff = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = open.read(chunk)) != -1) {
                buff.write(chunk, 0, read);
            }
            open.close();
            return buff.toByteArray();
        } catch (IOException e) {
            // Any IOException, including a missing file, yields null, which callers treat as a
            // read failure.
            return null;
        }
    }
}
