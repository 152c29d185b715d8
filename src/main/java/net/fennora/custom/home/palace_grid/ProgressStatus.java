package net.fennora.custom.home.palace_grid;

/** The progress shown on a home card: none, waiting (e.g. the app is not installed) or paused. */
public enum ProgressStatus {
    DEFAULT,
    WAIT,
    PAUSE
}
