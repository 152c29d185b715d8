package net.fennora.sytaren.mirror.vm;

import java.io.File;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

/**
 * The twin space's system image on the phone: a downloaded image waits beside the installed one
 * until it is installed, which the twin space boots from next.
 */
public class VmFlowManager {
    private static final String TAG = "VmFlowManager";
    private static final VmFlowManager sInstance = new VmFlowManager();

    public static VmFlowManager getInstance() {
        return sInstance;
    }

    static File vmDir() {
        File dir = new File(MainApplication.getInstance().getFilesDir(), "vm");
        if (!dir.exists() && !dir.mkdirs()) {
            L.e(TAG, "can't make " + dir);
        }
        return dir;
    }

    /** The image downloaded and not yet installed. */
    static File romFile() {
        return new File(vmDir(), "rom.img");
    }

    public boolean isRomExist() {
        return romFile().isFile();
    }

    /** Puts the downloaded image in the installed one's place. */
    public boolean installVM() {
        File rom = romFile();
        File system = new File(vmDir(), "system.img");
        if (!rom.isFile()) {
            L.w(TAG, "installVM: no rom");
            return false;
        }
        if (system.exists() && !system.delete()) {
            L.e(TAG, "installVM: can't replace " + system);
            return false;
        }
        boolean installed = rom.renameTo(system);
        L.d(TAG, "installVM: " + installed);
        return installed;
    }
}
