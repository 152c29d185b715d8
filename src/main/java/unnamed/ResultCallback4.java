package unnamed;

/**
 * Delivers a message together with the tire data it belongs to.
 */
public interface ResultCallback4 {

    void onResult(String msg,TireStatus tire);

}
