package net.fennora.sytaren;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** Whether one of the app's processes is being traced (a debugger attached to it). */
public final class JAdbd {
    private JAdbd() {
    }

    /** True when the process's status names a tracer. */
    public static boolean checkself(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    return !"0".equals(line.substring("TracerPid:".length()).trim());
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // not readable: not traced as far as can be told
        }
        return false;
    }
}
