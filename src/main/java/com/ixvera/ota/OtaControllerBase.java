package com.ixvera.ota;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.blesdk.model.OtaStage;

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
        this.stage.setController(this);
    }

    @Nullable
    public static byte[] readOtaFile(Context c, Uri uri, String file) {
        try {
            InputStream open;
            if (uri != null) {
                open = c.getContentResolver().openInputStream(uri);
            } else {
                open = new FileInputStream(new File(file));
            }
            byte[] buff = new byte[open.available()];
            //noinspection ResultOfMethodCallIgnored
            open.read(buff);
            open.close();
            return buff;
        } catch (IOException e) {
            return null;
        }
    }
}
