// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not served by any registry.
package com.arthenica.ffmpegkit;

public class Session {

    private final String command;
    private final ReturnCode returnCode;
    private final String output;

    Session(String command, ReturnCode returnCode, String output) {
        this.command = command;
        this.returnCode = returnCode;
        this.output = output;
    }

    public String getCommand() {
        return command;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }

    /**
     * A session reaches its callback only after the command has run to its end.
     */
    public SessionState getState() {
        return SessionState.COMPLETED;
    }

    public String getFailStackTrace() {
        return returnCode.isSuccess() ? null : output;
    }
}
