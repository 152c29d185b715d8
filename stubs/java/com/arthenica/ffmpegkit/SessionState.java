// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not served by any registry.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED
}
