package unnamed;

/**
 * Told which row of a one-column picker was chosen.
 */
public interface OptionsCallback {
    void onSelected(int position);
}
